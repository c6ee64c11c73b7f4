/*
 * Back-key handler for dialogs built by DialogBuilder that forwards the key to the cancel listener
 * held by the owning fragment. Type 0 reads that listener from an AppDatePickerBottomSheetDialog,
 * and any other type reads it from a LoadingDialog. It returns true for the back key, consuming
 * it, and false for every other key so normal handling continues.
 */
package app.belnonia.holders;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.dalvinor.nornevio.ui.base.AppDatePickerBottomSheetDialog;
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;

    public DialogKeyListener(DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final int type;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Each branch casts the fragment, so type must match its real class; DialogBuilder pairs 0
        // with the date picker and 1 with the loading dialog.
        switch (this.type) {

            case 0: {
                AppDatePickerBottomSheetDialog dialog = (AppDatePickerBottomSheetDialog) this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // 4 is the back key
                if (keyCode != 4) {
                    return false;
                }
                DialogInterface.OnCancelListener onCancelListener = dialog.cancelListener;
                // The listener is read when the key arrives, so the fragment's current listener is
                // called; a null one still consumes the back key without cancelling anything.
                if (onCancelListener != null) {
                    onCancelListener.onCancel(dialogInterface);
                }
                return true;
            }
            default: {
                LoadingDialog loadingDialog = (LoadingDialog) this.fragment;
                Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
                // Same rule as branch 0: non-back keys are passed on, and the back key is
                // consumed.
                if (keyCode != 4) {
                    return false;
                }
                DialogInterface.OnCancelListener onCancelListener2 = loadingDialog.onCancelListener;
                if (onCancelListener2 != null) {
                    onCancelListener2.onCancel(dialogInterface);
                }
                return true;
            }
        }
    }
}
