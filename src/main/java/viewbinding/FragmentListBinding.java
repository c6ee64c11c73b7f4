/*
 * Holds typed references to the views of the fragment_rv_with_search layout: an app bar, a search
 * bar, a nested placeholder, a pull-to-refresh container, a list and a search view. inflate builds
 * the view tree without attaching it, then looks up each required child by id in a fixed order.
 * The first child that is missing ends the chain, and its resource name is reported in a
 * NullPointerException. The placeholder child is bound through PlaceholderBinding.bind, so that
 * block's own required views are checked as well. getRoot returns the CoordinatorLayout root for
 * the host to attach.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvinor.nornevio.R;

@SuppressWarnings("unused")
public final class FragmentListBinding implements ViewBinding {
    public final PlaceholderBinding placeholderBinding;
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final SwipeRefreshLayout refreshLayout;
    public final CoordinatorLayout rootView;
    public final View searchBar;
    /**
     * Tag for the layout variant. inflate always sets it to 1, and getRoot returns rootView for
     * any value.
     */
    public final int kind;

    public FragmentListBinding(CoordinatorLayout rootView, AppBarLayout appBar, View searchBar,
        PlaceholderBinding partialPlaceholder, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView,
        SearchView searchView, int kind
    ) {
        this.kind = kind;
        this.rootView = rootView;
        this.appBar = appBar;
        this.searchBar = searchBar;
        this.placeholderBinding = partialPlaceholder;
        this.refreshLayout = pullToRefresh;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false keeps the view unattached even when a parent is given. The parent only
        // supplies layout params, so the caller must add getRoot() itself.
        View root = inflater.inflate(R.layout.fragment_rv_with_search, parent, false);

        // id is reassigned before each lookup so that the message after the chain names the view
        // that failed. For example, a missing pullToRefresh yields that id's resource name.
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {

            id = R.id.mSearch;
            View search = ViewBindings.findChildViewById(root, id);
            if (search != null) {

                id = R.id.partialPlaceholder;
                View placeholder = ViewBindings.findChildViewById(root, id);
                if (placeholder != null) {
                    // Binding the placeholder here can throw on its own if one of its children is
                    // absent, and then the remaining lookups never run.
                    PlaceholderBinding placeholderBinding = PlaceholderBinding.bind(placeholder);

                    id = R.id.pullToRefresh;
                    SwipeRefreshLayout refresh = ViewBindings.findChildViewById(root, id);
                    if (refresh != null) {

                        id = R.id.recyclerView;
                        RecyclerView recycler = ViewBindings.findChildViewById(root, id);
                        if (recycler != null) {

                            id = R.id.searchView;
                            SearchView searchView = ViewBindings.findChildViewById(root, id);
                            if (searchView != null) {

                                // The root is cast to CoordinatorLayout, so a layout whose top
                                // element has another type fails here with a ClassCastException.
                                return new FragmentListBinding(
                                    (CoordinatorLayout)root, appBar, search,
                                    placeholderBinding, refresh, recycler, searchView, 1
                                );
                            }
                        }
                    }
                }
            }
        }

        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return switch (kind) {
            default -> rootView;
        };
    }
}
