/*
 * Serves as the base screen for a signed-in user. Creation stops early when no user is stored;
 * otherwise it builds the subclass layout, logs the app opening and sends the messaging token
 * together with the access token to refreshProfile. Every resume rebinds the stored user, and
 * showLogoutDialog logs a screen view before showing a confirm-or-cancel sheet.
 */
package app.nornevio.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import analytics.AnalyticsHolder
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.widgets.AlertSheetBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences

abstract class SessionActivity : BaseBottomSheetActivity() {

    @get:JvmName("viewModelDelegate") private val viewModel: EventViewModel by viewModels()

    /**
     * onCreate is final, so subclasses hook in only through createLayout, setupViews and bindUser.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val storedUser = AppPreferences.getUser(this)
        // Without a stored user it returns before any layout is set, before setupViews runs and
        // before app_open is logged.
        if (storedUser == null) {
            showReLoginError()
            return
        }

        // The content view is set before setupViews, so the subclass can find its views there.
        setContentView(createLayout())
        setupViews()

        AnalyticsHolder.analytics.logEvent("app_open", Bundle())

        val currentViewModel = viewModel

        val currentUser = currentViewModel.getCurrentUser()
        // The token comes from the view model's user, which is separate from the preferences check
        // above.
        val token = (currentUser as UserEntity?)?.accessToken

        if (token != null) {
            // Envía el token de FCM junto con el token de acceso
            val firebaseMessaging = FirebaseMessaging.getInstance()
            val task = firebaseMessaging.token

            // refreshProfile runs only on success, and a failed token request goes unhandled here.
            task.addOnSuccessListener { firebaseToken ->
                currentViewModel.refreshProfile(token, firebaseToken)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val user = AppPreferences.getUser(this)
        // A missing user at resume skips bindUser and leaves the views as they were.
        if (user != null) {
            bindUser(user)
        }
    }

    abstract fun createLayout(): LinearLayout

    abstract fun setupViews()

    abstract fun bindUser(user: UserEntity)

    fun getViewModel(): EventViewModel = viewModel

    fun showLogoutDialog() {
        AnalyticsHolder.analytics.logEvent(
            "screen_view",
            android.os.Bundle().apply {
                putString(
                    "screen_name",
                    "app_screen_view_cerrar_sesion"
                )
            }
        )
        
        // The builder's setters return nothing, so each is called on it in turn.
        bottomSheet = AlertSheetBuilder(this).let { builder ->
            builder.setTitle(R.string.log_out)
            builder.setMessage(R.string.are_you_sure_to_logout)
            // The listeners differ only by index: 0 for confirm and 1 for cancel.
            builder.setPositiveButton(R.string.confirm, LogoutDialogClickListener(this, 0))
            builder.setNegativeButton(R.string.cancel, LogoutDialogClickListener(this, 1))
            // let returns the last expression, so bottomSheet gets the value that show returns.
            builder.show(supportFragmentManager)
        }
    }
}
