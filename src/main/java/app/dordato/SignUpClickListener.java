/*
 * One click listener class serves the sign-up screen, and the action code picks what a click does:
 * register, go back, start Google sign-in, or dismiss the bottom sheet. Registering logs an
 * analytics event, checks all five fields and shows every error at once on the text input layouts.
 * When no errors remain, an artist sign-up carries the entered data to ArtistRegistrationActivity
 * as intent extras. Any other sign-up runs the registration coroutine in the sign-up view model's
 * scope.
 */
package app.dordato;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.Gender;
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity;
import com.dalvinor.nornevio.ui.start.SignUpActivity;

import analytics.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.StatsBinding;
import app.util.ViewUtils;
import kotlin.text.StringsKt;

public final class SignUpClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity signUpActivity, int i) {
        this.action = i;
        this.activity = signUpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z2;
        boolean z3;
        boolean z4;
        int i;
        Editable text;
        Editable text2;
        Editable text3;
        Editable text4;
        Editable text5;
        int i2;
        String emailText;
        String emailError;
        int i3 = 0;
        // 0 registers, 1 goes back, 2 starts Google sign-in, and every other value dismisses the
        // bottom sheet; each non-default case logs its analytics event first.
        switch (this.action) {
            case 0:
                int i7 = SignUpActivity.DEFAULT_VALUE;
                SignUpActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_registrar_cuenta", new Bundle());
                StatsBinding statsBinding = this$0.binding;
                // binding is a lateinit property, so reading it before the activity has set it
                // throws UninitializedPropertyAccessException.
                if (statsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout tilEmail = (TextInputLayout) statsBinding.tilEmail;
                Intrinsics.checkNotNullExpressionValue(tilEmail, "tilEmail");
                TextInputLayout tilName = (TextInputLayout) statsBinding.tilName;
                Intrinsics.checkNotNullExpressionValue(tilName, "tilName");
                TextInputLayout tilLastName = (TextInputLayout) statsBinding.tilLastName;
                Intrinsics.checkNotNullExpressionValue(tilLastName, "tilLastName");
                TextInputLayout tilPassword = (TextInputLayout) statsBinding.tilPassword;
                Intrinsics.checkNotNullExpressionValue(tilPassword, "tilPassword");
                TextInputLayout tilRepeatPassword = (TextInputLayout) statsBinding.tilRepeatPassword;
                Intrinsics.checkNotNullExpressionValue(tilRepeatPassword, "tilRepeatPassword");
                // Each text is read once here for validation. A layout without an EditText gives
                // null, which every check below treats like empty input.
                EditText editText = tilEmail.getEditText();
                String nameText = null;
                if (editText != null && (text5 = editText.getText()) != null) {
                    emailText = text5.toString();
                } else {
                    emailText = null;
                }
                EditText editText2 = tilName.getEditText();
                if (editText2 != null && (text4 = editText2.getText()) != null) {
                    nameText = text4.toString();
                }
                EditText editText3 = tilLastName.getEditText();
                String lastNameText = (editText3 == null || (text3 = editText3.getText()) == null) ? null : text3.toString();
                EditText editText4 = tilPassword.getEditText();
                String passwordText = (editText4 == null || (text2 = editText4.getText()) == null) ? null : text2.toString();
                EditText editText5 = tilRepeatPassword.getEditText();
                String repeatPasswordText = (editText5 == null || (text = editText5.getText()) == null) ? null : text.toString();
                // Only null or zero length counts as empty for email. Any other text goes to
                // isValidEmail, which picks between the invalid-format error and no error.
                if (emailText != null && emailText.length() != 0) {
                    i = 0;
                } else {
                    i = 1;
                }
                if (i != 0) {
                    emailError = this$0.getString(R.string.error_empty_field);
                } else if (!ViewUtils.isValidEmail(emailText)) {
                    emailError = this$0.getString(R.string.error_invalid_email);
                } else {
                    emailError = null;
                }
                // setError is called on every field even when it is valid, and null clears a
                // message left from an earlier click. The check further down relies on this,
                // because it reads the errors back from the layouts.
                tilEmail.setError(emailError);
                // Name and last name use isBlank, so a value of only spaces counts as empty. The
                // password fields below use length, so a password of spaces passes the empty
                // check.
                if (nameText != null && !StringsKt.isBlank(nameText)) {
                    i2 = 0;
                } else {
                    i2 = 1;
                }
                tilName.setError(i2 != 0 ? this$0.getString(R.string.error_empty_field) : null);
                // The flag works the other way round here: i3 becomes 1 when the last name has
                // text, and the error is shown while it stays 0.
                if (lastNameText != null && !StringsKt.isBlank(lastNameText)) {
                    i3 = 1;
                }
                tilLastName.setError(i3 == 0 ? this$0.getString(R.string.error_empty_field) : null);
                if (passwordText != null && passwordText.length() != 0) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                tilPassword.setError(z2 ? this$0.getString(R.string.error_empty_field) : null);
                if (repeatPasswordText != null && repeatPasswordText.length() != 0) {
                    z3 = false;
                } else {
                    z3 = true;
                }
                // The repeat field gets the empty-field error first, and the mismatch error only
                // when it has text. For example, abc and abd give error_repeat_password, while abc
                // and an empty repeat give error_empty_field. The comparison is exact, so case and
                // trailing spaces count.
                tilRepeatPassword.setError(z3 ? this$0.getString(R.string.error_empty_field) : !Intrinsics.areEqual(passwordText, repeatPasswordText) ? this$0.getString(R.string.error_repeat_password) : null);
                // The errors are read back from the layouts instead of reusing the flags, so this
                // gate matches exactly what the user sees.
                if (tilEmail.getError() == null && tilName.getError() == null && tilLastName.getError() == null && tilPassword.getError() == null && tilRepeatPassword.getError() == null) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                if (z4) {
                    StatsBinding statsBinding2 = this$0.binding;
                    if (statsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Artist sign-ups do not register here. The fields are read again from their
                    // EditTexts, which the checks above show to be present, and sent on as extras.
                    if (((CheckBox) statsBinding2.checkBoxArtist).isChecked()) {
                        int i8 = ArtistRegistrationActivity.defaultIndex;
                        EditText editText6 = tilEmail.getEditText();
                        Intrinsics.checkNotNull(editText6);
                        String email = editText6.getText().toString();
                        EditText editText7 = tilName.getEditText();
                        Intrinsics.checkNotNull(editText7);
                        String name = editText7.getText().toString();
                        EditText editText8 = tilLastName.getEditText();
                        Intrinsics.checkNotNull(editText8);
                        String lastName = editText8.getText().toString();
                        Object selectedItem = ((AppCompatSpinner) statsBinding.spinnerGender).getSelectedItem();
                        if (!(selectedItem instanceof Gender)) {
                            selectedItem = null;
                        }
                        EditText editText9 = tilPassword.getEditText();
                        Intrinsics.checkNotNull(editText9);
                        String password = editText9.getText().toString();
                        Intrinsics.checkNotNullParameter(email, "email");
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(lastName, "lastName");
                        Intrinsics.checkNotNullParameter(password, "password");
                        // Gender travels as its enum ordinal, and 0 is sent when the spinner item
                        // is not a Gender, so no gender and the first Gender constant arrive as
                        // the same value.
                        Intent putExtra = new Intent(this$0, (Class<?>) ArtistRegistrationActivity.class).putExtra("ARG_EMAIL", email).putExtra("ARG_NAME", name).putExtra("ARG_GENDER", selectedItem != null ? ((Gender) selectedItem).ordinal() : 0).putExtra("ARG_LAST_NAME", lastName).putExtra("ARG_PASSWORD", password);
                        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, ArtistRe…a(ARG_PASSWORD, password)");
                        this$0.startActivity(putExtra);
                        return;
                    }
                    StatsBinding statsBinding4 = this$0.binding;
                    if (statsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object selectedItem2 = ((AppCompatSpinner) statsBinding4.spinnerGender).getSelectedItem();
                    if (!(selectedItem2 instanceof Gender)) {
                        selectedItem2 = null;
                    }
                    SignUpViewModel viewModel = this$0.getViewModel();
                    EditText editText10 = tilName.getEditText();
                    Intrinsics.checkNotNull(editText10);
                    String firstName = editText10.getText().toString();
                    EditText editText11 = tilLastName.getEditText();
                    Intrinsics.checkNotNull(editText11);
                    String surname = editText11.getText().toString();
                    EditText editText12 = tilEmail.getEditText();
                    Intrinsics.checkNotNull(editText12);
                    String userEmail = editText12.getText().toString();
                    EditText editText13 = tilPassword.getEditText();
                    Intrinsics.checkNotNull(editText13);
                    String userPassword = editText13.getText().toString();
                    // This branch runs only after the checkbox was read as unchecked above, so
                    // checked is false on this path.
                    boolean checked = ((CheckBox) statsBinding.checkBoxArtist).isChecked();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(firstName, "firstName");
                    Intrinsics.checkNotNullParameter(surname, "lastName");
                    Intrinsics.checkNotNullParameter(userEmail, "email");
                    Intrinsics.checkNotNullParameter(userPassword, "password");
                    ArtistRegistrationCoroutine registration = new ArtistRegistrationCoroutine(viewModel, firstName, surname, userEmail, (Gender) selectedItem2, userPassword, checked);
                    // The registration runs in the view model's scope, so it is cancelled if that
                    // view model is cleared; the click returns at once.
                    app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> registration.run(c), 3);
                    return;
                }
                return;
            case 1:
                int i4 = SignUpActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_ir_a_inicio_sesion", new Bundle());
                // The tap is logged before navigating back, so the event is recorded even though
                // this screen then closes.
                activity.onBackPressed();
                return;
            case 2:
                int i5 = SignUpActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AnalyticsHolder.analytics.logEvent("app_tapped_button_google", new Bundle());
                // The activity is handed to the view model's startGoogleSignIn after the tap is
                // logged.
                activity.getViewModel().startGoogleSignIn(activity);
                return;
            default:
                int i6 = SignUpActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null bottom sheet makes this click a no-op.
                BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                if (bottomSheet == null) {
                    return;
                }
                bottomSheet.dismiss();
                return;
        }
    }
}
