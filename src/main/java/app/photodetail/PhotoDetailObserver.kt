/*
 * Reacts to observed updates for the photo detail screen; one class stands in for several
 * observers, and the constructor mode picks the stream an instance handles. Resource updates for
 * modes 0, 2, 3 and 6 or above pass through onResourceChanged, which switches on mode again to
 * handle loading, success and error for the poster's info, the like list, a like toggle and
 * deletion. Modes 4 and 5 go to PhotoDetailActivity.handleReport. Mode 1 handles comment events:
 * it builds the CommentsAdapter lazily and keeps the adapter's items, the footer input and the
 * send button in step with each event. Equality and hashing use the activity method reference
 * returned by getFunctionDelegate.
 */
package app.photodetail


import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.PictureProfileResponse
import com.dalvinor.nornevio.data.entities.StatusLikePicture
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import app.comment.MentionSuggestionsAdapter as MultiViewAdapter2
import app.comment.AddChild
import app.comment.AddComments
import app.comment.ChildCommentInsert
import app.comment.CommentError
import app.comment.CommentItemRemovedEvent
import app.comment.CommentPosted
import app.comment.CommentRemovedEvent
import app.comment.CommentSendingEvent
import app.comment.CommentsAdapter
import app.comment.CommentsAdapterItem
import app.comment.CommentsLoaded
import app.comment.CommentEvent as CommentsState
import app.comment.EventDetailNavigate
import app.comment.ReviewsLoaded
import app.comment.ShowKeyboard
import kotlin.jvm.internal.FunctionAdapter
import app.nornevio.main.ClickDispatcher
import listeners.DefaultCallbacks
import app.remote.DispatchRunnable
import app.util.ViewUtils

/**
 * Each instance must observe only the stream matching its mode, because onChanged casts without
 * checking. Mode 1 needs a CommentEvent and every other mode needs a Resource.
 */
class PhotoDetailObserver(
    private val activity: PhotoDetailActivity,
    private val mode: Int // selects which activity handler this observer stands for
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> onObservedUserInfo(value as Resource<Any?>)
            1 -> onObservedCommentsState(value as CommentsState)
            2 -> onObservedLike(value as Resource<Any?>)
            3 -> onObservedUnLike(value as Resource<Any?>)
            4 -> PhotoDetailActivity.handleReport(activity, value as Resource<Any?>)
            5 -> PhotoDetailActivity.handleReport(activity, value as Resource<Any?>)
            else -> onObservedDelete(value as Resource<Any?>)
        }
    }

    /**
     * The outer when keys on the mode field, not on the resource, so the same Resource.Success is
     * read as a profile, a like list, a like toggle or a deletion depending on the instance. Mode
     * 1 never reaches here and modes 4 and 5 are routed elsewhere, so the else branch serves
     * deletion.
     */
    private fun onResourceChanged(resource: Resource<Any?>) {
        when (mode) {
            0 -> {
                if (resource is Resource.Error) {
                    // An Error reaching this branch must carry an errorType; the non-null
                    // assertion throws otherwise.
                    val msg = resource.errorType!!.toMessage(activity)
                    ViewUtils.showMessage(activity, msg)
                } else if (resource is Resource.Loading) {
                } else if (resource is Resource.Success) {
                    // Null data leaves the header unchanged.
                    val pictureProfileResponse = resource.data as PictureProfileResponse?
                    pictureProfileResponse?.let {
                        activity.binding.profileImage.setOnClickListener(
                            ClickDispatcher(
                                8,
                                activity,
                                it
                            )
                        )
                        val nickname = activity.binding.tvName
                        // Falls back to first and last name when the nickname is null or empty,
                        // with missing parts becoming empty strings. For example, firstName "Ana"
                        // with a null lastName gives "Ana " with a trailing space.
                        val name = it.nickname?.takeIf { n -> n.isNotEmpty() }
                            ?: "${it.firstName ?: ""} ${it.lastName ?: ""}"
                        nickname.text = name
                        f_2.H(
                            activity.binding.profileImage,
                            it.profilePicture,
                            R.drawable.bg_placeholder_smile,
                            true,
                            false
                        )
                    }
                }
            }
            // Mode 2 receives the whole list of likers for the picture. activity.likes is replaced
            // by an ArrayList copy of it, and mode 3 later edits that copy in place.
            2 -> {
                if (resource is Resource.Loading) {
                    activity.showLoadingWithMessage(activity.getString(R.string.sharing))
                } else if (resource is Resource.Success) {
                    val list = resource.data as List<StatusLikePicture>
                    list.forEach { likeEntity ->
                        likeEntity.profilePicture?.let { activity.comments.add(it) }
                    }
                    // isLiked is read and written through the class rather than the activity
                    // instance. It is true when the current user's id appears anywhere in the
                    // list.
                    PhotoDetailActivity.isLiked = list.any { it.userId == activity.viewModel.user.id }
                    c_2.F(activity.binding.btnLike, PhotoDetailActivity.isLiked)
                    activity.likes = ArrayList(list)
                    activity.updateLikes()
                    activity.dismissLoadingDialog()
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    // Unlike modes 0 and 3, a missing errorType here falls back to an empty
                    // message.
                    val message = resource.errorType?.toMessage(activity) ?: ""
                    ViewUtils.showMessage(activity, message)
                }
            }
            // Mode 3 does not read the response body; on success it flips the local like state
            // itself. If the current user is already in activity.likes, that entry is removed;
            // otherwise an entry built from the current user is appended, then updateLikes runs.
            // Example: ids [a, me] become [a], and [a] becomes [a, me].
            3 -> {
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    val likes = activity.likes
                    val isMyLike = likes.any { it.userId == activity.viewModel.user.id }
                    if (isMyLike) {
                        // first cannot throw here because any just confirmed a match, and only the
                        // first matching entry is removed.
                        val liked = likes.first { it.userId == activity.viewModel.user.id }
                        likes.remove(liked)
                    } else {
                        activity.likes.add(
                            StatusLikePicture(
                                activity.viewModel.user.id,
                                activity.viewModel.user.firstName,
                                activity.viewModel.user.lastName,
                                activity.viewModel.user.nickname,
                                activity.viewModel.user.profilePicture,
                                "${activity.viewModel.user.firstName} ${activity.viewModel.user.lastName}"
                            )
                        )
                    }
                    activity.updateLikes()
                } else if (resource is Resource.Error) {
                    // A failed toggle shows a non-cancelable sheet with only a confirm button,
                    // wired to PhotoDetailClickListener mode 4, and leaves activity.likes
                    // unchanged.
                    activity.dismissLoadingDialog()
                    val msg = resource.errorType!!.toMessage(activity)
                    val positive = PhotoDetailClickListener(activity, 4)
                    val confirm = activity.getString(R.string.confirm)
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = AppBottomSheetDialog()
                    val bundle = bundleOf("title" to msg, "message" to null)
                    bundle.putBoolean("show_warning_image", true)
                    bundle.putString("positive_text", confirm)
                    bundle.putString("negative_text", null)
                    dialog.arguments = bundle
                    dialog.positiveListener = positive
                    dialog.negativeListener = null
                    dialog.isCancelable = false
                    dialog.show(fragmentManager, null)
                    activity.currentDialog = dialog
                }
            }
            else -> {
                // For deletion, success shows the removed message and then closes the screen with
                // finish.
                if (resource is Resource.Loading) {
                    activity.showLoading(null)
                } else if (resource is Resource.Success) {
                    activity.dismissLoadingDialog()
                    ViewUtils.showMessage(activity, activity.getString(R.string.removed))
                    activity.finish()
                } else if (resource is Resource.Error) {
                    activity.dismissLoadingDialog()
                    ViewUtils.showMessage(activity, resource.errorType!!.toMessage(activity))
                }
            }
        }
    }

    /**
     * All four wrappers call the same method, so the branch that runs is decided by the mode
     * field, not by which wrapper was called.
     */
    private fun onObservedUserInfo(resource: Resource<Any?>) { onResourceChanged(resource) }
    private fun onObservedLike(resource: Resource<Any?>) { onResourceChanged(resource) }
    private fun onObservedUnLike(resource: Resource<Any?>) { onResourceChanged(resource) }
    private fun onObservedDelete(resource: Resource<Any?>) { onResourceChanged(resource) }

    /**
     * Events are matched by type, and an event type not listed here does nothing.
     */
    private fun onObservedCommentsState(commentsState: CommentsState) {
        when (commentsState) {
            is CommentSendingEvent -> {
                // The send button is made INVISIBLE, so its layout space is kept while the loading
                // view spins with the activity's rotateAnimation.
                activity.binding.footerView.btnSendComment.visibility = View.INVISIBLE
                ViewUtils.show(activity.binding.footerView.btnSendCommentLoading)
                activity.binding.footerView.btnSendCommentLoading.startAnimation(activity.rotateAnimation)
            }
            is CommentsLoaded -> {
                // The adapter is built once, on the first CommentsLoaded, and the callbacks are
                // passed positionally, so their order must match CommentsAdapter's constructor.
                // The PhotoDetailCallbacks modes used are 0 for profile opening, 1 for like
                // toggle, 2 for the likes list and 3 for child-comment deletion.
                if (activity.adapter == null) {
                    activity.adapter = CommentsAdapter(
                        PhotoDetailCallbacks(activity, 0),
                        PhotoDetailCommentCallbacks(activity, 0),
                        PhotoDetailCallbacks(activity, 1),
                        PhotoDetailCallbacks(activity, 2),
                        PhotoDetailCommentCallback(activity),
                        PhotoDetailCommentCallbacks(activity, 1),
                        PhotoDetailCommentCallbacks(activity, 2),
                        PhotoDetailCallbacks(activity, 3),
                        PhotoDetailCommentListener(activity),
                        DefaultCallbacks.INSTANCE
                    )
                    activity.binding.rvComments.adapter = activity.adapter
                }

                // Every load replaces the whole item list and redraws with notifyDataSetChanged,
                // unlike the single-row notifications used for posts and removals.
                activity.adapter?.let {
                    it.adapterItems = commentsState.items
                    it.notifyDataSetChanged()
                }

                // When the event carries a scroll position, the app bar collapses without
                // animation and the ScrollRunnable is posted on the list 500 ms later.
                commentsState.scrollPosition?.let { position ->
                    activity.binding.appBarLayout.setExpanded(false, false)
                    activity.binding.rvComments.postDelayed(ScrollRunnable(activity, position, 1), 500)
                }
            }
            is CommentPosted -> {
                activity.resetSendButton()
                activity.binding.footerView.etComment.setText("")
                activity.binding.footerView.etComment.clearFocus()
                // Items are replaced, but only the row at commentsState.position is notified as
                // inserted.
                activity.adapter?.let { it.adapterItems = commentsState.adapterItems; it.notifyItemInserted(commentsState.position) }

                activity.binding.appBarLayout.setExpanded(false, false)
                // The follow-up DispatchRunnable is posted on the list 500 ms after the app bar
                // collapses, as in the other insert paths.
                activity.binding.rvComments.postDelayed(DispatchRunnable(13, activity, commentsState), 500)
            }
            is ChildCommentInsert -> {
                activity.binding.footerView.etComment.setText("")
                activity.binding.footerView.etComment.clearFocus()
                activity.resetSendButton()
                // insertItems takes a start index, a count and the new list, so several rows can
                // be inserted in one event.
                activity.adapter?.insertItems(commentsState.index, commentsState.count, commentsState.adapterItems)

                activity.binding.appBarLayout.setExpanded(false, false)
                activity.binding.rvComments.postDelayed(DispatchRunnable(12, activity, commentsState), 500)
            }
            is AddComments -> activity.adapter?.insertItems(commentsState.childPosition, commentsState.itemCount, commentsState.adapterItems as List<CommentsAdapterItem>)
            is CommentRemovedEvent -> activity.adapter?.removeItems(commentsState.position, commentsState.count, commentsState.adapterItems)
            is CommentError -> {
                // The sheet is cancelable and offers retry (PhotoDetailClickListener mode 5) and
                // cancel (mode 6). Its title is null when the event has no error.
                activity.resetSendButton()
                val msg = commentsState.error?.toMessage(activity)
                val positive = PhotoDetailClickListener(activity, 5)
                val retry = activity.getString(R.string.retry_)
                val negative = PhotoDetailClickListener(activity, 6)
                val cancel = activity.getString(R.string.cancel)
                val fragmentManager = activity.supportFragmentManager
                val dialog = AppBottomSheetDialog()
                val bundle = bundleOf("title" to msg, "message" to null)
                bundle.putBoolean("show_warning_image", true)
                bundle.putString("positive_text", retry)
                bundle.putString("negative_text", cancel)
                dialog.arguments = bundle
                dialog.positiveListener = positive
                dialog.negativeListener = negative
                dialog.isCancelable = true
                dialog.show(fragmentManager, null)
                activity.currentDialog = dialog
            }
            is ReviewsLoaded -> {
                // Each event with non-null items installs a new layout manager and suggestions
                // adapter, while null items leave the previous suggestions in place.
                commentsState.items?.let {
                    activity.binding.footerView.rvSuggestions.layoutManager = LinearLayoutManager(activity)
                    activity.binding.footerView.rvSuggestions.adapter = MultiViewAdapter2(it, PhotoDetailItemListener(activity, 0))
                }
            }
            is EventDetailNavigate -> activity.openEventDetail(commentsState.target)
            is ShowKeyboard -> {
                val et = activity.binding.footerView.etComment
                c_2.C(
                    et,
                    commentsState.show,
                    commentsState.text,
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                )
            }
            is CommentItemRemovedEvent -> {
                // A single removed row is notified at commentsState.position after the items are
                // replaced.
                activity.resetSendButton()
                activity.adapter?.let {
                    it.adapterItems = commentsState.adapterItems
                    it.notifyItemRemoved(commentsState.position)
                }
            }
            is AddChild -> {
                activity.resetSendButton()
                activity.binding.footerView.etComment.setText("")
                activity.binding.footerView.etComment.clearFocus()
                val position = commentsState.position
                activity.adapter?.let {
                    it.adapterItems = commentsState.adapterItems as List<CommentsAdapterItem>
                    // The new row is notified at position + 1, the slot right after
                    // commentsState.position; for example, 4 gives 5.
                    it.notifyItemInserted(position + 1)
                }

                activity.binding.appBarLayout.setExpanded(false, false)
                // The scroll is posted 500 ms after collapsing the app bar, matching the other
                // insert paths.
                activity.binding.rvComments.postDelayed(ScrollRunnable(activity, position, 0), 500)
            }
        }
    }

    /**
     * Returns the activity method this instance stands for; modes 4 and 5 both yield
     * onObservedReport, and any mode above 5 yields onObservedDelete.
     */
    override fun getFunctionDelegate(): Function<*> = when (mode) {
        0 -> activity::onObservedUserInfo
        1 -> activity::onObservedCommentsState
        2 -> activity::onObservedLike
        3 -> activity::onObservedUnLike
        4 -> activity::onObservedReport
        5 -> activity::onObservedReport
        else -> activity::onObservedDelete
    }

    /**
     * Bound references to the same method on the same activity compare equal. So instances with
     * the same activity and mode are equal, and so are modes 4 and 5.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
