package app.ui.sheets;

import com.dalvinor.nornevio.data.entities.OrderTicketEntity;
import com.dalvinor.nornevio.ui.dialogs.MintSuccessSheetDialog;

public interface TicketClickCallback {
    void onTicketClick(OrderTicketEntity ticket);

    /** The mint-success sheet's close button. */
    void onButtonDismissMintClicked(MintSuccessSheetDialog dialog);

    /** The mint-success sheet's view-transaction button, for the minted ticket. */
    void onButtonViewTransactionMintClicked(MintSuccessSheetDialog dialog, OrderTicketEntity ticket);
}
