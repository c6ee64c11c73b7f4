/*
 * Shows a user's profile to a visitor. createContentView inflates the binding, builds five
 * scrollable tabs, and ties the small toolbar name to how far the app bar has collapsed.
 * loadProfile registers an observer on the view model and then asks it to load. showProfile fills
 * the header, follow and message buttons, badge and stats from a UserProfileEntity, then either
 * calls refreshContent to lock the screen or wires the stat click listeners and the tab pager.
 * binding is set only in createContentView, so every other method needs that call to have run
 * first.
 */
package com.dalvinor.nornevio.ui.userDetail

import app.util.toOpaqueColor
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.bumptech.glide.loadCover
import com.bumptech.glide.loadProfileImage
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import app.artistdetail.ProfileTabsAdapter
import app.ui.userdetail.BaseUserProfileActivity
import app.ui.userdetail.DateFormatter
import app.ui.userdetail.UserProfileClickListener
import app.observers.ObserverAdapter
import app.util.ViewUtils
import viewbinding.UserProfileBinding
import kotlin.math.abs

class UserProfileAsVisitorActivity : BaseUserProfileActivity() {

    companion object {
        /**
         * Tab index passed as the selected flag when tabs are added, so the first entry of
         * tabsList starts selected.
         */
        const val DEFAULT_TAB = 0
    }



    /**
     * Assigned in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileBinding
    /**
     * Holds the "prev_view" intent extra, or an empty string when the extra is missing.
     */
    lateinit var prevView: String

    override fun createContentView(): View {
        binding = UserProfileBinding.inflate(layoutInflater)
        val root = binding.root
        this.applyInsetsToParent(root)
        // Previous view
        val prevViewExtra = intent.getStringExtra("prev_view")
        prevView = prevViewExtra ?: ""

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val tabsList = listOf(
            getString(R.string.nft_tickets),
            getString(R.string.photos),
            getString(R.string.top_five),
            getString(R.string.favourite_sellers),
            getString(R.string.reviews))
        //Configuration Tabs
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        // Only index 0 matches DEFAULT_TAB, so exactly one of the five tabs is added already
        // selected.
        tabsList.forEachIndexed { index, title ->
            binding.tabLayout.newTab().let { tab ->
                tab.setText(title)
                binding.tabLayout.addTab(tab, index == DEFAULT_TAB)
            }
        }
        // White is the starting stroke; showProfile replaces it with the badge colour when the
        // profile has badge text and a first gradient colour.
        binding.motionLayout.ivProfile.setStrokeColor(ColorStateList.valueOf(Color.WHITE))
        // verticalOffset is 0 when fully expanded and grows more negative while collapsing; with
        // totalScrollRange 300, an offset of -150 hides the name and -300 shows it.
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Show the toolbar name once the header is collapsed
                binding.nameSmall.isVisible = abs(verticalOffset) >= appBarLayout.totalScrollRange
            }
        )

        return binding.root
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Data loading
    // ─────────────────────────────────────────────────────────────────────────

    override fun loadProfile(userId: String) {
        // Each call registers a new ObserverAdapter on the same LiveData, so calling loadProfile
        // twice leaves two observers bound to this activity.
        getViewModel().loadLiveData.observe(this, ObserverAdapter(this, 9))
        // The observer is already registered when loadData runs, so it is in place to receive the
        // result.
        getViewModel().loadData()

    }

    /**
     * Fills the same two name views that showProfile later overwrites with fullName.
     */
    override fun showProfileHeader(profilePicture: String?, name: String) {
        binding.motionLayout.tvName.text = name
        binding.nameSmall.text = name
        val img = binding.motionLayout.ivProfile
        img.loadProfileImage(profilePicture, R.drawable.bg_placeholder_smile, false)

    }


    /**
     * Puts the screen in its locked state: tab content is swapped for the locked container, and
     * the follower and following labels and counts stop responding to clicks.
     */
    override fun refreshContent() {
        ViewUtils.hide(binding.viewPager)
        ViewUtils.show(binding.containerLocked)


        // Disable clicks
        binding.motionLayout.partialDataProfile.let { section ->
            section.tvFollowers.setOnClickListener(null)
            section.tvFollowersCount.setOnClickListener(null)
            section.tvFollowing.setOnClickListener(null)
            section.tvFollowingCount.setOnClickListener(null)
            ViewUtils.hide(section.tvEvents)
            ViewUtils.hide(section.tvEventsCount)
        }
    }

    override fun showProfile(userProfile: UserProfileEntity) {
        binding.nameSmall.text = userProfile.fullName

        val mbi = binding.motionLayout

        //Banner Photo Cover
        val coverModel = ViewUtils.toImageModel(userProfile.coverPicture)
        // When toImageModel returns null, the banner placeholder drawable is loaded instead.
        mbi.ivBanner.loadCover(coverModel ?: R.drawable.bg_placeholder_banner, R.color.colorBackgroundPicture)
        val fullName = userProfile.fullName

        val name = mbi.tvName
        name.text = fullName
        // A null isVerified counts as not verified, so the badge is added only when the value is
        // exactly true.
        if (userProfile.isVerified == true) ViewUtils.showVerifiedBadge(name, this)


        //Bind Profile Image
        val ivProfile = mbi.ivProfile

        ivProfile.loadProfileImage(userProfile.profilePicture, R.drawable.bg_placeholder_smile, false)


        // A null or empty picture gets no click handler, so tapping the avatar does nothing.
        if (userProfile.profilePicture.isNullOrEmpty()) {
            ivProfile.setOnClickListener(null)
        } else {
            binding.motionLayout.ivProfile.setOnClickListener(
                UserProfileClickListener(
                    this,
                    userProfile,
                    0
                )
            )
        }

        // following is passed to bindFollowButton, with null treated as false; the pending and
        // private flags are passed as they are.
        val btnFollow = mbi.btnFollow
        val btnMsj = mbi.btnSendMessage
        //Bind Follower
        bindFollowButton(
            btnFollow,
            mbi.partialDataProfile.tvFollowersCount,
            userProfile.following ?: false,
            userProfile.isFollowPending,
            userProfile.isPrivate,
        )
        val gradientDrawable = createGradientBackground(userProfile)
        btnMsj.background = gradientDrawable
        btnFollow.background = createGradientBackground(userProfile)
        // Only an explicit true hides the message button; null or false leaves it visible.
        btnMsj.isVisible = !(userProfile.heBlockedMe == true)

        // Badge
        if (userProfile.badgeText != null) {
            // The colour is read as createGradientBackground reads it; with no first colour the
            // stroke is kept.
            userProfile.gradientFirstColor?.toOpaqueColor()?.let { badgeColor ->
                ivProfile.strokeColor = ColorStateList.valueOf(badgeColor)
                binding.tabLayout.setSelectedTabIndicatorColor(badgeColor)
            }
            // Whenever badge text exists, the three count views get the 100k background and both
            // buttons get white text, even if no first gradient colour was found.
            mbi.partialDataProfile.let { section ->
                section.tvFollowersCount.background = AppCompatResources.getDrawable(this, R.drawable.bg_data_profile_100k)
                section.tvFollowingCount.background = AppCompatResources.getDrawable(this, R.drawable.bg_data_profile_100k)
                section.tvEventsCount.background = AppCompatResources.getDrawable(this, R.drawable.bg_data_profile_100k)
                btnMsj.setTextColor(Color.WHITE)
                btnFollow.setTextColor(Color.WHITE)
            }
            mbi.tvBadge.text = userProfile.badgeText
            mbi.badgeBackground.background = createGradientBackground(userProfile)
            mbi.badgeBackground.isVisible = true
            mbi.badgeContainer.isVisible = true
        } else {
            // With no badge text, both badge views are hidden.
            mbi.badgeBackground.isVisible = false
            mbi.badgeContainer.isVisible = false
        }

        btnMsj.isVisible = !(userProfile.heBlockedMe == true)

        // A true heBlockedMe also raises the content_error warning dialog on top of hiding the
        // message button.
        if (userProfile.heBlockedMe == true) {
            val mensaje = getString(R.string.content_error)
            showWarningDialog(mensaje)
        }

        // ── Barra de acciones (mensaje, compartir, más) ───────────────────
        bindActionButtons(binding.motionLayout.btnSendMessage, binding.btnMore, userProfile)


        // The share button uses the two-argument UserProfileClickListener, unlike the avatar and
        // stat listeners, which also pass an index.
        binding.shareButton.setOnClickListener(UserProfileClickListener(userProfile, this))


        // Stats row
        val sale = binding.motionLayout.partialDataProfile
        // eventCount is widened to Long through a safe call, so a null count reaches formatCount
        // as null.
        sale.tvEventsCount.text = DateFormatter.formatCount(userProfile.eventCount?.toLong())
        sale.tvFollowingCount.text = DateFormatter.formatCount(userProfile.followingCount)
        sale.tvFollowersCount.text = DateFormatter.formatCount(userProfile.followersCount)

        // Check lock state
        val isLocked = userProfile.isPrivate == true && (userProfile.following == false || userProfile.isFollowPending)

        // isLocked is true only for a profile marked private (exactly true) whose following is
        // exactly false or whose follow request is pending. Example: isPrivate true, following
        // null, isFollowPending false gives false == false, which is false, then false || false,
        // so the profile is shown unlocked.
        if (isLocked) {
            refreshContent()
        } else {
            val section = binding.motionLayout.partialDataProfile

            // Each of the four stat views gets its own listener index, 2 to 5, restoring the
            // clicks that refreshContent clears.
            section.tvFollowers.setOnClickListener(
                UserProfileClickListener(
                    this,
                    userProfile,
                    2
                )
            )
            section.tvFollowersCount.setOnClickListener(
                UserProfileClickListener(
                    this,
                    userProfile,
                    3
                )
            )
            section.tvFollowing.setOnClickListener(
                UserProfileClickListener(
                    this,
                    userProfile,
                    4
                )
            )
            section.tvFollowingCount.setOnClickListener(
                UserProfileClickListener(
                    this,
                    userProfile,
                    5
                )
            )

            ViewUtils.show(section.tvEvents)
            ViewUtils.show(section.tvEventsCount)

            ViewUtils.show(binding.viewPager)
            ViewUtils.hide(binding.containerLocked)

            // The tabs are attached to the pager before its adapter is assigned, and each unlocked
            // showProfile call creates a new ProfileTabsAdapter for userProfile.id.
            ViewUtils.attachTabs(binding.tabLayout, binding.viewPager)
            val adapter = ProfileTabsAdapter(this, userProfile.id)
            binding.viewPager.adapter = adapter
        }
    }


    /** Opens the followers or following list of the user [userId]. */
    fun openFollowList(userId: String, showFollowing: Boolean) {
        // Opens FollowActivity with isMyProfile false; showFollowing selects the following list
        // over the followers list.
        startActivity(
            FollowActivity.followListIntent(
                context = this,
                userId = userId,
                isMyProfile = false,    // El usuario viendo el perfil no es el dueño
                showFollowing = showFollowing
            )
        )
    }


}
