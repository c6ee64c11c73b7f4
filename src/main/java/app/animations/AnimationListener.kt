package app.animations

import com.airbnb.lottie.LottieAnimationView

/**
 * Runs when a toggle's Lottie animation ends. A toggle that played forward rests on its "on" frame,
 * the one the rows also show for the bound state: 10 for the attend toggle (kind 1), 15 for the
 * like toggle (kind 3). A toggle reset to its start is left there.
 */
class AnimationListener(private val view: LottieAnimationView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (view.progress > 0f) {
            view.frame = if (kind == 1) 10 else 15
        }
    }
}
