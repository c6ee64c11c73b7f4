/*
 * Loads a country icon from a url, sized by a dimension resource, and sets it as the start
 * drawable of the activity's tvArtist view. Failures in loading or setting are printed and
 * swallowed, leaving the view unchanged. Nothing here switches dispatcher, so the work runs on the
 * caller's.
 */
package app.artistdetail

import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.app.utils.ImageUtils
import app.util.ViewUtils
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity

class LoadCountryIconCoroutine(
    private val activity: ArtistNornevioDetailActivity,
    private val url:String
) {
    suspend operator fun invoke() {
        try {
            val drawableSize = activity.resources
                .getDimensionPixelOffset(R.dimen.size_icon_country_nornevio_artist)
            val drawable = ImageUtils.loadDrawable(activity, url, drawableSize)
            try {
                ViewUtils.setStartDrawable(
                    activity.binding.tvArtist, drawable
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
