/*
 * Reacts to two observed streams of the add-event screen, chosen by the action code. Code 0
 * receives the picked picture Bitmap and shows it in the picture view. Any other code receives a
 * Resource for the save request. Loading switches the placeholder to its loading state. Success
 * shows a confirmation and closes the screen. Error shows a message whose retry is tied to the
 * save button.
 */
package app.profile.ui;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.f_2;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity;
import app.util.ViewUtils;

import java.util.Objects;

import app.ui.widgets.PlaceholderController;
import kotlin.Lazy;

public final class AddArtistEventObserver implements Observer {
    public final AddArtistEventActivity activity;
    public final int action;

    public AddArtistEventObserver(AddArtistEventActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        Resource it;
        int ignored = AddArtistEventActivity.DEFAULT_FLAG;
        AddArtistEventActivity activity = this.activity;

        switch (action) {
            case 0:
                Bitmap bitmap = (Bitmap) value;
                ImageView ivPicture = activity.getBinding().ivPicture;
                f_2.I(ivPicture, bitmap, R.drawable.bg_placeholder_smile, false, 12);
                // The submit button is re-evaluated after the picture is set, since a new picture
                // is part of the form's input.
                activity.updateSubmitButton();
                return;
            default:
                it = (Resource) value;
                boolean isLoading = it instanceof Resource.Loading;
                // The placeholder controller comes from a Kotlin Lazy, so getValue creates it on
                // first use and reuses it afterwards.
                Lazy lazyValue = activity.stateDelegate;
                if (isLoading) {
                    ((PlaceholderController) lazyValue.getValue()).setLoading(true);
                } else if (it instanceof Resource.Success) {
                    String string = activity.getString(R.string.event_created);
                    ViewUtils.showMessage(activity, string);
                    activity.finish();
                } else if (it instanceof Resource.Error) {
                    PlaceholderController placeholderController = (PlaceholderController) lazyValue.getValue();
                    ErrorType errorType = it.getErrorType();
                    // An Error without an ErrorType throws NullPointerException here instead of
                    // showing a message.
                    Objects.requireNonNull(errorType);
                    String message = errorType.toMessage(activity);
                    Button btnSave = activity.getBinding().btnSave;
                    placeholderController.showMessage(message, new RetryTap(btnSave, 0));
                }
                // A Resource of any other subtype falls through every branch and changes nothing.
                return;
        }
    }
}
