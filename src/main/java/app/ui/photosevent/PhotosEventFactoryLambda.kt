/*
 * Supplies a target object for the photos fragment: variant 0 builds a BannerTarget, and any other
 * variant builds a SmileTarget.
 */
package app.ui.photosevent

import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment

class PhotosEventFactoryLambda(
    private val fragment: PhotosEventFragment,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (variant) {
            0 -> BannerTarget(fragment)
            else -> SmileTarget(fragment)
        }
    }
}
