/*
 * Shows a tabbed pager of a user's follow lists. createIntent packs the user id and two flags.
 * onCreate reads them back, falling back to the signed-in user's id, and picks
 * FollowersPagerAdapter when following is hidden or FollowPagerAdapter otherwise. It adds one tab
 * per adapter title, attaches the adapter, and selects the second tab when asked.
 */
package com.dalvinor.nornevio.ui.profile.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvinor.nornevio.data.local.AppPreferences
import app.follow.FollowPagerAdapter
import app.follow.FollowersPagerAdapter
import app.util.attachTabs
import viewbinding.TabPagerBinding

class FollowActivity : AppCompatActivity() {
    private val binding: TabPagerBinding by lazy { TabPagerBinding.inflate(layoutInflater) }

    companion object {
        const val ARG_USER_ID = "ARG_USER_ID"
        const val ARG_HIDE_FOLLOWING = "ARG_HIDE_FOLLOWING"
        const val SELECT_FOLLOWING = "SELECT_FOLLOWING"
        const val DEFAULT_FLAG = 0

        /** The followers and following lists of [userId], opened on following when [selectFollowing]. */
        @JvmStatic
        fun createIntent(context: Context, userId: String, hideFollowing: Boolean, selectFollowing: Boolean): Intent =
            Intent(context, FollowActivity::class.java)
                .putExtra(ARG_USER_ID, userId)
                .putExtra(ARG_HIDE_FOLLOWING, hideFollowing)
                .putExtra(SELECT_FOLLOWING, selectFollowing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Requires a stored signed-in user even when an id extra is supplied, because this runs
        // first.
        val currentUser = AppPreferences.getUser(this)!!
        val currentUserId = intent?.getStringExtra(ARG_USER_ID) ?: currentUser.id

        binding.tabs.attachTabs(binding.pager)

        // ARG_HIDE_FOLLOWING defaults to false, so the two-list FollowPagerAdapter is used unless
        // the flag is set.
        val adapter: FragmentStateAdapter = if (intent.getBooleanExtra(ARG_HIDE_FOLLOWING, false)) {
            FollowersPagerAdapter(this, currentUserId)
        } else {
            FollowPagerAdapter(this, currentUserId)
        }

        // The adapter is always one of the two types chosen above, so the cast in the fallback
        // succeeds.
        val tabTitles = (adapter as? FollowersPagerAdapter)?.titles ?: (adapter as FollowPagerAdapter).titles

        for (i in tabTitles.indices) {
            val tab = binding.tabs.newTab()
            tab.setText(tabTitles[i])
            // Only index 0 is selected while the tabs are being added.
            binding.tabs.addTab(tab, i == 0)
        }

        binding.pager.adapter = adapter

        if (intent.getBooleanExtra(SELECT_FOLLOWING, false)) {
            // ?. makes this do nothing when there are fewer than two tabs.
            binding.tabs.getTabAt(1)?.select()
        }
    }
}
