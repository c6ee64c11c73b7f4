/*
 * Holds a FrameLayout root, a nested placeholder binding and a RecyclerView. bind finds both
 * children before building anything, and throws otherwise.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for fragment_collectables.xml: the tickets a user collected, with the placeholder
 * (secondView) over the list (thirdView).
 */
public final class FragmentCollectablesBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final PlaceholderBinding secondView;
    @NonNull public final RecyclerView thirdView;

    public FragmentCollectablesBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderBinding secondView,
            @NonNull RecyclerView thirdView) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    public static FragmentCollectablesBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labeled block. id is reassigned before the second lookup,
        // so the throw names recyclerView when only that lookup fails, and partialPlaceholder when
        // the first one does.
        int id = R.id.partialPlaceholder;
        View placeholder = ViewBindings.findChildViewById(rootView, id);
        if (placeholder != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // PlaceholderBinding.bind runs only after both lookups succeed. The root must be a
                // FrameLayout, or the cast throws ClassCastException.
                return new FragmentCollectablesBinding((FrameLayout) rootView, PlaceholderBinding.bind(placeholder),
                        recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
