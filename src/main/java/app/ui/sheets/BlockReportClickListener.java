package app.ui.sheets;

import android.view.View;

import com.dalvinor.nornevio.ui.dialogs.BlockReportDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BlockReportClickListener implements View.OnClickListener {
    public final int action;
    public final BlockReportDialog dialog;

    public BlockReportClickListener(BlockReportDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        BlockReportDialog reportDialog = dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(reportDialog, "");
                boolean blocked = !((Boolean) reportDialog.isBlocked.getValue());
                reportDialog.onReportClick.invoke(blocked);
                reportDialog.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(reportDialog, "");
                reportDialog.onBlockClick.invoke();
                reportDialog.dismiss();
                break;
        }
    }
}
