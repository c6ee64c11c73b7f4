/*
 * Shows one user's profile in a bottom-sheet activity. onCreate reads the user id from the intent,
 * connects the view model's LiveData to handlers, draws a first header from intent extras and asks
 * the subclass to load the profile. Profile results pass through handleProfileResource, which
 * controls the loading dialog and calls showProfile. Follow results rebind the follow button,
 * report results refresh the content and block results reload the profile. Subclasses supply the
 * layout and the load, show and refresh steps, and reuse the shared helpers for buttons, error
 * sheets and the gradient background.
 */
package app.ui.userdetail

import app.util.toOpaqueColor
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.artistdetail.NotificationFollowClickListener
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity

abstract class BaseUserProfileActivity : BaseBottomSheetActivity() {
    /**
     * Scoped to this activity's ViewModelStore and created lazily on first access through
     * getViewModel.
     */
    @JvmField
    val viewModel = ViewModelLazy(
        UserProfileViewModel::class,
        { this.viewModelStore },
        { this.defaultViewModelProviderFactory },
        { this.defaultViewModelCreationExtras }
    )

    /**
     * Stays true until the first successful profile result, so the blocking loading dialog is
     * shown only for later reloads, such as the one after a block result.
     */
    var firstLoad = true

    /**
     * Called once at the start of onCreate. loadProfile is called once after setup and again each
     * time blockUserLiveData reports success.
     */
    abstract fun createContentView(): View
    abstract fun loadProfile(userId: String)
    abstract fun showProfileHeader(profilePic: String?, fullName: String)
    abstract fun refreshContent()
    abstract fun showProfile(profile: UserProfileEntity)

    fun getViewModel(): UserProfileViewModel {
        return viewModel.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(createContentView())

        val userId = intent.getStringExtra("user_id")

        // Without a user id nothing can load. A non-cancelable sheet is shown whose confirm button
        // finishes the activity, and the early return leaves the observers unset.
        if (userId == null) {
            showBottomSheet(
                title = getString(R.string.error_default_message),
                message = null,
                showWarningImage = false,
                positiveAction = getString(R.string.confirm),
                negativeAction = null,
                positiveClickListener = android.content.DialogInterface.OnClickListener { _, _ -> finish() },
                negativeClickListener = null,
                cancelable = false
            )
            return
        }

        val viewModel = getViewModel()
        // The user_role extra and its Role lookup must both be non-null, or the !! throws inside
        // onCreate.
        val role = Role.getEnum(intent.getStringExtra("user_role")!!)!!
        // Set before the observers and loadProfile, so the id is in place before any load starts.
        viewModel.userId = userId

        // Setup observers
        viewModel.blockLiveData.observe(this) { resource ->
            handleProfileResource(resource as Resource<*>)
        }

        // Only a successful report refreshes the subclass content. Loading and error states of
        // reports are ignored here.
        viewModel.reportLiveData.observe(this) { resource ->
            if (resource is Resource.Success<*>) {
                refreshContent()
            }
        }

        // A successful block result reloads the profile, so its blocked flag and action buttons
        // are bound again.
        viewModel.blockUserLiveData.observe(this) { resource ->
            if (resource is Resource.Success<*>) {
                loadProfile(userId)
            }
        }

        // The header is drawn from intent extras before the load, and a missing full_name is shown
        // as an empty string.
        showProfileHeader(intent.getStringExtra("profile_pic"), intent.getStringExtra("full_name").orEmpty())
        loadProfile(userId)
    }

    /**
     * Success must carry a non-null UserProfileEntity, or the cast throws. Error must carry an
     * errorType. Its warning sheet cannot be cancelled, and its confirm button finishes the
     * activity.
     */
    fun handleProfileResource(resource: Resource<*>) {
        if (resource is Resource.Loading) {
            if (!firstLoad) {
                showLoading(null)
            }
        } else if (resource is Resource.Success) {
            dismissLoading()
            val profile = resource.data!! as UserProfileEntity
            showProfile(profile)
            firstLoad = false
        } else if (resource is Resource.Error) {
            showBottomSheet(
                title = resource.errorType!!.toMessage(this),
                message = null,
                showWarningImage = true,
                positiveAction = getString(R.string.confirm),
                negativeAction = null,
                positiveClickListener = android.content.DialogInterface.OnClickListener { _, _ -> finish() },
                negativeClickListener = null,
                cancelable = false
            )
        }
    }

    fun handleFollowResource(
        followButton: Button,
        followersTextView: TextView,
        resource: Resource<*>,
        following: Boolean?
    ) {
        // Every non-Loading result, Error included, must carry Boolean data, because the button is
        // rebound from that data before any error sheet appears. isUpdate is true only when both
        // the data and following are true. Data true with following null gives Unfollow; data true
        // with following true gives Pending.
        if (resource !is Resource.Loading) {
            val isFollowing = resource.data!! as Boolean
            val isUpdate = isFollowing && following == true

            bindFollowButton(followButton, followersTextView, isFollowing, isUpdate, following)
        }

        // Errors get a cancelable sheet. Confirm only closes it, and retry calls refreshContent
        // whatever the error type.
        if (resource is Resource.Error) {
            showBottomSheet(
                title = resource.errorType!!.toMessage(this),
                message = null,
                showWarningImage = false,
                positiveAction = getString(R.string.confirm),
                negativeAction = getString(R.string.retry_),
                positiveClickListener = android.content.DialogInterface.OnClickListener { _, _ -> },
                negativeClickListener = android.content.DialogInterface.OnClickListener { _, _ ->
                    when (resource.errorType) {
                        else -> refreshContent()
                    }
                },
                cancelable = true
            )
        }
    }

    fun bindFollowButton(
        followButton: Button,
        followersTextView: TextView,
        isFollowing: Boolean,
        isUpdate: Boolean,
        following: Boolean?
    ) {
        // Check if accepting follow request
        val followRequestId = intent.getStringExtra("follow_request_id")
        // A non-empty follow_request_id extra takes priority over the follow state. The button
        // reads Accept, and its click goes to NotificationFollowClickListener.
        if (!followRequestId.isNullOrEmpty()) {
            followButton.setText(R.string.accept)
            followButton.setOnClickListener(
                NotificationFollowClickListener(
                    this,
                    followRequestId,
                    followButton,
                    followersTextView,
                    isFollowing,
                    isUpdate,
                    following,
                    1
                )
            )
        }
        else if (isFollowing) {
            followButton.setText(
                if (isUpdate) R.string.pending else R.string.unfollow
            )
            // The two FollowButtonClickListener calls differ only in argument order, which selects
            // different constructor overloads. Keep the order when editing.
            followButton.setOnClickListener(
                FollowButtonClickListener(
                    followButton,
                    this,
                    following,
                    followersTextView
                )
            )
        } else {
            followButton.setText(R.string.follow)
            followButton.setOnClickListener(
                FollowButtonClickListener(
                    followButton,
                    following,
                    this,
                    followersTextView
                )
            )
        }
    }

    fun bindActionButtons(
        actionBtn: AppCompatButton,
        blockReportBtn: ImageButton,
        profile: UserProfileEntity
    ) {
        // The main button is bound only while it is visible. It reads Unblock when blocked is
        // true, and Send message when blocked is false or null. The image button is always bound.
        // The two BlockReportClickListener calls pick overloads by argument order.
        if (actionBtn.isVisible) {
            actionBtn.setText(if (profile.blocked == true) R.string.unblock else R.string.send_message)
            actionBtn.setOnClickListener(BlockReportClickListener(profile, this))
        }
        blockReportBtn.setOnClickListener(BlockReportClickListener(this, profile))
    }

    /**
     * Shows the app's bottom sheet ([bottomSheet]) with these texts. A tap on either action closes
     * the sheet and then runs that action's listener.
     */
    fun showBottomSheet(
        title: String?,
        message: String?,
        showWarningImage: Boolean,
        positiveAction: String?,
        negativeAction: String?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelable: Boolean
    ) {
        val dialog = AppBottomSheetDialog()
        dialog.arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
            putBoolean("show_warning_image", showWarningImage)
            putString("positive_text", positiveAction)
            putString("negative_text", negativeAction)
        }
        // A null listener leaves that action unset. Otherwise the wrapper dismisses the sheet
        // first and then passes the inner dialog and BUTTON_POSITIVE to the listener.
        dialog.positiveListener = positiveClickListener?.let { listener ->
            View.OnClickListener {
                dialog.dismiss()
                listener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE)
            }
        }
        dialog.negativeListener = negativeClickListener?.let { listener ->
            View.OnClickListener {
                dialog.dismiss()
                listener.onClick(dialog.dialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }
        dialog.isCancelable = cancelable
        dialog.show(supportFragmentManager, null)
        // Only the most recently shown sheet is kept in bottomSheet.
        bottomSheet = dialog
    }

    /**
     * Hides the dialog opened by showLoading. Called when a profile load succeeds.
     */
    fun dismissLoading() = dismissLoadingDialog()

    /** The profile loaded by the view model: shown, or its error reported. */
    fun onObservedProfile(resource: Resource<*>) = handleProfileResource(resource)

    /** Opens the followers ([isPrivateMode] false) or following list of the user [userId]. */
    open fun openProfile(userId: String, isPrivateMode: Boolean) {
        startActivity(FollowActivity.createIntent(this, userId, false, isPrivateMode))
    }

    /** Lets the system bars' insets pad [root], the screen's root layout. */
    fun applyInsetsToParent(root: View) = applyWindowInsets(root as ViewGroup)

    companion object {
        const val DEFAULT_FLAG = 0

        // Helper function to create gradient background
        fun createGradientBackground(profile: UserProfileEntity): GradientDrawable {
            // Both colours missing gives solid black. Only the second missing uses the first
            // colour at both ends, and only the first missing the second.
            val colors = if (profile.gradientSecondColor == null && profile.gradientFirstColor == null) {
                intArrayOf(Color.BLACK, Color.BLACK)
            } else if (profile.gradientSecondColor == null) {
                val colour = profile.gradientFirstColor!!.toOpaqueColor()
                intArrayOf(colour, colour)
            } else {
                intArrayOf(
                    (profile.gradientFirstColor ?: profile.gradientSecondColor)!!.toOpaqueColor(),
                    profile.gradientSecondColor!!.toOpaqueColor()
                )
            }

            // Painted left to right, with a corner radius of 50 pixels.
            return GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setColors(colors)
                cornerRadius = 50f
            }
        }
    }
}
