package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Keeps the root, button, list and toolbar of one layout. The PlaceholderBinding argument is
 * accepted but not stored in any field.
 */
public final class ToolbarRecyclerBinding implements ViewBinding {

    public final int index;
    public final LinearLayout rootView;
    public final Button button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ToolbarRecyclerBinding(LinearLayout linearLayout, Button button, PlaceholderBinding placeholderBinding,
            RecyclerView recyclerView, MaterialToolbar materialToolbar, int i) {
        index = i;
        rootView = linearLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        toolbar = materialToolbar;
    }

    public final LinearLayout getLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        // Every index returns the LinearLayout root, so index does not affect getRoot.
        switch(index) {
            default:
                return this.rootView;
        }
    }
}
