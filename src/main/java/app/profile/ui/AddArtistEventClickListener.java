/*
 * Routes taps on the add-event screen by the action code fixed at construction. Code 0 closes the
 * activity.
 */
package app.profile.ui;

import android.view.View;

import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity;

public final class AddArtistEventClickListener implements View.OnClickListener {
    public final AddArtistEventActivity activity;
    public final int action;

    public AddArtistEventClickListener(AddArtistEventActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        int ignored = AddArtistEventActivity.DEFAULT_FLAG;
        AddArtistEventActivity activity = this.activity;

        switch (action) {
            case 0:
                activity.finish();
                return;
            // Any code other than 0 lands here and calls the view model's open with the activity
            // as its argument.
            default:
                activity.getViewModel().open(activity);
                return;
        }
    }
}
