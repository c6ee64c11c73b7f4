/*
 * Shows one news item with its comments in a bottom-sheet activity, using a list backed by a
 * ConcatAdapter, a comment footer and three view models. onCreate needs a stored user. It wires
 * the observers, then resolves the news id from the intent's data URI, the NEW_ID extra or the
 * decoded NEW entity, in that order. A decoded entity is posted straight to the news LiveData.
 * Otherwise a Loading state is posted and the detail is fetched in the view model's scope. Footer
 * helpers toggle tag mode and the send button's loading state.
 */
package com.dalvinor.nornevio.ui.profile.newsDetail

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.callbacks.ActivityResultDispatcher
import app.chat.ChatViewModel
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import app.comment.CommentsAdapter
import app.comment.CommentsViewModel
import app.util.hide
import app.util.show
import app.ui.adapters.NewsDetailAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import newsdetail.FactoryProviderLambda
import newsdetail.FactoryProviderLambdaCopy
import newsdetail.LoadMoreCallback
import newsdetail.NewsDetailObserver
import newsdetail.NewsDetailViewBinder
import newsdetail.NewsDetailViewModel
import app.detail.ActivityViewModelLazy
import viewbinding.NewsDetailBinding
import app.ui.widgets.EndlessScrollListener

class NewsDetailActivity : BaseBottomSheetActivity() {
    companion object {
        /**
         * Holds the news item as JSON, which onCreate decodes with Gson.
         */
        const val NEW: String = "EXTRA_NEW"
        const val NEW_ID: String = "EXTRA_NEW_ID"
        const val COMMENT_ID: String = "comment_id"
        /** The zero the share-result callback reads when it starts. */
        const val initialIndex = 0
    }

    // Helpers
    var commentsAdapter: CommentsAdapter? = null
    /**
     * The list uses this single instance as its adapter, and scrollToComment passes it to the
     * position helper.
     */
    val concatAdapter by lazy { ConcatAdapter() }

    // Animations
    private val slideUpAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom_short) }
    private val slideDownAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_short) }
    /**
     * Held as a Lazy object rather than a delegated property, so callers read it through value.
     */
    val rotateAnimation = lazy { NewsDetailViewBinder(this, 1)() as Animation }

    // News
    lateinit var newsId: String
    /**
     * Stays null when no JSON extra was passed, and that null triggers the network load in
     * onCreate.
     */
    private var newsEntity: NewsEntity? = null
    var commentId: String? = null

    // Binding
    val binding by lazy { NewsDetailBinding.inflate(layoutInflater) }
    lateinit var newsAdapter: NewsDetailAdapter

    // ViewModels
    val newsViewModel by viewModels<NewsDetailViewModel>(factoryProducer = FactoryProviderLambda(this))
    private val commentViewModel by viewModels<ChatViewModel>(factoryProducer = FactoryProviderLambdaCopy(this))

    /** The comment view model, for the share callback that posts the link to the chat. */
    val chatViewModel: ChatViewModel get() = commentViewModel
    /**
     * Created on first use without synchronisation, so it should only be touched from the main
     * thread.
     */
    val mediaViewModel: CommentsViewModel by lazy(LazyThreadSafetyMode.NONE, ActivityViewModelLazy(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed() }
        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        val user = AppPreferences.getUser(this)
        // Without a stored user the activity shows the re-login error. It stops before any
        // observer, adapter or news id is set up.
        if (user == null) {
            showReLoginError()
            return
        }

        // These observers are attached before the news value is posted below. With the activity as
        // owner, they receive values once it is started.
        commentViewModel.contactData.observe(this, NewsDetailObserver(this, 0))
        newsViewModel.news.observe(this, NewsDetailObserver(this, 1))
        newsViewModel.commentResult.observe(this, NewsDetailObserver(this, 2))

        mediaViewModel.resultLiveData.observe(this, NewsDetailObserver(this, 3))

        val json = intent.getStringExtra(NEW)
        // Gson returns null for a null string, so a missing extra leaves newsEntity null.
        newsEntity = Gson().fromJson(json, NewsEntity::class.java)
        // The deep link's last path segment wins, then NEW_ID, then the entity's id, else an empty
        // string. For example, a URI ending in /news/42 gives "42" even when extras are present.
        newsId = intent?.data?.lastPathSegment ?: intent.getStringExtra(NEW_ID) ?: newsEntity?.id ?: ""
        commentId = intent.getStringExtra(COMMENT_ID)
        binding.list.layoutManager =
            LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip relayout of itself.
        binding.list.setHasFixedSize(true)
        binding.list.adapter = concatAdapter
        val viewModel = newsViewModel
        val id = newsId
        val entity = newsEntity
        if (entity != null) {
            // With a decoded entity, it is stored on the view model and posted as Success, and no
            // request is made.
            viewModel.newsEntity = entity
            viewModel.news.postValue(Resource.Success(entity))
        } else {
            viewModel.news.postValue(Resource.Loading())
            // Runs in the view model's scope, so the load outlives a configuration change of this
            // activity and stops when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.loadNewsDetail(id)
            }
        }
        val list = binding.list
        // The listener gets its own mutable flag holder, created here and not kept by the
        // activity.
        list.addOnScrollListener(EndlessScrollListener(list, Ref.BooleanRef(), LoadMoreCallback(this, 0)))
    }

    /**
     * Registered in a property initializer, so registration happens before the activity is
     * created, as the Activity Result API requires.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultDispatcher(this, 15).onActivityResult(it) }

    override fun onDestroy() {
        // newsAdapter is lateinit and may never be assigned, for example when onCreate returned
        // early for a missing user. The check avoids an exception on access.
        if (::newsAdapter.isInitialized) newsAdapter.youTubePlayerView?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, not once per creation.
        AnalyticsHolder.analytics.logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", "app_screen_view_novedad")
                putString("app_novedad_id", newsId)
            },
        )
    }

    /**
     * Tag mode shows the tag container with a slide-up and makes the send button INVISIBLE, which
     * keeps its space. Leaving tag mode restores the plain input background and shows the button
     * again.
     */
    fun setCommentMode(enabled: Boolean) {
        if (enabled) {
            binding.footerView.tagContainer.show()
            binding.footerView.tagContainer.startAnimation(slideUpAnimation)
            binding.footerView.inputContainer.setBackgroundResource(R.drawable.comments_input_tag_mode)
            binding.footerView.btnSendComment.visibility = View.INVISIBLE
        } else {
            binding.footerView.inputContainer.setBackgroundResource(R.drawable.comments_input)
            binding.footerView.tagContainer.hide()
            binding.footerView.btnSendComment.show()
        }
    }

    fun hideCommentLoading() {
        binding.footerView.btnSendComment.show()
        // Stops the loading indicator's animation before hiding it.
        binding.footerView.btnSendCommentLoading.clearAnimation()
        binding.footerView.btnSendCommentLoading.hide()
    }

    fun scrollToComment(position: Int) {
        // commentsAdapter must already be set. The !! throws if it is still null.
        val recyclerViewPosition = com.bumptech.glide.d.d(concatAdapter, commentsAdapter!!, position)
        // Animates to the target instead of jumping.
        binding.list.smoothScrollToPosition(recyclerViewPosition)
    }
}
