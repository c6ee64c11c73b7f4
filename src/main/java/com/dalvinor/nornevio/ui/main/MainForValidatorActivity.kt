/*
 * Shows three validator pages in a view pager that changes page only through bottom navigation
 * taps, not swipes. createLayout must run before setupViews and bindUser, since both read the
 * binding it assigns. setupViews builds the pager adapter and then registers this activity as the
 * navigation listener. From then on, each tap goes through selectTab. That method either switches
 * the page and restyles the toolbar, or, when the tapped page is already shown, calls that page's
 * onDone callback.
 */
package com.dalvinor.nornevio.ui.main

import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.f_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.databinding.ActivityMainValidatorBinding
import app.util.hide
import app.nornevio.main.MainPagerAdapter
import app.nornevio.main.SessionActivity

class MainForValidatorActivity :
    SessionActivity(),

    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in setupViews before the navigation listener is registered, so selectTab can read
     * its pages from the first tap on.
     */
    private lateinit var adapterViewPager: MainPagerAdapter

    private lateinit var binding: ActivityMainValidatorBinding

    /**
     * Always returns true, so the tapped item becomes selected; an id outside these three is
     * ignored but still reported as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.navEvents -> {
                // A null title makes selectTab show the logo instead of a text title.
                selectTab(smooth = false,
                    position = MainForValidatorActivity.POSITION_EVENTS,
                    titleResource = null
                )
            }
            R.id.navHistory -> {
                selectTab(
                    smooth = false,
                    position = MainForValidatorActivity.POSITION_HISTORY,
                    titleResource = R.string.title_tag_history
                )
            }
            R.id.navProfile -> {
                selectTab(
                    smooth = false,
                    position = MainForValidatorActivity.POSITION_PROFILE,
                    titleResource = R.string.title_tag_profile
                )
            }
        }

        return true
    }

    /**
     * Stores the binding that every other method here reads, and returns its root as the
     * activity's layout.
     */
    override fun createLayout(): LinearLayout {
        binding = ActivityMainValidatorBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun setupViews() {
        binding.run {

            // Toolbar buttons not used by validators.
            toolbarMainContainer.btnMyTickets.hide()
            // Hidden once at setup; selectTab never shows these buttons again.
            toolbarMainContainer.btnNotification.hide()
            toolbarMainContainer.btnConversation.hide()

            // Profile picture's click listener.
            toolbarMainContainer.ivProfile.setOnClickListener { bottomNavigation.selectedItemId = R.id.navProfile }

            // View pager integration.
            viewPager.run {
                // Disable users from being able to scroll screens.
                isUserInputEnabled = false

                // The adapter exposes the page objects whose onDone callbacks selectTab invokes.
                adapterViewPager = MainPagerAdapter(this@MainForValidatorActivity)
                adapter = adapterViewPager
            }

            // Bottom navigation integration.
            bottomNavigation.setOnNavigationItemSelectedListener(
                this@MainForValidatorActivity
            )
        }
    }

    /**
     * Only the toolbar picture depends on the user; it needs the binding from createLayout.
     */
    override fun bindUser(entity: UserEntity) {
        binding.toolbarMainContainer.run {
            // User's profile picture.
            f_2.I(ivProfile, entity.profilePicture, R.drawable.bg_placeholder_smile, false, 12)
        }
    }

    /**
     * Example: with the pager on 0, tapping History moves to page 1 without animation, sets the
     * History title, hides the logo and keeps the profile picture visible. Tapping History again
     * leaves the page alone and calls history's onDone.
     */
    private fun selectTab(smooth: Boolean, position: Int, titleResource: Int?) {

        // Get current position.
        val currentPosition = binding.viewPager.currentItem
        // Check if current destination is the same as the selected item.
        if (position == currentPosition) {
            // Invoke current fragment's done callback.
            when (position) {
                MainForValidatorActivity.POSITION_EVENTS ->
                    adapterViewPager.availableEvents.value.onDone()
                MainForValidatorActivity.POSITION_HISTORY -> adapterViewPager.history.value.onDone()
                MainForValidatorActivity.POSITION_PROFILE ->
                    adapterViewPager.checkerProfile.value.onDone()
                else -> throw IllegalArgumentException("Invalid position $position")
            }
        } else {
            // Replace fragment.
            binding.viewPager.setCurrentItem(position, false)

            // Update top toolbar's visibility and icons according to selected tab.
            binding.toolbarMainContainer.run {

                // Toolbar
                root.visibility = View.VISIBLE

                // Logo vs Title: show logo if no title resource was set.
                if (titleResource == null) {
                    // Reached only for the events tab, the one caller that passes a null title.
                    ivLogo.visibility = View.VISIBLE
                    tvTitleToolbar.visibility = View.GONE
                } else {
                    tvTitleToolbar.setText(titleResource)
                    tvTitleToolbar.visibility = View.VISIBLE
                    ivLogo.visibility = View.GONE
                }

                // Shown on the events and history pages, where tapping it selects the profile item
                // through the listener set in setupViews.
                ivProfile.visibility = if (position == MainForValidatorActivity.POSITION_PROFILE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Page indices passed to setCurrentItem and compared with viewPager.currentItem; selectTab's
     * when accepts exactly these three.
     */
    companion object {
        const val POSITION_EVENTS = 0
        const val POSITION_HISTORY = 1
        const val POSITION_PROFILE = 2
    }
}
