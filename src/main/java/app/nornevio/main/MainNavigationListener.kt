package app.nornevio.main

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Bottom navigation of MainActivity. A screen set in currentFragment before the selection (as the
 * More tab's entries do) is shown over the pager, titled by the container's tag; any other
 * selection closes such a screen and shows the chosen tab.
 */
class MainNavigationListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val overlay = activity.currentFragment
        val container = activity.binding.secondView as FrameLayout
        if (overlay != null && item.itemId == R.id.navMore && !overlay.isAdded) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, overlay)
                .commitNow()
            container.visibility = View.VISIBLE
            (activity.binding.placeholderView as ViewPager2).visibility = View.GONE
            activity.setToolbarState(false, container.tag as Int?)
            return true
        }
        val (index, title) = when (item.itemId) {
            R.id.navHome -> 0 to null
            R.id.navEvents -> 1 to R.string.title_tag_events
            R.id.navNews -> 2 to R.string.title_tag_news
            R.id.navArtists -> 3 to R.string.title_tag_artists
            R.id.navMore -> 4 to R.string.title_tag_more
            else -> return false
        }
        // Closing a screen shown over the tab puts the tab's own title back.
        if (activity.closeOverlay()) activity.setToolbarState(false, title)
        activity.selectTab(false, index, title)
        return true
    }
}
