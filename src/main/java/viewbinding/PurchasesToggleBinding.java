/*
 * Binds the purchases tab toggle: six children are looked up by id in one loop and then cast by
 * position into the fields. There is no inflate, so the caller supplies an already inflated root.
 * The constructor is private, which makes bind the only way to get an instance.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * The purchases screen's two tabs (partial_purchases_toggle): "upcoming" and "finished", each a
 * clickable container with its text and the divider under it.
 */
public final class PurchasesToggleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout upcomingButton;
    @NonNull
    public final TextView upComingText;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final LinearLayout finishedButton;
    @NonNull
    public final TextView finishedText;
    @NonNull
    public final View dividerRight;

    private PurchasesToggleBinding(LinearLayout rootView, LinearLayout upcomingButton, TextView upComingText,
            View dividerLeft, LinearLayout finishedButton, TextView finishedText, View dividerRight) {
        this.rootView = rootView;
        this.upcomingButton = upcomingButton;
        this.upComingText = upComingText;
        this.dividerLeft = dividerLeft;
        this.finishedButton = finishedButton;
        this.finishedText = finishedText;
        this.dividerRight = dividerRight;
    }

    @NonNull
    public static PurchasesToggleBinding bind(@NonNull View rootView) {
        // The position of each id fixes the index its view takes in views, and the casts in the
        // return depend on that; adding or moving an id needs the same change there.
        int[] ids = {R.id.upcomingButton, R.id.upComingText, R.id.dividerLeft, R.id.finishedButton,
                R.id.finishedText, R.id.dividerRight};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id in array order and names it; ids after it are not
            // checked.
            if (views[i] == null) {
                String name = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // The dividers stay plain View; the root and the two containers must be LinearLayout and
        // the texts TextView, or the casts throw ClassCastException.
        return new PurchasesToggleBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1],
                views[2], (LinearLayout) views[3], (TextView) views[4], views[5]);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
