/*
 * Writes one margin of a view on each frame of an animator, taking the side from the side sheet's
 * delegate, and then requests layout.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Animates the sheet-side margin of a coplanar sibling from startMargin down to 0.
public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.sheet = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        h2.a_2 delegate = this.sheet.a;
        // Passes the animated fraction, startMargin and 0, in that order; the result is written to
        // the margin unchanged.
        int interpolate = i1.a_2.b(valueAnimator.getAnimatedFraction(), this.startMargin, 0);
        // A delegate value of 0 selects the left margin; any other value selects the right margin.
        int i = delegate.b;
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        switch (i) {
            case 0:
                marginLayoutParams.leftMargin = interpolate;
                break;
            default:
                marginLayoutParams.rightMargin = interpolate;
                break;
        }
        // Changing the params object alone does not lay the view out again; requestLayout makes
        // the new margin take effect.
        this.view.requestLayout();
    }
}
