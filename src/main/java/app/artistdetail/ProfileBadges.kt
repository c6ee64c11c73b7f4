package app.artistdetail

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvinor.nornevio.R

/** View parts shared by the artist and user profile headers. */
object ProfileBadges {

    /** Puts the verified badge after the name in [view]. */
    fun showVerifiedBadge(view: TextView, context: Context) {
        val badge = ContextCompat.getDrawable(context, R.drawable.ic_verified_badge)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, badge, null)
        view.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.profile_badge_padding)
    }

    /** The image model of a picture address: null when there is no picture, so the placeholder shows. */
    fun toImageModel(url: String?): Any? = if (url.isNullOrEmpty()) null else url
}
