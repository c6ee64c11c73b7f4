/*
 * Gives typed access to the artist-selection screen: the list and the included placeholder
 * section. inflate creates the tree from its layout and passes the root to bind. bind looks up the
 * list first and then the placeholder, wrapping the placeholder in PlaceholderBinding. A missing
 * view ends the lookup at once with an exception that names its id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for activity_select_top_artist.xml: the grid of artists to choose from.
 */
public final class SelectTopArtistBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Created by PlaceholderBinding.bind from the view under R.id.partialPlaceholder, so the
     * placeholder's contents are reached through this binding.
     */
    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    public SelectTopArtistBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView list,
            @NonNull PlaceholderBinding partialPlaceholder) {
        this.rootView = rootView;
        this.list = list;
        this.partialPlaceholder = partialPlaceholder;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectTopArtistBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached; the caller must add it to a parent or window.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static SelectTopArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater only borrows parent for layout params, and adding
        // happens below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_top_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static SelectTopArtistBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id set to that lookup's id. For example, if the
        // list is absent, id is R.id.list and the placeholder is never searched.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.partialPlaceholder;
            View partialPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholderView == null) {
                break missingId;
            }
            PlaceholderBinding partialPlaceholder =
                    PlaceholderBinding.bind(partialPlaceholderView);

            // The root must be a FrameLayout for this cast to succeed.
            return new SelectTopArtistBinding((FrameLayout) rootView, list,
                    partialPlaceholder);
        }
        // Reached only through a break; when both views are found, the block returns before this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
