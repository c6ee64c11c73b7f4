/*
 * Holds a layout made of a FrameLayout root and two TextViews, title and subtitle. getLayout
 * returns the root typed as FrameLayout, and getRoot, which the ViewBinding interface requires,
 * returns that same object as a plain View.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;

    public final FrameLayout rootView;

    public final TextView subtitle;

    public final TextView title;

    public FrameTextBinding(FrameLayout rootView, TextView subtitle,
            TextView title, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    public final FrameLayout getLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
