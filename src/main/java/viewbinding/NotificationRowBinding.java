package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_notification, in the order NotificationViewHolder looks them up: ivProfile,
 * mDate, mUnread, tvDescription (the message) and tvTitle. There is no inflate here: the
 * holder inflates the layout and passes the views in.
 */
public final class NotificationRowBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView profileImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View unreadIndicator;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public NotificationRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView profileImage,
            @NonNull TextView dateText,
            @NonNull View unreadIndicator,
            @NonNull TextView messageText,
            @NonNull TextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.dateText = dateText;
        this.unreadIndicator = unreadIndicator;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /** The unread dot, under the name the row's click action reads. */
    @NonNull
    public final View getUnreadView() {
        return unreadIndicator;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
