/*
 * Holds typed references to the likes list screen: its toolbar, the RecyclerView of users and an
 * included placeholder layout. inflate builds the tree and hands its root to bind, which casts the
 * root to LinearLayout. The list and toolbar are resolved directly, while the included
 * placeholder's root is wrapped in its own binding through PlaceholderBinding.bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_likes_list.xml: the users who liked an item.
 */
public final class LikesListBinding implements ViewBinding {
    /**
     * bind casts the root to this type without a check, so a layout with another top view fails
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * A nested binding built from the view with id partialPlaceholder, not a View itself; its own
     * children are reached through it.
     */
    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    @NonNull
    public final MaterialToolbar toolbar;

    public LikesListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView list,
            @NonNull PlaceholderBinding partialPlaceholder,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.partialPlaceholder = partialPlaceholder;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LikesListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays unattached and has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static LikesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view equal to the layout's top view; true would return parent
        // instead.
        View root = inflater.inflate(R.layout.activity_likes_list, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static LikesListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.partialPlaceholder;
            // Looked up as a plain View because its children are resolved by
            // PlaceholderBinding.bind, not here.
            View partialPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholderView == null) {
                break missingId;
            }
            // Not inside a try, so any exception from PlaceholderBinding.bind leaves this method
            // as it is, without the message built below.
            PlaceholderBinding partialPlaceholder =
                    PlaceholderBinding.bind(partialPlaceholderView);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new LikesListBinding((LinearLayout) rootView, list,
                    partialPlaceholder, toolbar);
        }
        // For example, with list and placeholder found but the toolbar absent, id is R.id.toolbar
        // and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
