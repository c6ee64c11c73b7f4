/*
 * Drives a swipe menu's horizontal scroll from a running ValueAnimator. On each frame, the
 * animated value becomes the layout's x scroll offset, with y held at 0. The mode picks between
 * two update methods that do the same thing.
 */
package app.swipemenu;

import android.animation.ValueAnimator;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class SwipeScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SwipeMenuLayout menuLayout;

    public SwipeScrollAnimatorListener(SwipeMenuLayout swipeMenuLayout, int mode) {
        this.mode = mode;
        this.menuLayout = swipeMenuLayout;
    }

    public static final void smoothSwipeMenuDelayUpdate(SwipeMenuLayout menuLayout, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Integer values, such as those from ValueAnimator.ofInt; a
        // float animator would throw ClassCastException here.
        menuLayout.scrollTo(((Integer) animatedValue).intValue(), 0);
    }

    public static final void smoothSwipeMenuLongUpdate(SwipeMenuLayout menuLayout, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        menuLayout.scrollTo(((Integer) animatedValue).intValue(), 0);
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                smoothSwipeMenuDelayUpdate(this.menuLayout, valueAnimator);
                return;
            default:
                smoothSwipeMenuLongUpdate(this.menuLayout, valueAnimator);
        }
    }
}
