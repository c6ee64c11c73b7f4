/*
 * Shows one picture with its likers, comments and owner actions. onCreate requires a signed-in
 * user and reads the picture's data from the intent. It picks toolbar menus by comparing the
 * signed-in user with the picture's owner and registers observers on every view-model stream. Only
 * then does it ask the view model for likers, picture detail and owner. The public helpers below
 * change the footer and likers views from the likes list and the state held here.
 */
package com.dalvinor.nornevio.ui.profile.photoDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.StatusLikePicture
import com.dalvinor.nornevio.data.local.AppPreferences
import app.comment.CommentsAdapter
import app.comment.CommentEvent
import app.comment.CommentsViewModel
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import app.util.ViewUtils
import extensions.loadImage
import app.nornevio.main.ClickDispatcher
import app.nornevio.main.LazyFactory
import app.photodetail.PhotoDetailClickListener
import app.photodetail.PhotoDetailMenuListener
import app.photodetail.PhotoDetailObserver
import app.photodetail.PhotoDetailViewModel
import app.checkin.ResourceObserver
import app.detail.ActivityViewModelLazy as InstanceProvider
import viewbinding.PhotoDetailBinding

class PhotoDetailActivity : BaseBottomSheetActivity() {

    companion object {
        @JvmField
        var isFlagged = false

        /** Whether the signed-in user likes the picture shown; the like button flips it. */
        @JvmField
        var isLiked = false

        /** The report result handler in the static form the observers call. */
        @JvmStatic
        fun handleReport(activity: PhotoDetailActivity, resource: Resource<*>) = activity.handleReport(resource)
    }

    var adapter: CommentsAdapter? = null
    /**
     * Null when the intent has no comment_id; unlike the other extras it stays nullable instead of
     * being turned into text.
     */
    @JvmField var commentId: String? = null
    lateinit var userPictureUrl: String
    lateinit var userId: String
    lateinit var pictureId: String
    lateinit var pictureDesc: String

    private val slideUpAnimation by lazy {
        AnimationUtils.loadAnimation(
            this,
            R.anim.slide_up
        )
    }
    private val slideDownAnimation by lazy {
        AnimationUtils.loadAnimation(
            this,
            R.anim.slide_down
        )
    }
    val comments = arrayListOf<Any>()
    var likes = ArrayList<StatusLikePicture>()

    val viewModel: PhotoDetailViewModel by viewModels()
    /**
     * Created on first access without locking (LazyThreadSafetyMode.NONE), so it must be touched
     * from one thread only; its first use here is the observe call in onCreate.
     */
    val tagsHelper: CommentsViewModel by lazy(LazyThreadSafetyMode.NONE, InstanceProvider(this, 2))
    @JvmField val screenLazy = lazy(LazyFactory.FACTORY_10)


    /**
     * Inflated on first access, which is the setContentView call at the start of onCreate.
     */
    val binding by lazy {
        PhotoDetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Loading shows the blocking dialog, while Success and Error both dismiss it before showing a
     * message; an Error without an errorType throws at the !! below.
     */
    fun handleReport(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                hideLoading()
                ViewUtils.showMessage(this, getString(R.string.reported))
            }
            is Resource.Error -> {
                hideLoading()
                ViewUtils.showMessage(this, resource.errorType!!.toMessage(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each setNavigationOnClickListener call replaces the one before it, so the mode left
        // active depends on where onCreate stops: 0 if no user is stored, 1 if the second user
        // check fails, 2 once setup runs through.
        binding.toolbar.setNavigationOnClickListener(PhotoDetailClickListener(this,  0))
        if (AppPreferences.getUser(this) == null) {
            showReLoginError()
            return
        }

        val intent = intent
        // Missing extras become the text "null" through Kotlin's toString on a null String, and
        // pictureId is passed in that form to the loads below.
        userPictureUrl = intent.getStringExtra("userPicture").toString()
        userId = intent.getStringExtra("userId").toString()
        pictureId = intent.getStringExtra("picture_id").toString()
        pictureDesc = intent.getStringExtra("pictureDesc").toString()
        commentId = intent.getStringExtra("comment_id")
        // Set before the ownership check below, which compares it with the signed-in user's id.
        viewModel.userId = userId

        binding.toolbar.setNavigationOnClickListener(PhotoDetailClickListener(this, 1))


        if (AppPreferences.getUser(this) == null) {
            showReLoginError()
            return
        }

        // inflateMenu adds to the items already present, so the owner gets both the delete and
        // edit entries, and anyone else gets only the comment menu.
        if (viewModel.user.id == viewModel.userId) {
            binding.toolbar.inflateMenu(R.menu.menu_delete)
            binding.toolbar.inflateMenu(R.menu.menu_edit)
        } else {
            binding.toolbar.inflateMenu(R.menu.menu_comment)
        }

        binding.toolbar.setNavigationOnClickListener(PhotoDetailClickListener(this,2))

        viewModel.deleteState.observe(this, PhotoDetailObserver(this, 2))

        viewModel.commentState.observe(this, PhotoDetailObserver(this, 3))

        viewModel.loadingState.observe(this, PhotoDetailObserver(this, 4))

        viewModel.descState.observe(this, PhotoDetailObserver(this, 5))

        viewModel.likeState.observe(this, PhotoDetailObserver(this, 6))

        viewModel.followState.observe(this, PhotoDetailObserver(this, 0))

        viewModel.reportState.observe(this, Observer { result ->
            handleReport(result)
        })

        tagsHelper.resultLiveData.observe(this, PhotoDetailObserver(this, 1))

        // The picture itself: image, description, then its comments (ResourceObserver's photo kind).
        viewModel.pictureState.observe(this, ResourceObserver(this, 5))

        // Likers and picture detail are requested here; the owner is requested only at the end,
        // after the list and image views are set up.
        viewModel.loadLikers(pictureId)
        viewModel.loadPictureDetail(pictureId)


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PhotoDetailActivity)
            this.setHasFixedSize(true)
        }



        // Which delete, edit or comment items this listener can receive was decided by the
        // ownership check above.
        binding.toolbar.setOnMenuItemClickListener(PhotoDetailMenuListener(this,0))

        binding.ivNews.loadImage(userPictureUrl, R.drawable.bg_placeholder_smile)
        binding.actionButton.setOnClickListener(PhotoDetailClickListener(this,3))

        viewModel.loadPictureOwner(pictureId)
    }

    /**
     * true slides the tag container up, switches the input background and makes the send button
     * INVISIBLE, which keeps its space; false restores the normal background, hides the container
     * and shows the button again.
     */
    fun setTagMode(value: Boolean) {
        if (value) {
            ViewUtils.show(binding.footerView.tagContainer)
            binding.footerView.tagContainer.startAnimation(slideUpAnimation)
            binding.footerView.inputContainer.setBackgroundResource(R.drawable.comments_input_tag_mode)
            binding.footerView.btnSendComment.visibility = View.INVISIBLE
        } else {
            binding.footerView.inputContainer.setBackgroundResource(R.drawable.comments_input)
            ViewUtils.hide(binding.footerView.tagContainer)
            ViewUtils.show(binding.footerView.btnSendComment)
        }
    }

    /**
     * Undoes the sending state: the send button comes back, and the loading view stops its
     * animation and is hidden.
     */
    fun resetSendButton() {
        ViewUtils.show(binding.footerView.btnSendComment)
        binding.footerView.btnSendCommentLoading.clearAnimation()
        ViewUtils.hideLoading(binding.footerView.btnSendCommentLoading)
    }

    /**
     * An empty list shows the empty view instead of the likers row. Take three likes whose first
     * liker has an empty nickname: updateFirstCount gets 3 and, if ViewUtils.nullIfEmpty yields
     * null, the full name. friends gets three entries, with any missing profile picture sent as an
     * empty string so the list stays as long as likes.
     */
    fun updateLikes() {
        if (likes.isEmpty()) {
            binding.friendsEmptyView.visibility = View.VISIBLE
            binding.friendsView.visibility = View.GONE
        } else {
            val count = likes.size
            val firstUser = likes.first()
            binding.friendsView.updateFirstCount(
                count,
                ViewUtils.nullIfEmpty(firstUser.nickname) ?: firstUser.fullname
            )
            binding.friendsView.friends = likes.map { it.profilePicture ?: "" }
            binding.friendsView.visibility = View.VISIBLE
            binding.friendsView.setOnClickListener(ClickDispatcher(10, this, binding.friendsView))
            binding.friendsEmptyView.visibility = View.GONE
        }
    }

    /** The sheet shown last; the same reference as the base activity's bottomSheet. */
    var currentDialog: AppBottomSheetDialog?
        get() = bottomSheet
        set(value) {
            bottomSheet = value
        }

    /** Turns while a comment is being sent. */
    val rotateAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.rotate) }

    fun hideLoading() = dismissLoadingDialog()

    /** Opens the event [eventId] that a comment links to. */
    fun openEventDetail(eventId: String) {
        startActivity(Intent(this, EventDetailActivity::class.java).putExtra("event_id", eventId))
    }

    // The screen's handlers, one per stream; PhotoDetailObserver's modes run them.
    fun onObservedUserInfo(resource: Resource<Any?>) = PhotoDetailObserver(this, 0).onChanged(resource)
    fun onObservedCommentsState(state: CommentEvent) = PhotoDetailObserver(this, 1).onChanged(state)
    fun onObservedLike(resource: Resource<Any?>) = PhotoDetailObserver(this, 2).onChanged(resource)
    fun onObservedUnLike(resource: Resource<Any?>) = PhotoDetailObserver(this, 3).onChanged(resource)
    /**
     * Goes to handleReport directly, as the reportState observer in onCreate does.
     */
    fun onObservedReport(resource: Resource<Any?>) = handleReport(resource)
    fun onObservedDelete(resource: Resource<Any?>) = PhotoDetailObserver(this, 6).onChanged(resource)
}
