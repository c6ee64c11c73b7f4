/*
 * Base screen for an artist's profile. On creation it reads the artist id from the launching
 * intent, stores it in the shared ProfileViewModel, shows a header from intent extras and asks the
 * subclass to load the artist. Subclasses pass load and follow results back through handleResource
 * and bindFollowState, which update views and raise bottom-sheet dialogs for errors, each kept in
 * the inherited bottomSheet field. The companion holds stateless helpers that format handles and
 * bind text or link views, hiding any view whose data is empty. Every resume logs a screen-view
 * analytics event.
 */
package app.artistdetail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import analytics.AnalyticsHolder
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.adapters.ClickRouter
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog

abstract class ArtistBaseActivity : BaseBottomSheetActivity() {

    /**
     * Called in onCreate before any intent extra is read; its result becomes the content view.
     */
    abstract fun getContentView(): View
    /**
     * Called from onCreate only after viewModel.artistId has been set to the same id.
     */
    abstract fun loadArtist(artistId: String)
    abstract fun setupViews()
    abstract fun showArtist(artist: ArtistEntity)
    abstract fun showHeader(profilePic: String?, fullName: String)

    companion object {
        // Null or empty yields an empty string; otherwise the handle gains a leading at sign, so
        // "joe" becomes "@joe".
        fun formatHandle(handle: String?): String {
            return if (handle.isNullOrEmpty()) ""
            else "@$handle"
        }

        // 1 for web links, 2 for handles containing "@"
        fun classifyLink(link: String): Int {
            return when {
                link.startsWith("http://") ||
                        link.startsWith("https://") ||
                        link.startsWith("www.", true) ->
                    1

                link.contains("@") ->
                    2

                else ->
                    1
            }
        }

        // Non-empty data shows the view and wires onClick through InvokeClickListener. Empty data
        // hides the view with GONE and drops the listener, so a hidden view keeps no earlier
        // handler.
        fun bindClickable(textView: TextView, data: String, onClick: () -> Unit) {
            when (data.isNotEmpty()) {
                true -> {
                    textView.setOnClickListener(InvokeClickListener(onClick, 0))
                    textView.visibility = View.VISIBLE
                }

                else -> {
                    textView.setOnClickListener(null)
                    textView.visibility = View.GONE
                }
            }
        }

        /** For link views bound under a looser type; [view] must be a View. */
        fun bindLink(view: Any?, url: String?, base: String?) = bindLink(view as View, url, base)

        // A null or empty url hides the view and clears its listener; otherwise the view becomes
        // visible and opens the resolved address on tap.
        fun bindLink(view: View, url: String?, base: String?) {
            when {
                !url.isNullOrEmpty() -> {

                    // relative links are resolved against the base address
                    val fullUrl = when {
                        base == null -> url

                        url.startsWith("http://") ||
                                url.startsWith("https://") ||
                                url.startsWith("www.", true) ->
                            url

                        url.startsWith(base) ->
                            url

                        else ->
                            "$base/$url"
                    }

                    // The resolved address is captured at binding time, so later changes to url or
                    // base need another bindLink call.
                    view.setOnClickListener {
                        val browse = android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            fullUrl.toUri()
                        )
                        // If no installed app can handle the view intent, the exception is caught
                        // and the tap has no effect instead of crashing the screen.
                        try {
                            view.context.startActivity(browse)
                        } catch (e: android.content.ActivityNotFoundException) {
                        }
                    }
                    view.visibility = View.VISIBLE

                }

                else -> {
                    view.setOnClickListener(null)

                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Renaming the JVM getter avoids a signature clash with the explicit getViewModel() function
     * below. The instance is created lazily through the activity's default factory.
     */
    @get:JvmName("getProfileViewModel")
    val viewModel: ProfileViewModel by viewModels()

    /** Whether the screen reloads its follow state without a loading dialog. */
    open val enabled: Boolean
        get() = false

    /** The view model the artist detail screen observes. */
    fun detailViewModel(): ProfileViewModel = viewModel

    /**
     * Returns the same lazily created instance as detailViewModel and the property itself.
     */
    fun getViewModel():ProfileViewModel{
        return viewModel
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout is set first, so showHeader and loadArtist can reach the subclass's views.
        setContentView(getContentView())
        getIntent()
            .getStringExtra("artist_id")
            .let { id ->
                when (id) {
                    // Without an artist id, a non-cancelable sheet with only a confirm button
                    // appears, and the early return skips showHeader and loadArtist.
                    null -> {
                        val dialog = AppBottomSheetDialog()
                        dialog.arguments = Bundle().apply {
                            putString("title", getString(R.string.error_default_message))
                            putString("message", null)
                            putBoolean("show_warning_image", false)
                            putString("positive_text", getString(R.string.confirm))
                            putString("negative_text", null)
                        }
                        dialog.positiveListener = CloseListener(this, 0)
                        dialog.negativeListener = null
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager, null)
                        // The dialog is kept in the inherited bottomSheet field; each later dialog
                        // in this class overwrites it.
                        bottomSheet = dialog
                        return
                    }
                    else -> {
                        // Must come before loadArtist, because FetchProfileCoroutine and
                        // FetchLabelsCoroutine read artistId from the view model at call time.
                        viewModel.artistId=id
                        // A missing picture stays null; a missing name is shown empty.
                        showHeader(
                            getIntent()
                                .getStringExtra("profile_pic"),
                            getIntent()
                                .getStringExtra("full_name").orEmpty()
                        )
                        loadArtist(id)
                    }
                }
            }
    }

    final override fun onResume() {
        super.onResume()

        // Read again from the intent on every resume, so the event is logged even when onCreate
        // found no id.
        val id = getIntent()
            .getStringExtra("artist_id")

        AnalyticsHolder
            .analytics
            .logEvent(
                FirebaseAnalytics
                    .Event
                    .SCREEN_VIEW,
                Bundle().apply {
                    putString(
                        FirebaseAnalytics
                            .Param
                            .SCREEN_NAME,
                        "app_screen_view_artista"
                    )
                    // The artist id parameter is added only when the extra exists; the screen name
                    // is always sent.
                    id?.let {
                        putString(
                            "app_artist_id",
                            it
                        )
                    }
                }
            )
    }

    /**
     * Loading is ignored. Success needs non-null data that is an ArtistEntity, otherwise the !! or
     * the cast throws.
     */
    open fun handleResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
            }

            is Resource.Success<*> ->{
                showArtist((resource.data!!) as ArtistEntity)
                // Tickets are requested only after the artist has been shown, once per successful
                // result.
                getViewModel().loadTickets()
            }
            is Resource.Error -> {
                // An Error must carry a non-null errorType. Its message becomes the sheet title,
                // shown with the warning image in a non-cancelable dialog.
                val message = resource.errorType!!.toMessage(this)
                val dialog = AppBottomSheetDialog()
                dialog.arguments = Bundle().apply {
                    putString("title", message)
                    putString("message", null)
                    putBoolean("show_warning_image", true)
                    putString("positive_text", getString(R.string.confirm))
                    putString("negative_text", null)
                }
                dialog.positiveListener = CloseListener(this, 1)
                dialog.negativeListener = null
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, null)
                bottomSheet = dialog

            }
        }
    }
    /**
     * Follow state arrives as a Resource whose data is the following flag; only Loading leaves the
     * button untouched.
     */
    fun bindFollowState(
        button: Button,
        textView: TextView,
        resource: Resource<*>,
        isAccount:Boolean?
    ) {
        // an error result still carries the follow state shown on the button
        if (resource !is Resource.Loading) {
            // Both Success and Error must carry a non-null Boolean here, or the !! or the cast
            // throws.
            val isFollowing =
                resource.data!! as Boolean
            // Pending needs both following and isAccount exactly true. A null isAccount counts as
            // false, so following with isAccount null shows unfollow.
            val isPending = isFollowing &&
                    isAccount==true

            setupFollowButton(
                button,
                textView,
                isFollowing,
                isPending,
                isAccount
            )
        }

        // The button is updated before this dialog, so it already reflects the state carried by
        // the error when the sheet offers confirm or retry.
        if (resource is Resource.Error) {
            val message = resource.errorType!!.toMessage(this)

            val dialog = AppBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putString("title", message)
                putString("message", null)
                putBoolean("show_warning_image", false)
                putString("positive_text", getString(R.string.confirm))
                putString("negative_text", getString(R.string.retry_))
            }
            dialog.positiveListener = CloseListener(this, 2)
            // The retry button routes through ClickRouter with the failed resource, and unlike the
            // other dialogs here, this one can be dismissed.
            dialog.negativeListener = ClickRouter(17, this, resource)
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, null)
            bottomSheet = dialog
        }
    }

    /**
     * Button text and listener follow a fixed precedence: a non-empty follow_request_id extra wins
     * over any follow state, then following, then not following.
     */
    fun setupFollowButton(
        button: Button,
        progress: TextView,
        isFollowing: Boolean,
        isPending: Boolean,
        isAccount:Boolean?
    ) {
        val requester = getIntent()
            .getStringExtra("follow_request_id")

        val id = getIntent()
            .getStringExtra("artist_id")

        when{


            // The button shows accept whatever isFollowing is; the listener receives the request
            // id together with the current flags.
            !requester.isNullOrEmpty() -> {

                button.setText(R.string.accept)

                button.setOnClickListener(
                    NotificationFollowClickListener(
                        this,
                        requester,
                        button,
                        progress,
                        isFollowing,
                        isPending,
                        isAccount,
                        0
                    )
                )

            }

            isFollowing -> {

                if (isPending) {
                    button.setText(R.string.pending)
                } else {
                    button.setText(R.string.unfollow)
                }

                button.setOnClickListener(
                    FollowButtonClickListener(
                        button,
                        this,
                        isAccount,
                        progress,
                        id
                    )

                )

            }

            else -> {

                button.setText(
                    R.string.follow
                )


                // The following and not-following branches call two different
                // FollowButtonClickListener constructors, told apart by the order of the activity
                // and isAccount arguments; keep each order when editing.
                button.setOnClickListener(
                    FollowButtonClickListener(
                        button,
                        isAccount,
                        this,
                        progress,
                        id
                    )

                )

            }

        }

    }
}
