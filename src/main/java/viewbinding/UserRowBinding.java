/*
 * Wraps one conversation-candidate row. bind finds the content container, the avatar and the name
 * text inside the swipe row and returns them together with the root. The lookups are nested, so
 * each runs only when the previous one succeeded, and any failure falls through to a single throw.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Binding for item_new_conversation.xml: a user to start a conversation with, in a swipe row
 * (the root) whose content is container (avatar and name).
 */
public final class UserRowBinding implements ViewBinding {
    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView nameText;

    public UserRowBinding(@NonNull SwipeMenuLayout swipeLayout, @NonNull ConstraintLayout container,
            @NonNull ShapeableImageView avatar, @NonNull TextView nameText) {
        this.swipeLayout = swipeLayout;
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    /** Binds an inflated row; the exception names the first id that is missing. */
    @NonNull
    public static UserRowBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the throw names whichever view was missing
        // first.
        int id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            // Field and id names differ here: avatar comes from R.id.ivProfile and nameText from
            // R.id.tvName. The layout must contain the ids, not the field names.
            id = R.id.ivProfile;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.tvName;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    // The cast requires the row's root to be a SwipeMenuLayout; a different root
                    // throws ClassCastException.
                    return new UserRowBinding((SwipeMenuLayout) rootView, container, avatar, nameText);
                }
            }
        }
        // Reached when any of the three lookups returns null. Example: container and avatar found
        // but the name missing leaves id at R.id.tvName.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        // Returns the swipe row that bind received, not container, so callers that add the root to
        // a list get the whole swipe layout.
        return swipeLayout;
    }
}
