package app.ui.sheets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.tickets.NavigationHelper;
import app.ui.widgets.SelectionType;
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog;
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendOneTicketClickListener implements View.OnClickListener {
    public final int action;
    public final SendOneTicketBottomSheetDialog dialog;

    public SendOneTicketClickListener(SendOneTicketBottomSheetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        SendOneTicketBottomSheetDialog sheet = dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(sheet, "");
                int defaultSearch = SelectUserActivity.defaultValue;

                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                Intent intent = NavigationHelper.newIntent(context, SelectionType.SINGLE, null, null);
                sheet.getLauncher().launch(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter(sheet, "");
                sheet.dismiss();
                break;
        }
    }
}
