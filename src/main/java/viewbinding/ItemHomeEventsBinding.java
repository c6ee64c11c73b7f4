/*
 * Wraps the home list's event strip. inflate builds the layout, requires the single RecyclerView
 * below the root, casts the root to LinearLayout and returns both. There is no bind method and no
 * attach flag, so the returned row is never added to parent here.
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

/** Binding for item_home_events.xml: the home list's horizontal strip of events. */
public final class ItemHomeEventsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ItemHomeEventsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemHomeEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false means parent only supplies layout params, and the row comes back
        // unattached.
        View root = inflater.inflate(R.layout.item_home_events, parent, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (recyclerView == null) {
            // The numeric id is turned into its package:id/recyclerView resource name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(R.id.recyclerView)));
        }
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new ItemHomeEventsBinding((LinearLayout) root, recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
