/*
 * Returns one of three objects chosen by the mode set at construction: the inflated screen binding
 * or a loaded animation. Callers get Any and must cast it to the type that matches their mode.
 */
package app.photodetail

import android.view.animation.AnimationUtils
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import viewbinding.PhotoDetailBinding

// mode 0: the screen's view binding, 1: rotate animation, anything else: alpha animation
class PhotoDetailViewProvider(
    private val activity:PhotoDetailActivity,
    private val mode:Int
):()->Any{
    override fun invoke(): Any {
        if (mode == 0){
            return PhotoDetailBinding.inflate(activity.layoutInflater)
        }
        if (mode == 1){
            return AnimationUtils.loadAnimation(
                activity.applicationContext,
                R.anim.rotate
            )
        }
        // Every mode other than 0 and 1, negatives included, ends here.
        return AnimationUtils.loadAnimation(
            activity.applicationContext,
            R.anim.alpha_animation
        )


    }
}
