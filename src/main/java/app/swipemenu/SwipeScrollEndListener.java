/*
 * Listener attached to a swipe menu's scroll animation that reacts when the animation ends,
 * choosing one of two end handlers by the mode given at construction. Both handlers only read
 * SwipeMenuLayout's shared static view cache into a local and change no layout state.
 */
package app.swipemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class SwipeScrollEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SwipeMenuLayout menuLayout;

    public SwipeScrollEndListener(SwipeMenuLayout swipeMenuLayout, int mode) {
        this.mode = mode;
        this.menuLayout = swipeMenuLayout;
    }

    public static final void onOpenPositionEnd(SwipeMenuLayout menuLayout) {
        // Nothing is left to update once the animation ends
        SwipeMenuLayout cachedLayout = SwipeMenuLayout.mViewCache;
    }

    public static final void onCorrectPositionEnd(SwipeMenuLayout menuLayout) {
        // Same as the open case: a read of the static cache with no further effect.
        SwipeMenuLayout cachedLayout = SwipeMenuLayout.mViewCache;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.mode) {
            case 0:
                onOpenPositionEnd(this.menuLayout);
                return;
            default:
                onCorrectPositionEnd(this.menuLayout);
        }
    }
}
