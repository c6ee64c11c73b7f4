/*
 * Watches an edit profile text field and enables the save button after every edit. All three type
 * values do the same thing, so the type passed in does not change the result. The before-change
 * and on-change callbacks do nothing.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import viewbinding.EditProfileBinding;

public final class EnableSaveOnTextWatcher implements TextWatcher {
    public final int type;
    public final EditProfileBinding binding;

    public EnableSaveOnTextWatcher(EditProfileBinding editProfileBinding, int type) {
        this.type = type;
        this.binding = editProfileBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // The button is only ever enabled here, never disabled, so typing the old text
                // back keeps save available.
                this.binding.btnSave.setEnabled(true);
                return;
            case 1:
                this.binding.btnSave.setEnabled(true);
                return;
            default:
                this.binding.btnSave.setEnabled(true);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
