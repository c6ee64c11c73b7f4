/*
 * Shows the signed-in user's own profile: the activity inflates a collapsing header with tabs,
 * binds each view by hand into binding objects, then fills them from the user stored in
 * AppPreferences. bindProfile maps one UserEntity onto the banner, avatar, names, badge, counters
 * and tab pager. onCreate calls it once with the stored user and attaches an observer to the view
 * model's loading state. onResume asks the view model to refresh each time the screen comes to the
 * front. The tabs and pager adapter are built only on the first bindProfile call, because later
 * calls find an adapter already present. createGradientBackground turns the user's optional
 * colours into the left-to-right gradient used by the edit button and the badge.
 */
package com.dalvinor.nornevio.ui.profile

import app.util.toOpaqueColor
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import analytics.AnalyticsHolder
import app.artistdetail.ActivityExtrasProvider
import app.artistdetail.ResourceObserver
import app.artistdetail.ToolbarOffsetListener
import app.artistdetail.ViewModelStoreProvider
import app.belnonia.holders.BaseBottomSheetActivity
import app.profile.ActivityProviderLambda
import app.profile.ProfileClickListener
import app.profile.ProfilePagerAdapter
import app.profile.ProfileViewModel
import app.profile.UserShareClickListener
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import app.ui.userdetail.formatResult
import utils.addVerifiedBadge
import app.util.attachTabs
import viewbinding.CollapsingTabsBinding
import viewbinding.ItemViewBinding
import viewbinding.MotionLayoutBinding

class ProfileActivity : BaseBottomSheetActivity() {
    /**
     * Assigned in onCreate before setContentView; bindProfile and the click wiring read it, so
     * neither may run before that assignment or the lateinit read throws.
     */
    lateinit var binding: CollapsingTabsBinding

    @JvmField val viewModelLazy = ViewModelLazy(
        ProfileViewModel::class,
        ViewModelStoreProvider(this, 21),
        ActivityProviderLambda(this),
        ActivityExtrasProvider(this, 21)
    )
    /**
     * Each read goes through the lazy, so the view model is created on first use and the same
     * instance is returned afterwards.
     */
    private val viewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 👉 Analytics pantalla MiCuenta
        AnalyticsHolder.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                // Logged on every onCreate, so an activity recreated by the system logs another
                // screen view.
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_mi_cuenta")
            }
        )

        // Inflated without a parent; the root is later cast to CoordinatorLayout, so the layout's
        // root element must be one.
        val view = layoutInflater.inflate(R.layout.activity_profile, null, false)

        // Binds the inflated layout by hand; a missing view fails with its resource name.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar)
            ?: missingView(view, R.id.appbar)
        val btnBack = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnBack)
            ?: missingView(view, R.id.btnBack)
        val btnShare = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnShare)
            ?: missingView(view, R.id.btnShare)
        val collapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolbar)
            ?: missingView(view, R.id.collapsingToolbar)
        val containerLocked = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerLocked)
            ?: missingView(view, R.id.containerLocked)
        // Kept as a plain View so the nested lookups below can search under it; it is cast to
        // ConstraintLayout once the MotionLayoutBinding is built.
        val motionView = ViewBindings.findChildViewById<View>(view, R.id.motionLayout)
            ?: missingView(view, R.id.motionLayout)
        val badgeContainer = ViewBindings.findChildViewById<LinearLayout>(motionView, R.id.badgeContainer)
            ?: missingView(motionView, R.id.badgeContainer)
        val badgeText = ViewBindings.findChildViewById<TextView>(motionView, R.id.badgeText)
            ?: missingView(motionView, R.id.badgeText)
        val btnEdit = ViewBindings.findChildViewById<AppCompatButton>(motionView, R.id.btnEdit)
            ?: missingView(motionView, R.id.btnEdit)
        // The three guidelines are looked up only to check that they exist; the results are
        // discarded, but a missing one still throws.
        ViewBindings.findChildViewById<Guideline>(motionView, R.id.guidelineBottomActionBar)
            ?: missingView(motionView, R.id.guidelineBottomActionBar)
        ViewBindings.findChildViewById<Guideline>(motionView, R.id.guidelineBottomBanner)
            ?: missingView(motionView, R.id.guidelineBottomBanner)
        ViewBindings.findChildViewById<Guideline>(motionView, R.id.guidelineBottomStatusBar)
            ?: missingView(motionView, R.id.guidelineBottomStatusBar)
        val ivBanner = ViewBindings.findChildViewById<ImageView>(motionView, R.id.ivBanner)
            ?: missingView(motionView, R.id.ivBanner)
        val ivProfile = ViewBindings.findChildViewById<ShapeableImageView>(motionView, R.id.ivProfile)
            ?: missingView(motionView, R.id.ivProfile)
        val motionRoot = motionView as ConstraintLayout
        val partialDataView = ViewBindings.findChildViewById<View>(motionView, R.id.partialDataProfile)
            ?: missingView(motionView, R.id.partialDataProfile)
        // The nested partial-data layout is wrapped by ItemViewBinding.bindTicket; its
        // contentView, extraView, containerView, footerView and countText are used below.
        val partialDataProfile = ItemViewBinding.bindTicket(partialDataView)
        val profileBadge = ViewBindings.findChildViewById<CardView>(motionView, R.id.profileBadge)
            ?: missingView(motionView, R.id.profileBadge)
        val tvBelowBigName = ViewBindings.findChildViewById<TextView>(motionView, R.id.tvBelowBigName)
            ?: missingView(motionView, R.id.tvBelowBigName)
        val tvNameBig = ViewBindings.findChildViewById<TextView>(motionView, R.id.tvNameBig)
            ?: missingView(motionView, R.id.tvNameBig)
        // Like the guidelines, these two views are only checked for presence.
        ViewBindings.findChildViewById<View>(motionView, R.id.viewLineBottom)
            ?: missingView(motionView, R.id.viewLineBottom)
        ViewBindings.findChildViewById<View>(motionView, R.id.viewStatusBar)
            ?: missingView(motionView, R.id.viewStatusBar)
        val motionBinding = MotionLayoutBinding(
            motionRoot, badgeContainer, badgeText, btnEdit, ivBanner, ivProfile,
            partialDataProfile, profileBadge, tvBelowBigName, tvNameBig
        )
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: missingView(view, R.id.tabLayout)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(view, R.id.toolbar)
        val tvNameSmall = ViewBindings.findChildViewById<TextView>(view, R.id.tvNameSmall)
            ?: missingView(view, R.id.tvNameSmall)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: missingView(view, R.id.viewPager)

        binding = CollapsingTabsBinding(
            view as CoordinatorLayout,
            appBar, btnBack, btnShare, collapsingToolbar,
            containerLocked, motionBinding, tabLayout, toolbar, tvNameSmall,
            viewPager, 2
        )

        // With the "refresh" extra set, the follow screen is opened at once for the stored user,
        // passing true where openFollowScreen passes showFollowers; if no user is stored the id is
        // an empty string. This activity still finishes its setup underneath.
        val refresh = intent.getBooleanExtra("refresh", false)
        if (refresh) {
            val userId = AppPreferences.getUser(this)?.id ?: ""
            startActivity(FollowActivity.createIntent(this, userId, false, true))
        }

        // Insets are applied to the root before it becomes the content view.
        applyWindowInsets(binding.rootView)
        setContentView(binding.root)

        // Each clickable view gets its own ProfileClickListener index, 0 for the back button
        // through 5 for the footer counter; ProfileClickListener decides what each index does.
        binding.backButton.setOnClickListener(ProfileClickListener(this, 0))
        (binding.bindingHolder as MotionLayoutBinding).btnEdit.setOnClickListener(ProfileClickListener(this, 1))
        (binding.bindingHolder as MotionLayoutBinding).partialDataProfile.contentView.setOnClickListener(ProfileClickListener(this, 2))
        ((binding.bindingHolder as MotionLayoutBinding).partialDataProfile.extraView as View).setOnClickListener(ProfileClickListener(this, 3))
        (binding.bindingHolder as MotionLayoutBinding).partialDataProfile.containerView.setOnClickListener(ProfileClickListener(this, 4))
        (binding.bindingHolder as MotionLayoutBinding).partialDataProfile.footerView.setOnClickListener(
            ProfileClickListener(
                this,
                5
            )
        )

        // Unlike the refresh branch above, a stored user is required here; a null from getUser
        // throws.
        bindProfile(AppPreferences.getUser(this)!!)

        viewModel.loadingState.observe(this, ResourceObserver(this, 21))

        (binding.topBar as AppBarLayout).addOnOffsetChangedListener(ToolbarOffsetListener(this, 1))

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one straight after onCreate.
        viewModel.refresh()
    }

    /**
     * Needs a stored user, as bindProfile does; the third createIntent argument is false in both
     * calls in this activity.
     */
    fun openFollowScreen(showFollowers: Boolean) {
        val userId = AppPreferences.getUser(this)!!.id
        startActivity(FollowActivity.createIntent(this, userId, false, showFollowers))
    }

    fun bindProfile(user: UserEntity) {
        // Used for the edit button at the end; the badge gets a second drawable built by its own
        // call further down.
        val gradient = createGradientBackground(user)
        (binding.bindingHolder as MotionLayoutBinding).apply {
            Glide.with(this@ProfileActivity)
                .load(user.banner)
                .placeholder(R.drawable.bg_placeholder_banner)
                .into(ivBanner)

            // Seller and Leader get a black avatar stroke, every other role white; the badge
            // branch below may replace it.
            ivProfile.strokeColor = ColorStateList.valueOf(
                if (user.role == Role.Seller || user.role == Role.Leader) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            )
            f_2.I(ivProfile, user.profilePicture, R.drawable.bg_placeholder_smile, false, 4)
            // Rebound on every call, so the listener holds the user passed in most recently.
            binding.icon.setOnClickListener(UserShareClickListener(user, this@ProfileActivity))

            // With no picture URL the avatar click is removed, so tapping it does nothing.
            if (user.profilePicture.isNullOrEmpty()) {
                ivProfile.setOnClickListener(null)
            } else {
                ivProfile.setOnClickListener(UserShareClickListener(this@ProfileActivity, user))
            }

            // The collapsed title and the large header name always show the same text.
            binding.titleText.text = user.nameToShow
            tvNameBig.text = user.nameToShow

            if (user.badgeText != null) {
                // This runs after the role-based stroke above, so a badge colour replaces the
                // black or white stroke. The colour is read the same way as in
                // createGradientBackground, and with no first colour the stroke is kept.
                user.gradientFirstColor?.toOpaqueColor()?.let { badgeColor ->
                    ivProfile.strokeColor = ColorStateList.valueOf(badgeColor)
                    (binding.tabs as TabLayout).setSelectedTabIndicatorColor(badgeColor)
                }
                (partialDataProfile.extraView as View).background =
                    AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.bg_data_profile_100k)
                // extraView, footerView and countText all get the bg_data_profile_100k background;
                // the else branch does not reset them, so a later bind without a badge keeps
                // whatever was set before.
                partialDataProfile.footerView.background =
                    AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.bg_data_profile_100k)
                partialDataProfile.countText.background =
                    AppCompatResources.getDrawable(this@ProfileActivity, R.drawable.bg_data_profile_100k)
                // The white edit text is likewise set only in this branch and never reset.
                btnEdit.setTextColor(Color.WHITE)
                badgeText.text = user.badgeText
                profileBadge.background = createGradientBackground(user)
                profileBadge.visibility = View.VISIBLE
                badgeContainer.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden badge takes no space in the header.
                profileBadge.visibility = View.GONE
                badgeContainer.visibility = View.GONE
            }

            // Seller and Leader always get the verified mark and the line under the name; other
            // roles get the mark only when isVerified is true, and null or false adds nothing.
            if (user.role == Role.Seller || user.role == Role.Leader) {
                tvBelowBigName.visibility = View.VISIBLE
                tvNameBig.addVerifiedBadge(this@ProfileActivity)
            } else {
                user.isVerified?.let {
                    if (it) {
                        tvNameBig.addVerifiedBadge(this@ProfileActivity)
                    }
                }
            }

            // Only the first bind builds tabs and adapter; the tab set follows the role at that
            // moment and is not rebuilt if a later user has another role.
            if ((binding.pagerView as ViewPager2).adapter == null) {
                // The tabs are linked to the pager first; the adapter is assigned only after every
                // tab has been added.
                val profileRole = user.role
                (binding.tabs as TabLayout).attachTabs(binding.pagerView as ViewPager2)
                // Type 0 for Seller or Leader, 1 for any other role; the titles below are chosen
                // from this type.
                val pagerAdapter = ProfilePagerAdapter(
                    this@ProfileActivity.supportFragmentManager,
                    this@ProfileActivity.lifecycle,
                    if (profileRole == Role.Seller || profileRole == Role.Leader)
                        0
                    else
                        1
                )

                // Type 0 gives four titles, so the tab mode is FIXED; type 1 adds favourite
                // sellers at index 3, making five titles, which is more than four, so the tabs
                // scroll.
                val tabTitles = when (pagerAdapter.type) {
                    0 -> listOf(
                        getString(R.string.nft_tickets),
                        getString(R.string.my_photos),
                        getString(R.string.my_top_five),
                        getString(R.string.reviews)
                    )

                    else -> listOf(
                        getString(R.string.nft_tickets),
                        getString(R.string.my_photos),
                        getString(R.string.my_top_five),
                        getString(R.string.favourite_sellers),
                        getString(R.string.reviews)
                    )
                }

                (binding.tabs as TabLayout).tabMode =
                    if (tabTitles.size > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED

                // Only the tab at index 0 is added as selected.
                tabTitles.forEachIndexed { index, title ->
                    (binding.tabs as TabLayout).addTab((binding.tabs as TabLayout).newTab().setText(title), index == 0)
                }

                (binding.pagerView as ViewPager2).adapter = pagerAdapter
            }

            // eventCount is nullable, so a null count reaches formatResult as null; footerView
            // shows the following count and extraView the followers count, the same views wired to
            // listeners 5 and 3.
            btnEdit.background = gradient
            (partialDataProfile.countText as TextView).text = user.eventCount?.toLong().formatResult()
            (partialDataProfile.footerView as TextView).text = user.followingCount.formatResult()
            (partialDataProfile.extraView as TextView).text = user.followersCount.formatResult()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Picks the two gradient ends from the user's optional colours, both converted through
         * toOpaqueColor. With both missing the result is solid black; with only the first colour
         * both ends use it; with a second colour the gradient runs from the first to the second,
         * or is solid in the second colour when the first is missing.
         */
        fun createGradientBackground(user: UserEntity): GradientDrawable {
            val colors = if (user.gradientSecondColor == null && user.gradientFirstColor == null) {
                intArrayOf(Color.BLACK, Color.BLACK)
            } else if (user.gradientSecondColor == null) {
                // The first colour cannot be null here, because the case with both missing is
                // handled by the previous branch.
                val firstColor = user.gradientFirstColor!!.toOpaqueColor()
                intArrayOf(
                    firstColor,
                    firstColor
                )
            } else {
                // In this branch the second colour is present, so when the first is null the
                // fallback makes both ends equal and the fill solid.
                val firstColor = (user.gradientFirstColor ?: user.gradientSecondColor)!!.toOpaqueColor()
                val secondColor = user.gradientSecondColor!!.toOpaqueColor()
                val colors = intArrayOf(
                    firstColor,
                    secondColor
                )
                colors
            }

            // Horizontal gradient with a 50 pixel corner radius; GradientDrawable takes pixels, so
            // the rounding does not scale with screen density.
            return GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setColors(colors)
                setCornerRadius(50f)
            }
        }
    }
}
