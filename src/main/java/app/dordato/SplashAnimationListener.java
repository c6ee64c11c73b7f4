/*
 * Waits for the splash exit animation to end and then asks the splash activity to move on to the
 * next screen. Start, repeat and cancel are ignored. A cancelled Animator still delivers
 * onAnimationEnd, so navigation happens in that case too.
 */
package app.dordato;

import android.util.Log;

import com.dalvinor.nornevio.ui.start.SplashActivity;

public final class SplashAnimationListener implements android.animation.Animator.AnimatorListener {

    public final int kind;

    public final SplashActivity activity;


    public SplashAnimationListener(SplashActivity splashActivity, int i10) {

        this.kind = i10;
        this.activity = splashActivity;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(android.animation.Animator animator) {

    }

    @Override
    public final void onAnimationStart(android.animation.Animator animator) {

    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        // Both kinds navigate. Kind 0, used by the 500 ms exit animation, also logs first.
        switch (this.kind) {
            case 0:
                Log.i("TAG", "doOnEnd");
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                this.activity.navigateToNextScreen();
                return;

            default:
                SplashActivity splashActivity2 = this.activity;
                int defaultValue1 = SplashActivity.DEFAULT_VALUE;
                splashActivity2.navigateToNextScreen();
                return;
        }
    }
}
