package app.ui.sheets;

import android.view.View;

import com.dalvinor.nornevio.ui.dialogs.BlockDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BlockDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BlockDialog dialog;

    public BlockDialogClickListener(BlockDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                BlockDialog blockDialog = dialog;
                Intrinsics.checkNotNullParameter(blockDialog, "");
                blockDialog.dismiss();
                break;
            default:
                BlockDialog blockDialog2 = dialog;
                Intrinsics.checkNotNullParameter(blockDialog2, "");
                blockDialog2.onNegativeClick.invoke();
                blockDialog2.dismiss();
                break;
        }
    }
}
