/*
 * Shows one event's detail and comments in a single RecyclerView backed by a shared ConcatAdapter.
 * onCreate requires a stored user and otherwise shows a re-login error and stops early. Next it
 * binds any Parcelable event from the intent right away, resolves eventId, and attaches observers
 * to the view models before calling loadEvent. bindEvent loads the banner and adds an
 * EventDetailAdapter, wired to the result launcher and callback objects, into the ConcatAdapter.
 * The footer methods switch the comment input between tag mode and normal mode, and onDestroy
 * releases the adapter's map and video player.
 */
package com.dalvinor.nornevio.ui.eventDetail

import app.ui.adapters.EventActionClickListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.adapters.EventDetailAdapter
import analytics.AnalyticsHolder
import app.ui.callbacks.ActivityResultDispatcher
import app.chat.ChatViewModel
import app.comment.CommentsAdapter
import app.comment.CommentsViewModel
import app.detail.ActivityViewModelLazy
import app.detail.AppBarOffsetListener
import app.detail.EventDetailViewModel
import app.detail.DetailClickListener
import app.detail.EventDetailActionRef
import app.detail.EventDetailAnimationProvider
import app.detail.EventDetailObserver
import app.detail.EventDetailTripleRef
import app.detail.EventDetailValueRef
import app.detail.SendButtonStateHandler
import app.tabs.TabPageFactory
import app.util.ViewUtils
import app.ui.widgets.EndlessScrollListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import kotlin.jvm.internal.Ref
import viewbinding.EventDetailBinding

class EventDetailActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openSellerProfile(activity: EventDetailActivity, seller: ShortUserEntity?) {
            val intent = ViewUtils.profileIntent(activity, seller)
            if (intent == null) {
                val message = ErrorType.Unknown.toMessage(activity)
                val positiveListener = DetailClickListener(activity, 4)
                val positiveText = activity.getString(R.string.confirm)
                val fragmentManager = activity.supportFragmentManager
                val dialog = AppBottomSheetDialog()
                val arguments = bundleOf("title" to message, "message" to null)
                arguments.putBoolean("show_warning_image", false)
                arguments.putString("positive_text", positiveText)
                arguments.putString("negative_text", null)
                dialog.arguments = arguments
                dialog.positiveListener = positiveListener
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(fragmentManager, null)
                activity.bottomSheet = dialog
            } else {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Assigned only after the user check passes, so it can stay uninitialised when onCreate
     * returns early.
     */
    lateinit var eventId: String
    var commentId: String? = null
    var sellerId: String? = null
    @JvmField
    var eventDetail: EventDetailEntity? = null
    private var event: EventEntity? = null

    /**
     * Must be set before scrollToPosition is called, which dereferences it with !!.
     */
    var scrollHelper: CommentsAdapter? = null

    lateinit var binding: EventDetailBinding

    /**
     * Created on the first call to setFooterTagMode(true), not at construction.
     */
    private val slideUpAnimation by lazy(EventDetailAnimationProvider(this, 1))
    val slideDownAnimation by lazy(EventDetailAnimationProvider(this, 0))
    var eventDetailAdapter: EventDetailAdapter? = null

    val eventDetailViewModel by viewModels<EventDetailViewModel>()
    private val commentsViewModel by viewModels<ChatViewModel>()
    /**
     * LazyThreadSafetyMode.NONE skips locking. The shown access happens in onCreate on the main
     * thread.
     */
    val extrasViewModel: CommentsViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelLazy(this, 0))
    /**
     * The factory's result is cast, so anything other than a ConcatAdapter throws on first access
     * in onCreate.
     */
    val concatAdapter by lazy { TabPageFactory.adapterHolder.invoke() as ConcatAdapter }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. It is handed to EventDetailAdapter in bindEvent.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { ActivityResultDispatcher(this, 6).onActivityResult(it) }
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the older request-code path are forwarded unchanged to the view model.
        eventDetailViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val user = AppPreferences.getUser(this)
        if (user == null) {
            showReLoginError()
            return
        }

        binding = EventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(DetailClickListener(this, 0))

        // API 33 and later use the typed getter. Older versions use the untyped one with a safe
        // cast, so a wrong type yields null rather than a crash.
        event = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("event", EventEntity::class.java) else
            intent.getParcelableExtra<Parcelable>("event") as? EventEntity
        if (event != null) {
            // Binding before loadEvent lets the banner and detail rows show while the full detail
            // is still loading.
            bindEvent(event!!)
        }

        // The parcelled event's id wins over the "event_id" extra. If neither is present, !!
        // throws.
        eventId = event?.id ?: intent.getStringExtra("event_id")!!
        commentId = intent.getStringExtra("comment_id")
        sellerId = intent.getStringExtra("seller_id")

        eventDetailViewModel.eventDetail.observe(this, EventDetailObserver(this, 0))
        // The observer is attached to the LiveData held in attendLiveData.value at this moment. A
        // later replacement of that value is not observed.
        eventDetailViewModel.attendLiveData.value.observe(this, EventDetailObserver(this, 1))
        eventDetailViewModel.reviewsLiveData.observe(this, EventDetailObserver(this, 2))
        eventDetailViewModel.resourceLiveData.observe(this, EventDetailObserver(this, 3))
        eventDetailViewModel.reviewState.observe(this, EventDetailObserver(this, 6))
        extrasViewModel.resultLiveData.observe(this, EventDetailObserver(this, 4))
        commentsViewModel.contactData.observe(this, EventDetailObserver(this, 5))
        // Every observer above is attached before the load is triggered.
        eventDetailViewModel.loadEvent(eventId)

        val epicVibes = LinearLayoutManager(this)
        binding.list.layoutManager = epicVibes
        // Fixed size lets item changes skip re-measuring the RecyclerView itself.
        binding.list.setHasFixedSize(true)
        binding.list.adapter = concatAdapter
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // The new Ref.BooleanRef gives this listener its own mutable flag, shared only with the
        // code it is passed to.
        binding.list.addOnScrollListener(EndlessScrollListener(
            binding.list,
            Ref.BooleanRef(),
            SendButtonStateHandler(this, 0)
        ))
    }

    override fun onDestroy() {
        // The adapter is null if bindEvent never ran. Both views are released before
        // super.onDestroy.
        eventDetailAdapter?.apply {
            mapView?.onDestroy()
            youTubePlayerView?.release()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        eventDetailViewModel.onPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // onResume still runs after an early return from onCreate, so no analytics event is logged
        // without an event id.
        if (!::eventId.isInitialized) return
        // Logged on every resume after setup, so returning to the screen counts as another view,
        // tagged with the event id.
        AnalyticsHolder.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_screen_view_evento")
                putString("app_event_id", eventId)
            })
    }

    /**
     * True shows the tag container with the slide-up animation and switches to the tag-mode input
     * background. It also makes the send button INVISIBLE, which keeps its space. False restores
     * the normal background, hides the tag container and shows the send button again.
     */
    fun setFooterTagMode(forAdding: Boolean) {
        with (binding.footerView) {
            if (forAdding) {
                ViewUtils.show(tagContainer)
                tagContainer.startAnimation(slideUpAnimation)
                inputContainer.setBackgroundResource(R.drawable.comments_input_tag_mode)
                btnSendComment.visibility = View.INVISIBLE
            } else {
                inputContainer.setBackgroundResource(R.drawable.comments_input)
                ViewUtils.hide(tagContainer)
                ViewUtils.show(btnSendComment)
            }
        }
    }

    /**
     * Brings the send button back and stops the loading indicator's animation before hiding it.
     */
    fun resetSendButton() {
        with (binding.footerView) {
            ViewUtils.show(btnSendComment)
            btnSendCommentLoading.clearAnimation()
            ViewUtils.hideLoading(btnSendCommentLoading)
        }
    }

    fun scrollToPosition(position: Int) {
        // The requested position, the ConcatAdapter and scrollHelper go to a helper. Its return
        // value is the index that is smoothly scrolled to.
        val actualIndex = com.bumptech.glide.d.d(concatAdapter, scrollHelper!!, position)
        binding.list.smoothScrollToPosition(actualIndex)
    }

    fun bindEvent(event: EventEntity) {
        val imageUrl = event.promoImage
        val imageHeight = event.promoImageHeight

        // Both null and empty URLs fall back to the placeholder banner drawable. Both branches use
        // the same background colour.
        if (imageUrl.isNullOrEmpty()) {
            com.bumptech.glide.f_2.F(binding.ivBanner, R.drawable.bg_placeholder_banner, R.color.colorBackgroundPicture)
        } else {
            com.bumptech.glide.f_2.F(binding.ivBanner, imageUrl, R.color.colorBackgroundPicture)
        }

        val eventObserver = EventDetailTripleRef(this, 1)
        val commentObserver = EventDetailActionRef(this, 2)
        val reviewsObserver = EventDetailActionRef(this, 3)
        val attendingObserver = EventDetailValueRef(this, 4)
        val featuredObserver = EventDetailValueRef(this, 5)
        val chatObserver = EventDetailValueRef(this, 6)

        eventDetailAdapter = EventDetailAdapter(
            event,
            launcher,
            eventObserver,
            featuredObserver,
            commentObserver,
            reviewsObserver,
            attendingObserver,
            chatObserver
        )
        // Each call adds another adapter to concatAdapter without removing the earlier one. The
        // eventDetailAdapter field tracks only the latest.
        concatAdapter.addAdapter(eventDetailAdapter!!)
        // Share: logs the tap with the event, then opens the picker of users to share it with.
        binding.btnShare.setOnClickListener(EventActionClickListener(eventDetailAdapter!!, 0))
    }
}
