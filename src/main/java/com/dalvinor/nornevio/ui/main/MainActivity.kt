/*
 * Runs the main screen of a signed-in session. It binds its layout by hand, hosts the five tabs in
 * a ViewPager2 that only the bottom navigation and selectTab can change, and can show a fragment
 * in a container over the pager. setupViews logs the login, wires the toolbar buttons, sets up the
 * unread and notification observers, and asks for notification permission. It then routes a stored
 * deep link or the launching notification's extras, and calls handleStartup only when neither
 * leads anywhere. The push receiver is registered only between onStart and onStop. bindUser loads
 * the avatar and sends an incomplete profile to the screen that completes it.
 */
package com.dalvinor.nornevio.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.remote.UnreadNotificationResponse
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.more.MoreFragment
import com.dalvinor.nornevio.ui.main.news.NewsFragment
import com.dalvinor.nornevio.ui.chat.ConversationActivity
import com.dalvinor.nornevio.ui.search.SearchActivity
import com.dalvinor.nornevio.ui.profile.EditProfileActivity
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity
import app.ui.callbacks.ActivityResultDispatcher
import app.ui.widgets.AlertSheetBuilder
import app.nornevio.callbacks.MultiActionCallback
import analytics.AnalyticsHolder
import app.nornevio.main.MainActivityObserver
import app.nornevio.main.MainNavigationListener
import app.nornevio.main.MainToolbarClickListener
import app.nornevio.main.MainUnreadObserver
import app.nornevio.main.MainTabsPagerAdapter
import app.nornevio.main.PushNotificationReceiver
import app.nornevio.main.SessionActivity
import app.nornevio.main.UnreadCallback
import kotlinx.coroutines.launch
import events.EventIntents
import app.tickets.NavigationHelper
import viewbinding.MultiLayoutBinding
import viewbinding.ScreenBinding
import app.ui.adapters.ClickRouter
import app.notification.NotificationViewModel
import settings.NotificationRouter

class MainActivity : SessionActivity() {

    /**
     * Scoped to this activity; getMainViewModel hands out this same instance.
     */
    private val notificationViewModel: NotificationViewModel by viewModels()
    lateinit var binding: ScreenBinding

    lateinit var adapterViewPager: MainTabsPagerAdapter
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The fragment shown in the container over the pager, or null while the pager is visible;
     * selectTab and closeOverlay both read it.
     */
    @JvmField var currentFragment: Fragment? = null
    /**
     * Registered in onStart and removed in onStop, so local push broadcasts reach it only while
     * the activity is visible.
     */
    val pushReceiver = PushNotificationReceiver(this, 2)

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so notification state is refreshed each time the user comes back
        // to this screen.
        getMainViewModel().refreshNotifications(false)
    }

    override fun onStart() {
        super.onStart()
        // LocalBroadcastManager only delivers broadcasts sent within this app's process with the
        // "push_notification" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            pushReceiver, IntentFilter("push_notification")
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
    }

    override fun createLayout(): LinearLayout {
        // Registered during layout creation, before the activity is started, as
        // registerForActivityResult requires; each result gets a new ActivityResultDispatcher.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { ActivityResultDispatcher(this, 10).onActivityResult(it) }
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Returns Nothing, so each lookup below either yields a non-null view or throws with the
        // missing ID's name.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottomNavigation)
            ?: missing(R.id.bottomNavigation)
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentContainer)
            ?: missing(R.id.fragmentContainer)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbarMainContainer)
            ?: missing(R.id.toolbarMainContainer)
        val toolbarMainContainer = MultiLayoutBinding.bind(toolbarView)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: missing(R.id.viewPager)

        // The casts in this class treat firstView as the bottom navigation, secondView as the
        // fragment container, thirdView as the toolbar binding and placeholderView as the pager.
        binding = ScreenBinding(view as LinearLayout, bottomNavigation, fragmentContainer, toolbarMainContainer, viewPager, 4)
        return binding.linearContainer
    }

    override fun setupViews() {
        // May be null; the login event below still logs a method, and omits the user ID and status
        // parameters when they are missing.
        val user = AppPreferences.getUser(this)

        AnalyticsHolder.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
            if (user != null) param("app_user_id", user.id)
            // "google" is logged whenever the stored user has a googleId, and "credentials"
            // otherwise, including when there is no user at all.
            param("app_login_method", if (user?.googleId != null) "google" else "credentials")
            user?.status?.let { param("app_login_status", it) }
        }

        binding.run {
            val toolbar = thirdView as MultiLayoutBinding
            (toolbar.ivProfile as ShapeableImageView).setOnClickListener(ClickRouter(29, this@MainActivity, user))
            (toolbar.btnMyTickets as ImageButton).setOnClickListener(MainToolbarClickListener(this@MainActivity, 0))
            (toolbar.btnConversation as ImageButton).setOnClickListener(MainToolbarClickListener(this@MainActivity, 1))
            (toolbar.btnNotification as ImageButton).setOnClickListener(MainToolbarClickListener(this@MainActivity, 2))
            (placeholderView as ViewPager2).isUserInputEnabled = false

            adapterViewPager = MainTabsPagerAdapter(this@MainActivity)
            (placeholderView as ViewPager2).adapter = adapterViewPager

            (firstView as BottomNavigationView).setOnNavigationItemSelectedListener(
                MainNavigationListener(this@MainActivity)
            )
        }

        onBackPressedDispatcher.addCallback(onBackPressed = { MultiActionCallback(15, this@MainActivity)(this) })

        getViewModel().unreadCount.observe(this, MainUnreadObserver(this, 1))
        getViewModel().attendResult.observe(this, MainActivityObserver(this, 1))

        // Read once into a local, so the coroutine keeps using this instance.
        val eventViewModel = getViewModel()
        // Runs in the activity's lifecycle scope, so it stops when the activity is destroyed.
        lifecycleScope.launch { eventViewModel.syncUnread(this@MainActivity) }

        getMainViewModel().notificationResult.observe(this, MainActivityObserver(this, 1))
        // The back end tells only whether there are unread notifications: the badge then counts one.
        getMainViewModel().notificationResult.observe(this) { result ->
            val unread = ((result as? Resource.Success<*>)?.data as? UnreadNotificationResponse) ?: return@observe
            // For example, a response with haveUnreadNotifications true sets unreadMessages to 1,
            // and MainUnreadObserver then receives 1 from the observer below.
            getMainViewModel().unreadMessages.value = if (unread.haveUnreadNotifications) 1 else 0
        }
        getMainViewModel().unreadMessages.observe(this, MainUnreadObserver(this, 0))
        getMainViewModel().profileNavigation.observe(this, MainActivityObserver(this, 0))

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // From API 33 the runtime POST_NOTIFICATIONS permission can be requested, here with
        // request code 200. Older versions have no such request, so a bottom sheet offers the
        // app's notification settings instead.
        if(!notificationManager.areNotificationsEnabled()) {
            if(Build.VERSION.SDK_INT >= 33) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 200
                )
            } else {
                // Declared before the builder so the button handlers, which run later, can dismiss
                // the sheet returned by the builder block.
                var dialog: AppBottomSheetDialog? = null
                dialog = AlertSheetBuilder(this).run {
                    setTitle(R.string.enable_notification_title)
                    setMessage(R.string.enable_notification_description)
                    setPositiveButton(R.string.open_settings) { _ ->
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                    startActivity(this)
                                }
                        dialog?.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { _ ->
                        dialog?.dismiss()
                    }
                    // The sheet cannot be dismissed by tapping outside it, so only its two buttons
                    // close it.
                    cancelable = false
                    show(supportFragmentManager)
                }
            }
        }

        // Routing happens only when the user has a gender and a non-blank phone number.
        if (user?.gender != null && !user.phoneNumber.isNullOrBlank()) {
            val deeplink = AppPreferences.getDeeplink(this)
            val uri = Uri.parse(deeplink ?: "")
            // The stored link is cleared before any routing, so it is used at most once. A null
            // link parses as an empty URI and then falls through to the notification branch.
            AppPreferences.setDeepLink(this, null)

            // A pending deep link wins; otherwise follow whatever the launching notification points to
            var isDeeplinkConsumed = false
            if (!deeplink.isNullOrEmpty()) {
                // The checks run in order, so the first match wins. For example, a path such as
                // /event/42 with seller_id=7 opens event "42" with seller "7". Any path containing
                // "event", including "events", also takes that branch.
                if (uri.path?.contains("novedad") == true) {
                    val newsId = uri.lastPathSegment!!
                    val intent = NavigationHelper.newsIntent(this, newsId, null)
                    startActivity(intent)
                    isDeeplinkConsumed = true
                } else if (uri.path?.contains("event") == true) {
                    val eventId = uri.lastPathSegment!!
                    val sellerId = uri.getQueryParameter("seller_id")
                    val intent = EventIntents.newIntent(this, eventId, sellerId)
                    startActivity(intent)
                    isDeeplinkConsumed = true
                } else if (uri.path?.contains("artists") == true || uri.path?.contains("user") == true) {
                    val userId = uri.lastPathSegment!!
                    getMainViewModel().openProfile(userId)
                    isDeeplinkConsumed = true
                }
            } else {
                // The notification is marked read before deciding where to go, whether or not
                // anything below can be opened.
                val notificationId = intent.getStringExtra("notification_id")
                if (!notificationId.isNullOrEmpty()) {
                    getMainViewModel().markNotificationRead(notificationId)
                }

                // An intent built from the extras takes priority; otherwise a user_id or, failing
                // that, an artist_id extra opens a profile.
                val notificationIntent = NotificationRouter.buildIntentFromExtras(this, intent)
                if (notificationIntent != null) {
                    startActivity(notificationIntent)
                    isDeeplinkConsumed = true
                } else {
                    val userId =
                        intent.getStringExtra("user_id") ?: intent.getStringExtra("artist_id")
                    if (userId != null) {
                        getMainViewModel().openProfile(userId)
                        isDeeplinkConsumed = true
                    } else if (notificationId != null) {
                        val title = getString(R.string.content_error)
                        val positiveText = getString(R.string.confirm)
                        val dialog = AppBottomSheetDialog()
                        dialog.arguments = Bundle().apply {
                            putString("title", title)
                            putString("message", null)
                            putBoolean("show_warning_image", true)
                            putString("positive_text", positiveText)
                            putString("negative_text", null)
                        }
                        dialog.positiveListener = MainToolbarClickListener(this, 4)
                        dialog.negativeListener = null
                        dialog.isCancelable = true
                        dialog.show(supportFragmentManager, null)
                        isDeeplinkConsumed = true
                    }
                }
            }
            if (!isDeeplinkConsumed) {
                // Runs only when neither the stored link nor the notification opened anything.
                getMainViewModel().handleStartup(null, true)
            }
        }
    }

    override fun bindUser(user: UserEntity) {
        binding.run {
            val toolbar = thirdView as MultiLayoutBinding
            com.bumptech.glide.f_2.I(
                toolbar.ivProfile as ShapeableImageView, user.profilePicture, R.drawable.bg_placeholder_smile, false, 12
            )

            // Users without a gender complete their profile first, except for the exempt roles
            var openedEditProfile = false
            // Only roles other than User and Artist are sent to complete their gender. At most one
            // screen opens per call. For example, an Artist with no gender and a blank phone
            // number goes to phone verification, while an Admin-like role in the same state goes
            // only to EditProfile.
            if (user.gender == null) {
                val isUserOrArtist = when (user.role) {
                    Role.User, Role.Artist -> true
                    else -> false
                }

                if (!isUserOrArtist) {
                    startActivity(Intent(
                        this@MainActivity, EditProfileActivity::class.java
                    ).apply {
                        putExtra("complete_gender", true)
                    })
                    openedEditProfile = true
                }
            }
            if (!openedEditProfile && user.phoneNumber.isNullOrBlank()) {
                startActivity(Intent(this@MainActivity, PhoneVerificationActivity::class.java))
            }
        }
    }

    fun getMainViewModel(): NotificationViewModel {
        return notificationViewModel
    }

    /** Opens the search screen (home and events search boxes). */
    fun openSearch() {
        startActivity(Intent(this, SearchActivity::class.java))
    }

    /** Opens the conversations list (toolbar messages button). */
    fun openConversations() {
        startActivity(Intent(this, ConversationActivity::class.java))
    }

    /**
     * Removes the screen shown over the pager, if any, and shows the pager again. Returns whether
     * there was one.
     */
    fun closeOverlay(): Boolean {
        val overlay = currentFragment ?: return false
        currentFragment = null
        // The isAdded check skips removal for a fragment that is not attached, and commitNow
        // removes the fragment at once, before the pager is made visible again.
        if (overlay.isAdded) supportFragmentManager.beginTransaction().remove(overlay).commitNow()
        (binding.secondView as FrameLayout).isVisible = false
        (binding.placeholderView as ViewPager2).isVisible = true
        return true
    }

    fun selectTab(fromButton: Boolean, index: Int, titleRes: Int?) {
        // Picking the tab that is already showing, with no overlay present, only notifies that
        // tab's fragment through onDone; for example, index 0 scrolls the home list to the top. An
        // index outside 0 to 4 throws.
        if (index == (binding.placeholderView as ViewPager2).currentItem && currentFragment == null) {
            val fragment: UnreadCallback = when (index) {
                0 -> adapterViewPager.homeFragment as HomeFragment
                1 -> adapterViewPager.eventsFragment as EventsFragment
                2 -> adapterViewPager.newsFragment as NewsFragment
                3 -> adapterViewPager.artistsFragment as ArtistsFragment
                4 -> adapterViewPager.moreFragment as MoreFragment
                else -> throw IllegalArgumentException("Invalid position $index")
            }
            fragment.onDone()
            return
        }

        (binding.placeholderView as ViewPager2).setCurrentItem(index, false)
        setToolbarState(fromButton, titleRes)
    }

    fun setToolbarState(fromButton: Boolean, titleRes: Int?) {
        binding.run {
            val toolbar = thirdView as MultiLayoutBinding
            // Toolbar-button navigation hides the whole toolbar. Otherwise a null titleRes shows
            // the logo, and any other value shows that string in place of the logo.
            if (fromButton) {
                toolbar.root.isVisible = false
                return@run
            }

            toolbar.root.isVisible = true
            toolbar.run {
                if (titleRes == null) {
                    (ivLogo as ImageView).isVisible = true
                    (tvTitleToolbar as TextView).isVisible = false
                } else {
                    (tvTitleToolbar as TextView).setText(titleRes)
                    (tvTitleToolbar as TextView).isVisible = true
                    (ivLogo as ImageView).isVisible = false
                }
            }
        }
    }


}
