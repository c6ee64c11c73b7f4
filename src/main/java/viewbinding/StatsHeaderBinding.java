/*
 * Wraps a layout whose root is itself a TextView, so that one view serves as both root and title.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvinor.nornevio.R;

public final class StatsHeaderBinding implements ViewBinding {
    public final int variant;

    public final TextView titleText;

    public StatsHeaderBinding(@NonNull TextView rootView, int variant) {
        this.variant = variant;
        // The root goes into titleText, so getTitleText, getTextView and getRoot all return the
        // same view.
        this.titleText = rootView;
    }

    @NonNull
    public static StatsHeaderBinding inflateHeader(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_stats_header, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The inflated root must be a TextView or this cast throws ClassCastException.
        return new StatsHeaderBinding((TextView) view, 1);
    }

    @NonNull
    public final TextView getTitleText() {
        return titleText;
    }

    /** The title view under the name the stats header holders use. */
    @NonNull
    public final TextView getTextView() {
        return titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns titleText for any variant, since default is the only branch.
        return switch (variant) {
            default -> titleText;
        };
    }
}
