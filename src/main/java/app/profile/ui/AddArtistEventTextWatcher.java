/*
 * Watches form fields of the add-event screen. After each edit is applied, it asks the activity to
 * refresh its submit button. The before and during callbacks do nothing.
 */
package app.profile.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity;

public final class AddArtistEventTextWatcher implements TextWatcher {
    public final AddArtistEventActivity activity;
    public final int action;

    public AddArtistEventTextWatcher(AddArtistEventActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int ignored = AddArtistEventActivity.DEFAULT_FLAG;
        AddArtistEventActivity activity = this.activity;

        // Both branches call updateSubmitButton, so every action code gives the same behaviour,
        // including codes other than 0.
        switch (action) {
            case 0:
                activity.updateSubmitButton();
                return;
            default:
                activity.updateSubmitButton();
                return;
        }
    }
}
