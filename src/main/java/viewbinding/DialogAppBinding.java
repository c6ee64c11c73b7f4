/*
 * Gives typed access to the app dialog layout's title, message, image and two buttons. inflate
 * builds the tree and calls bind, which looks the children up in alphabetical id order and fails
 * on the first missing one; the constructor only assigns what bind passes it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for dialog_app.xml: the app's bottom sheet with a title, a message, an optional
 * warning image and two buttons.
 */
public final class DialogAppBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    /**
     * bind fails without this view, so a dialog that shows no image has to hide it rather than
     * leave it out of the layout.
     */
    @NonNull
    public final ImageView ivPlaceholder;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns without validation; the non-null guarantee comes from bind's checks.
     */
    public DialogAppBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnNegative,
            @NonNull Button btnPositive,
            @NonNull ImageView ivPlaceholder,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.ivPlaceholder = ivPlaceholder;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static DialogAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root; parent, if given, only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static DialogAppBinding bind(@NonNull View rootView) {
        // Holds the id being searched, which the throw after the block reads.
        int id;
        missingId: {
            id = R.id.btnNegative;
            // With btnPositive missing, btnNegative is found, id becomes btnPositive, the break
            // fires and ivPlaceholder, tvMessage and tvTitle are never searched.
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.ivPlaceholder;
            ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholder == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast fails for a root that is not
            // a LinearLayout.
            return new DialogAppBinding((LinearLayout) rootView, btnNegative,
                    btnPositive, ivPlaceholder, tvMessage, tvTitle);
        }
        // Resolved only on failure, so the name lookup costs nothing on the normal path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
