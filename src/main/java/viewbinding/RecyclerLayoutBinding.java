/*
 * Holds a layout made of a ConstraintLayout root and one RecyclerView; getLayout returns the root
 * typed as ConstraintLayout, and getRoot, which ViewBinding requires, returns the same object as a
 * View.
 */
package viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout getLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
