/*
 * Drives the system splash screen for SplashActivity. shouldKeepOnScreen compares the time elapsed
 * since the activity's start time against one second. onSplashScreenExit runs a short animation
 * whose end listener triggers navigation, and kind sets its length: 1 gives 500 ms, any other
 * value 50 ms. navigateToNextScreen is reached both from the keep-on-screen check and from the end
 * of the animation.
 */
package app.dordato;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import com.dalvinor.nornevio.ui.start.SplashActivity;

public final class SplashScreenCallbacks implements SplashScreen.KeepOnScreenCondition, SplashScreen.OnExitAnimationListener {

    public final SplashActivity activity;
    public final int kind;

    public SplashScreenCallbacks(SplashActivity activity, int i10) {

        this.kind = i10;
        this.activity = activity;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider) {

        switch (this.kind) {
            case 1:
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashScreenViewProvider, "splashScreenView");
                Log.i("TAG", "setOnExitAnimationListener");

                // Alpha runs from 1 to 1, so the icon stays fully visible and the animator only
                // times the delay before its listener fires.
                ObjectAnimator textAlpha = ObjectAnimator.ofFloat(splashScreenViewProvider.getIconView(), View.ALPHA, 1f, 1f);
                textAlpha.setDuration(500L);
                // Listener kind 0 logs before it navigates.
                textAlpha.addListener(new SplashAnimationListener(this.activity, 0));
                textAlpha.start();
                return;

            default:
                int defaultValue1 = SplashActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashScreenViewProvider, "splashScreenView");

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(splashScreenViewProvider.getIconView(), View.ALPHA, 1f, 1f);
                objectAnimator.setDuration(50L);
                // Listener kind 1 navigates without logging.
                objectAnimator.addListener(new SplashAnimationListener(this.activity, 1));
                objectAnimator.start();
                return;
        }
     }
    @Override
    public final boolean shouldKeepOnScreen() {
        int defaultValue = SplashActivity.DEFAULT_VALUE;
        SplashActivity splashActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Log.i("TAG", "setKeepOnScreenCondition");

        // For example, a start time of 10,000 ms and a current time of 10,600 ms give 600, so the
        // result is false; at 11,000 ms or later it is true.
        boolean z3 = System.currentTimeMillis() - splashActivity.getStartTime() >= 1000;
        // The framework calls this condition on each check before drawing, so navigateToNextScreen
        // is called on every check, whatever the result.
        splashActivity.navigateToNextScreen();
        return z3;
    }
}
