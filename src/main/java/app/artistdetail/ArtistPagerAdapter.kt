package app.artistdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.artistDetail.AboutFragment
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment
import com.dalvinor.nornevio.ui.artistDetail.LabelsFragment

/**
 * Tabs of an artist: events, labels and about. The pages read the artist from the activity's
 * view model; [isOwnProfile] and [artistId] say whose profile the tabs belong to.
 */
class ArtistPagerAdapter(
    activity: FragmentActivity,
    val isOwnProfile: Boolean,
    val artistId: String
) : FragmentStateAdapter(activity) {

    /** One title per page, in page order. */
    val pageTitles: Array<String> = arrayOf(
        activity.getString(R.string.profile_tab_events),
        activity.getString(R.string.profile_tab_labels),
        activity.getString(R.string.profile_tab_about)
    )

    override fun getItemCount(): Int = pageTitles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ArtistEventsFragment()
        1 -> LabelsFragment()
        else -> AboutFragment()
    }
}
