/*
 * Shows another user's seller profile to a visitor. createContentView inflates the layout, reads
 * the prev_view extra and builds five tabs. loadProfile attaches two observers to the view model
 * and then asks it to load. showProfile fills the header, badge styling and counters, and then
 * either locks the content through refreshContent or wires the counter clicks and the tab pager.
 * The lateinit binding is assigned only in createContentView, so reaching a view before that call
 * throws UninitializedPropertyAccessException.
 */
package com.dalvinor.nornevio.ui.userDetail

import app.util.toOpaqueColor
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.bumptech.glide.bordeProfileByTier
import com.bumptech.glide.loadCoverForVisitor
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import app.ui.userdetail.BaseUserProfileActivity
import app.ui.userdetail.ProfileResourceObserver
import app.ui.userdetail.SellerProfileClickListener
import app.ui.userdetail.VisitorProfileClickListener
import userdetail.roundCount
import app.util.hide
import app.util.nullIfEmpty
import extensions.setTypeFace
import app.util.attachTabs
import app.util.show
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import app.artistdetail.ToolbarOffsetListener
import app.artistdetail.UserProfilePagerAdapter
import viewbinding.UserProfileBinding

class SellerProfileAsVisitorActivity : BaseUserProfileActivity() {

    lateinit var binding: UserProfileBinding
    /**
     * Holds the prev_view intent extra and stays empty when the extra is absent.
     */
    private var prevView = ""

    /** Where the screen was opened from (the prev_view extra). */
    val prevDestiny: String
        get() = prevView

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun createContentView(): View {
        binding = UserProfileBinding.inflate(layoutInflater)
        applyWindowInsets(binding.coordinatorRoot)
        prevView = intent.getStringExtra("prev_view") ?: ""

        // The back button gets a visitor click listener with code 0.
        binding.backButton.setOnClickListener(VisitorProfileClickListener(this, 0))

        binding.motionLayout.apply {
            val tabLabels = listOf(
                getString(R.string.events_sale),
                getString(R.string.nft_tickets),
                getString(R.string.photos),
                getString(R.string.top_five),
                getString(R.string.reviews),
            )
            // Tabs are added in list order, so tab indexes 0 to 4 follow the label order. Passing
            // index == 0 selects only the first tab.
            tabLabels.forEachIndexed { index, label ->
                val tab = binding.tabLayout.newTab()
                tab.text = label
                binding.tabLayout.addTab(tab, index == 0)
            }

            // Black is the default ring colour. showProfile replaces it only when the user has
            // badge text and a readable first gradient colour.
            ivProfile.strokeColor = ColorStateList.valueOf(Color.BLACK)
            // The offset listener receives this activity and the value 3.
            binding.appBar.addOnOffsetChangedListener(
                ToolbarOffsetListener(
                    this@SellerProfileAsVisitorActivity,
                    3,
                ),
            )
        }

        return binding.coordinatorRoot
    }

    override fun loadProfile(userId: String) {
        // Both observers are registered with this activity as owner and differ only in their
        // second argument, 0 for userStatus and 1 for currentUserStatus.
        getViewModel().userStatus.observe(
            this,
            ProfileResourceObserver(this, 0),
        )
        getViewModel().currentUserStatus.observe(
            this,
            ProfileResourceObserver(this, 1),
        )
        // The load is requested only after both observers are attached.
        getViewModel().loadUserStatus()
    }

    override fun showProfileHeader(
        profilePicture: String?,
        nameToDisplay: String,
    ) {
        // The same name goes to both the small toolbar title and the large header name.
        binding.nameSmall.text = nameToDisplay
        binding.motionLayout.tvName.text = nameToDisplay
        binding.motionLayout.ivProfile.bordeProfileByTier(profilePicture, R.drawable.bg_placeholder_smile)
    }

    // Hides the profile content behind the locked view and disables the counters.
    override fun refreshContent() {
        binding.viewPager.hide()
        binding.containerLocked.show()
        binding.motionLayout.apply {
            // Clearing all four listeners stops the follower and following counters from
            // responding while the profile is locked. The events counter is hidden instead.
            partialDataProfile.tvFollowers.setOnClickListener(null)
            partialDataProfile.tvFollowersCount.setOnClickListener(null)
            partialDataProfile.tvFollowing.setOnClickListener(null)
            partialDataProfile.tvFollowingCount.setOnClickListener(null)
            partialDataProfile.tvEvents.hide()
            partialDataProfile.tvEventsCount.hide()
        }
    }

    override fun showProfile(user: UserProfileEntity) {
        binding.nameSmall.text = user.fullName
        binding.motionLayout.apply {
            // When nullIfEmpty yields null for the cover, the placeholder banner drawable is
            // loaded instead.
            ivBanner.loadCoverForVisitor(
                user.coverPicture.nullIfEmpty() ?: R.drawable.bg_placeholder_banner,
                R.color.colorBackgroundPicture,
            )
            ivProfile.bordeProfileByTier(user.profilePicture, R.drawable.bg_placeholder_smile)
            // A null or empty picture clears the click listener, which removes any listener set by
            // an earlier call. Otherwise a tap is handled by SellerProfileClickListener with code
            // 0.
            if (user.profilePicture.isNullOrEmpty()) {
                ivProfile.setOnClickListener(null)
            } else {
                binding.motionLayout.ivProfile.setOnClickListener(
                    SellerProfileClickListener(
                        this@SellerProfileAsVisitorActivity,
                        user,
                        0,
                    ),
                )
            }
            tvName.text = user.fullName
            tvBelowBigName.visibility = View.VISIBLE
            tvName.setTypeFace(this@SellerProfileAsVisitorActivity)

            // A null following value is passed as false.
            bindFollowButton(btnFollow, partialDataProfile.tvFollowersCount, user.following ?: false,
                user.isFollowPending, user.isPrivate)

            // Both buttons get their own drawable from separate createGradientBackground calls.
            btnSendMessage.background = createGradientBackground(user)
            btnFollow.background = createGradientBackground(user)

            // The button is hidden only when heBlockedMe is exactly true. Both null and false
            // leave it visible.
            btnSendMessage.isVisible = (user.heBlockedMe != true)

            if (user.badgeText != null) {
                // The colour is read as createGradientBackground reads it; with no first colour
                // the stroke is kept.
                user.gradientFirstColor?.toOpaqueColor()?.let { badgeColor ->
                    binding.motionLayout.ivProfile.strokeColor = ColorStateList.valueOf(badgeColor)
                    binding.tabLayout.setSelectedTabIndicatorColor(badgeColor)
                }

                // Only the badge branch sets these counter backgrounds and the white button text.
                // The else branch hides just the badge views.
                binding.motionLayout.partialDataProfile.tvFollowersCount.background =
                    AppCompatResources.getDrawable(
                        this@SellerProfileAsVisitorActivity,
                        R.drawable.bg_data_profile_100k
                    )
                binding.motionLayout.partialDataProfile.tvFollowingCount.background =
                    AppCompatResources.getDrawable(
                        this@SellerProfileAsVisitorActivity,
                        R.drawable.bg_data_profile_100k
                    )
                binding.motionLayout.partialDataProfile.tvEventsCount.background =
                    AppCompatResources.getDrawable(
                        this@SellerProfileAsVisitorActivity,
                        R.drawable.bg_data_profile_100k
                    )
                binding.motionLayout.btnSendMessage.setTextColor(android.graphics.Color.WHITE)
                binding.motionLayout.btnFollow.setTextColor(android.graphics.Color.WHITE)

                binding.motionLayout.tvBadge.text = user.badgeText
                binding.motionLayout.containerBadge.background = createGradientBackground(user)
                binding.motionLayout.containerBadge.visibility = View.VISIBLE
                binding.motionLayout.ivBadge.visibility = View.VISIBLE
            } else {
                binding.motionLayout.containerBadge.visibility = View.GONE
                binding.motionLayout.ivBadge.visibility = View.GONE
            }

            // The warning dialog appears on top of an already filled profile. The header and
            // buttons are still bound afterwards.
            if (user.heBlockedMe == true) {
                val message = getString(R.string.content_error)
                showWarningDialog(message)
            }
            bindActionButtons(binding.motionLayout.btnSendMessage, binding.moreButton, user)
        }

        binding.shareButton.setOnClickListener(SellerProfileClickListener(user, this))

        binding.motionLayout.partialDataProfile.apply {
            // The event count is widened to Long to match the other counters. A null count is
            // passed through as null.
            tvEventsCount.text = roundCount(user.eventCount?.toLong())
            tvFollowingCount.text = roundCount(user.followingCount)
            tvFollowersCount.text = roundCount(user.followersCount)

            // Content is locked only for a private profile the visitor does not fully follow. For
            // example, isPrivate true with following false locks it, and so does following true
            // with a pending request. isPrivate true with following null and no pending request
            // unlocks it, because null is not equal to false.
            if (user.isPrivate == true &&
                (user.following == false || user.isFollowPending)
            ) {
                refreshContent()
            } else {
                // Each follower or following label and count gets its own
                // SellerProfileClickListener code, from 2 to 5.
                binding.motionLayout.partialDataProfile.tvFollowers.setOnClickListener(
                    SellerProfileClickListener(this@SellerProfileAsVisitorActivity, user, 2),
                )
                binding.motionLayout.partialDataProfile.tvFollowersCount.setOnClickListener(
                    SellerProfileClickListener(this@SellerProfileAsVisitorActivity, user, 3),
                )
                binding.motionLayout.partialDataProfile.tvFollowing.setOnClickListener(
                    SellerProfileClickListener(this@SellerProfileAsVisitorActivity, user, 4),
                )
                binding.motionLayout.partialDataProfile.tvFollowingCount.setOnClickListener(
                    SellerProfileClickListener(this@SellerProfileAsVisitorActivity, user, 5),
                )

                // This undoes every visibility change made by refreshContent.
                binding.motionLayout.partialDataProfile.tvEvents.show()
                binding.motionLayout.partialDataProfile.tvEventsCount.show()
                binding.viewPager.show()
                binding.containerLocked.hide()
                // The tabs are attached to the pager before its adapter is set. A new adapter
                // built from the user id replaces any previous one on every unlocked bind.
                binding.tabLayout.attachTabs(binding.viewPager)
                val pagerAdapter = UserProfilePagerAdapter(this@SellerProfileAsVisitorActivity, user.id)
                binding.viewPager.adapter = pagerAdapter
            }
        }
    }

    /**
     * Opens FollowActivity for the given user, passing false and the private-mode flag in that
     * order.
     */
    override fun openProfile(
        userId: String,
        isPrivateMode: Boolean,
    ) {
        startActivity(
            FollowActivity.createIntent(
                this,
                userId,
                false,
                isPrivateMode,
            ),
        )
    }
}
