/*
 * One listener type serves several login-screen buttons, and kind picks the action: open sign-up,
 * submit email and password, start Google sign-in, open password recovery, or dismiss the bottom
 * sheet. Kinds 0 to 3 log an analytics event before acting. The submit branch validates both
 * fields first. If they pass, it cancels any login job on the shared LoginViewModel, posts Loading
 * to loginResult and launches a new auth coroutine, whose handle it stores back as loginJob.
 */
package app.dordato;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.forgotPassword.ForgotPasswordActivity;
import com.dalvinor.nornevio.ui.start.LoginActivity;
import com.dalvinor.nornevio.ui.start.SignUpActivity;

import viewbinding.MultiLayoutBinding;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 sign-up, 1 submit credentials, 2 Google sign-in, 3 password recovery; 4 and any higher
     * value dismiss the bottom sheet.
     */
    public final int kind;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i10) {

        this.kind = i10;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        Editable text2;

        switch (this.kind) {
            case 0:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                analytics.AnalyticsHolder.analytics.logEvent("app_tapped_button_registrar", new Bundle());
                this.activity.startActivity(new Intent(this.activity, SignUpActivity.class));
                return;

            case 1:
                int defaultValue1 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                analytics.AnalyticsHolder.analytics.logEvent("app_tapped_button_inicio_sesion", new Bundle());
                MultiLayoutBinding binding = this.activity.binding;
                // Reading binding before the activity assigns it throws instead of yielding null.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In this binding, mUnreadNotifications is the email input layout and ivLogo is the
                // password one. The casts depend on that.
                TextInputLayout tilEmail = (TextInputLayout) binding.mUnreadNotifications;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilEmail, "binding.tilEmail");
                MultiLayoutBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout tilPassword = (TextInputLayout) binding2.ivLogo;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilPassword, "binding.tilPassword");

                EditText editText1 = tilEmail.getEditText();
                // A missing EditText or Editable gives null, and the checks below treat null like
                // an empty field.
                String email = (editText1 == null || (text = editText1.getText()) == null) ? null : text.toString();
                EditText editText3 = tilPassword.getEditText();
                String password = (editText3 == null || (text2 = editText3.getText()) == null) ? null : text2.toString();

                // For example, null or "" gives false, and "a" gives true.
                boolean hasEmail = !(email == null || email.length() == 0);

                // The email is checked for emptiness first, then with ViewUtils.isValidEmail. A null error
                // clears any message left from an earlier attempt.
                tilEmail.setError(!hasEmail ? this.activity.getString(R.string.error_empty_field) : !app.util.ViewUtils.isValidEmail(email) ? this.activity.getString(R.string.error_invalid_email) : null);
                // The password only has to be non-empty; no format rule is applied to it.
                tilPassword.setError((password == null || password.length() == 0) ? this.activity.getString(R.string.error_empty_field) : null);

                // Validity is read back from both layouts' errors, so both fields are always
                // checked and both messages show together. For example, an empty email with
                // password "x" sets only the email error, and isValid is false.
                boolean isValid = tilEmail.getError() == null && tilPassword.getError() == null;

                if (isValid) {
                    LoginViewModel viewModel = this.activity.getViewModel();
                    // Both fields had non-empty text above, which proves both EditTexts exist, so
                    // these casts cannot meet null here.
                    String emailInput = ((EditText) ((TextInputLayout) this.activity.binding.mUnreadNotifications).getEditText()).getText().toString();
                    String password2 = ((EditText) ((TextInputLayout) this.activity.binding.ivLogo).getEditText()).getText().toString();
                    viewModel.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailInput, "email");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password2, "password");

                    // Cancelling the earlier job first means repeated taps leave only the newest
                    // login running, so only its result gets posted.
                    kotlinx.coroutines.Job coroutineJob = viewModel.loginJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    // Loading is posted before the launch, so observers enter the progress state
                    // even if the coroutine finishes at once.
                    viewModel.loginResult.postValue(new Resource.Loading(null));
                    // The handle is kept so a later submit or the cancel listener can stop this
                    // job. It runs in the view-model scope, so it is cancelled when the view model
                    // is cleared.
                    viewModel.loginJob = app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> new AuthCoroutine(viewModel, emailInput, password2).run(c), 3);
                }
                return;

            case 2:
                int defaultValue2 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                analytics.AnalyticsHolder.analytics.logEvent("app_tapped_button_google", new Bundle());
                // startGoogleSignIn launches the account picker from this activity with request
                // code 100.
                this.activity.getViewModel().startGoogleSignIn(this.activity);
                return;

            case 3:
                int defaultValue3 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                analytics.AnalyticsHolder.analytics.logEvent("app_tapped_button_recuperar_clave", new Bundle());
                this.activity.startActivity(new Intent(this.activity, ForgotPasswordActivity.class));
                return;

            case 4:
                int defaultValue4 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // bottomSheet may be null when no sheet is showing, so the dismiss is guarded.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = this.activity.bottomSheet;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                    return;
                }
                return;

            // Any kind above 4 behaves exactly like kind 4.
            default:
                int defaultValue5 = LoginActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet2 = this.activity.bottomSheet;
                if (bottomSheet2 != null) {
                    bottomSheet2.dismiss();
                    return;
                }
                return;
        }
    }
}
