package app.ui.sheets;

import android.view.View;

import app.ui.widgets.TicketRecipient;
import com.dalvinor.nornevio.ui.dialogs.SendOptionsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SendOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final SendOptionsDialog dialog;

    public SendOptionsClickListener(SendOptionsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        SendOptionsDialog sheet = dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(sheet, "");
                sheet.callback.invoke(TicketRecipient.SELLER);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(sheet, "");
                sheet.callback.invoke(TicketRecipient.BOMBER);
                break;
            default:
                Intrinsics.checkNotNullParameter(sheet, "");
                sheet.callback.invoke(TicketRecipient.EMAIL);
                break;
        }
    }
}
