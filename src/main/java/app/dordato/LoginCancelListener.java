/*
 * Handles cancellation of the login screen's dialogs, and kind picks what happens. Kind 0 closes
 * this activity and every activity below it in the same task. Any other kind stops the view
 * model's running login coroutine and then dismisses the dialog.
 */
package app.dordato;

import android.content.DialogInterface;

import com.dalvinor.nornevio.ui.start.LoginActivity;

public final class LoginCancelListener implements android.content.DialogInterface.OnCancelListener {


    public final LoginActivity activity;

    /**
     * Selects the branch in onCancel: 0 exits the whole task, and any other value aborts the login
     * in progress.
     */
    public final int kind;


    public LoginCancelListener(LoginActivity activity, int i10) {
        this.kind = i10;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finishAffinity();
                return;
            default:
                int defaultValue2 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                kotlinx.coroutines.Job coroutineJob = this.activity.getViewModel().loginJob;
                // loginJob stays null until a login has been submitted, so a cancel before that
                // only dismisses.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }
}
