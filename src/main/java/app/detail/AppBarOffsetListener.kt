package app.detail

import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Shows the toolbar title once the banner has scrolled fully out of the app bar, and hides it
 * while any part of the banner is visible.
 */
class AppBarOffsetListener(private val activity: EventDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        activity.binding.tvTitleToolbar.visibility = if (collapsed) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }
}
