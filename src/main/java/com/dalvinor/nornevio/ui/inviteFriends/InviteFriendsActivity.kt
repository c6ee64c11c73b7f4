/*
 * Shows the invite-friends screen: it logs a screen-view analytics event, binds the layout's views
 * by hand into a SocialLinksBinding, and starts contact loading only once READ_CONTACTS is
 * granted. If the permission is not yet held, onCreate shows an AppBottomSheetDialog with confirm
 * and reject listeners instead of calling init. A later permission result with request code 201
 * that contains a grant calls init. init registers the view-model observers, loads contacts
 * through the content resolver and attaches the search and continue listeners. It reads binding,
 * so it must only run after onCreate has assigned it.
 */
package com.dalvinor.nornevio.ui.inviteFriends

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import analytics.AnalyticsHolder
import app.belnonia.holders.BaseBottomSheetActivity
import app.util.BundleFactory
import app.ui.callbacks.ActivityResultDispatcher
import invite.InviteFriendsClickListener
import invite.InviteFriendsViewModel
import invite.InviteObserver
import invite.ViewModelFactoryProvider
import app.chat.SearchQueryListener
import viewbinding.SocialLinksBinding

class InviteFriendsActivity : BaseBottomSheetActivity() {

    /**
     * Assigned in onCreate only after all five views are found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SocialLinksBinding

    override fun finish() {
        super.finish()
        // Applied after super.finish so this exit animation replaces the default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
    }

    val viewModel: InviteFriendsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    /**
     * Registered as a property initializer, so it is set up during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { ActivityResultDispatcher(this, 8).onActivityResult(it) }
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_invitar_amigos")

        AnalyticsHolder.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Views are bound by hand; a missing one aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_invite_friends, null, false)
        // Holds the id of the view being looked up, advanced after each successful find, so a null
        // lookup leaves it naming that view; for example, a missing btnContinue leaves
        // R.id.btnContinue here.
        var missingId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnClose)
        if (btnClose != null) {
            missingId = R.id.btnContinue
            val btnContinue = ViewBindings.findChildViewById<Button>(view, R.id.btnContinue)
            if (btnContinue != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.searchView
                    val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
                    if (searchView != null) {
                        missingId = R.id.tvTitleToolbar
                        val tvTitleToolbar = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleToolbar)
                        if (tvTitleToolbar != null) {
                            // The layout root is cast to LinearLayout, so any other root type
                            // throws ClassCastException here.
                            binding = SocialLinksBinding(
                                view as LinearLayout,
                                btnClose,
                                btnContinue,
                                recyclerView,
                                searchView,
                                tvTitleToolbar,
                                1
                            )
                            setContentView(binding.root)

                            // Attached before the permission check, so the close button works
                            // whether or not contacts access is granted.
                            binding.btnClose.setOnClickListener(InviteFriendsClickListener(this, 0))

                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS)
                                == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Permission already held: no dialog is shown and contacts load at
                                // once.
                                init()
                            } else {
                                val title = getString(R.string.privacy_and_policy_contact_title)
                                val message = getString(R.string.privacy_and_policy_contact)
                                val negative = InviteFriendsClickListener(this, 1)
                                val negativeText = getString(R.string.rejected)
                                val positive = InviteFriendsClickListener(this, 2)
                                val positiveText = getString(R.string.confirm)
                                val dialog = AppBottomSheetDialog()
                                // The dialog takes its texts and options from its arguments
                                // bundle, while its listeners are set as properties.
                                val arguments = BundleFactory.bundleOf("title", title, "message", message)
                                arguments.putBoolean("show_warning_image", false)
                                arguments.putString("positive_text", positiveText)
                                arguments.putString("negative_text", negativeText)
                                dialog.arguments = arguments
                                dialog.positiveListener = positive
                                dialog.negativeListener = negative
                                dialog.isCancelable = true
                                dialog.show(supportFragmentManager, null)
                                // Kept in the inherited bottomSheet property, which the activities
                                // on this base also use to dismiss an open sheet.
                                bottomSheet = dialog
                            }
                            // Reached only when every view was found, so the throw below is
                            // skipped.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Called either from onCreate with the permission held or from onRequestPermissionsResult
     * after a grant. Each call adds new observers and listeners.
     */
    fun init() {
        viewModel.contactsLiveData.observe(this, InviteObserver(this, 0))
        viewModel.loadContacts(contentResolver)
        (binding.searchView as SearchView).setOnQueryTextListener(SearchQueryListener(this, 2))
        viewModel.pageLiveData.observe(this, InviteObserver(this, 1))

        binding.btnContinue.setOnClickListener(InviteFriendsClickListener(this, 3))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        if (requestCode != 201) {
            return
        }

        // One grant anywhere in the array is enough. For example, [DENIED, GRANTED] runs init,
        // while an empty array from a cancelled request does not.
        if (grantResults.isNotEmpty() &&
            grantResults.contains(PackageManager.PERMISSION_GRANTED)
        ) {

            init()
        } else {
            Log.i("onRequestPermissionsResult", "else")
        }
    }
}
