/*
 * Loads a view animation from resources through the activity's application context, choosing which
 * one by index.
 */
package app.detail

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import kotlin.jvm.internal.Lambda

class EventDetailAnimationProvider(
    val activity: EventDetailActivity,
    val index: Int
) : Lambda<Animation>(0), Function0<Animation> {
    override fun invoke(): Animation {
        val context = activity
        return when (index) {
            // Index 0 loads the rotate animation, and every other index falls back to the alpha
            // animation. Each call inflates a new Animation.
            0 -> AnimationUtils.loadAnimation(context.applicationContext, R.anim.rotate)
            else -> AnimationUtils.loadAnimation(
                context.applicationContext,
                R.anim.alpha_animation
            )
        }
    }
}
