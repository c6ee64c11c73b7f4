/*
 * Routes Observer updates for the news detail screen, with the constructor's type deciding what
 * the incoming value is. Types 0, 1 and 2 expect Resource states for sharing, loading the news
 * item and reporting. Each shows a loading indicator while pending and dismisses it on success or
 * error. Any other type expects a CommentEvent, handled in handleCommentEvent. The news-load
 * success builds the header adapter, adds it to the activity's concat adapter and only afterwards
 * dispatches FetchComments. Comment events change state shared through the activity: the comments
 * adapter, the footer input, the mention list and activity.bottomSheet.
 */
package newsdetail

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.MentionSuggestionsAdapter
import app.ui.adapters.NewsDetailAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import app.comment.AddChild
import app.comment.MentionSuggestionsVisible
import app.comment.CommentItemRemovedEvent
import app.comment.CommentPosted
import app.comment.CommentActions
import app.comment.CommentsAdapter
import app.comment.CommentError
import app.comment.CommentsLoaded
import app.comment.CommentEvent
import app.comment.ReviewsLoaded
import app.comment.KeyboardChanged
import app.comment.FetchComments
import app.comment.AddComments
import app.comment.CommentRemovedEvent
import app.comment.ChildCommentInsert
import app.comment.CommentSendingEvent
import app.comment.TextWithMentions
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import androidx.core.os.bundleOf
import listeners.ViewClickListener
import app.util.ViewUtils

class NewsDetailObserver(private val activity: NewsDetailActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast is unchecked, so for types 0 to 2 the observed value must be a
                // Resource. The branches then react only to its Loading, Success or Error subtype.
                val resource = value as Resource<Any?>
                when (resource) {
                    is Resource.Loading -> activity.showLoadingWithMessage(activity.getString(R.string.sharing))
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        ViewUtils.showMessage(activity, activity.getString(R.string.shared))
                    }

                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        // When the error carries no errorType, an empty message is shown instead
                        // of skipping the message.
                        val error = resource.errorType?.toMessage(activity) ?: ""
                        ViewUtils.showMessage(activity, error)
                    }
                }
            }

            1 -> {
                val resource = value as Resource<Any?>
                when (resource) {
                    is Resource.Loading -> {
                        // Unlike sharing, loading the article shows the loader without a message
                        // text.
                        activity.showLoading(null)
                    }
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        // Hiển thị nội dung bài viết
                        val data = resource.data as NewsEntity? ?: return
                        activity.newsAdapter = NewsDetailAdapter(
                            data,
                            activity.activityResultLauncher,
                            NewsDetailCallback(activity, 4),
                            NewsDetailCallback(activity, 5)
                        )
                        activity.binding.toolbar.setOnMenuItemClickListener(
                            androidx.camera.camera2.interop.e_2(20, data, activity)
                        )
                        // Thêm header vào concat adapter
                        activity.concatAdapter.addAdapter(activity.newsAdapter)
                        // Tải bình luận
                        activity.commentId?.let {
                            // The same FetchComments is sent either way; only the third argument
                            // differs. It is activity.commentId when that is set, otherwise null.
                            activity.mediaViewModel.handleAction(
                                FetchComments(
                                    CommentActions.NEWS,
                                    (resource.data as NewsEntity).id,
                                    it
                                )
                            )
                        } ?: activity.mediaViewModel.handleAction(
                            FetchComments(
                                CommentActions.NEWS,
                                (resource.data as NewsEntity).id,
                                null
                            )
                        )
                        // The send button and the text-change hookup are attached only after a
                        // successful load, so the footer has no handlers before the news item
                        // arrives.
                        val footerView = activity.binding.footerView
                        footerView.btnSendComment.setOnClickListener(ViewClickListener(6, footerView, activity))
                        val inputMessage = activity.binding.footerView.etComment as EditText
                        com.bumptech.glide.c_2.f(inputMessage, CommentInputListener(activity, 1))
                    }

                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        val error =
                            (resource.errorType!!.toMessage(activity))
                        // A failed load shows a bottom sheet with only a confirm button, bound to
                        // DialogButtonAction type 3. Its negative label and listener stay null.
                        val positiveListener = DialogButtonAction(activity, 3)
                        val positiveText = activity.getString(R.string.confirm)
                        val supportFragmentManager = activity.supportFragmentManager
                        val dialog = AppBottomSheetDialog()
                        // The error text becomes the title and the message is left null.
                        val bundle = bundleOf("title" to error, "message" to null)
                        bundle.putBoolean("show_warning_image", true)
                        bundle.putString("positive_text", positiveText)
                        bundle.putString("negative_text", null)
                        dialog.arguments = bundle
                        dialog.positiveListener = positiveListener
                        dialog.negativeListener = null
                        // Because the dialog cannot be cancelled, the confirm button is the only
                        // way out of it.
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager, null)
                        // The shown dialog is kept in activity.bottomSheet, which makes it
                        // reachable from elsewhere in the activity.
                        activity.bottomSheet = dialog
                    }
                }
            }

            2 ->   {
                // Reporting uses the same Loading, Success and Error pattern as sharing, except
                // that the loader has no message.
                val resource = value as Resource<Any?>
                when (resource) {
                    is Resource.Loading -> activity.showLoading(null)
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        ViewUtils.showMessage(activity,activity.getString(R.string.reported))
                    }

                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        val error = resource.errorType!!.toMessage(activity)
                        ViewUtils.showMessage(activity,error)
                    }
                }
            }

            else -> handleCommentEvent(value as CommentEvent)
        }
    }

    /**
     * Applies one CommentEvent to the comment list and footer. Most outcomes of a send first call
     * hideCommentLoading, undoing the spinner started by CommentSendingEvent.
     */
    private fun handleCommentEvent(event: CommentEvent) {
        when (event) {
            is CommentSendingEvent -> {
                // INVISIBLE rather than GONE keeps the send button's layout space while the
                // spinning loader is shown.
                activity.binding.footerView.btnSendComment.visibility = View.INVISIBLE
                ViewUtils.show(activity.binding.footerView.btnSendCommentLoading)
                activity.binding.footerView.btnSendCommentLoading.startAnimation(activity.rotateAnimation.value)
            }
            is MentionSuggestionsVisible -> {
                // The mention-suggestion visibility flag is passed straight through as the
                // activity's comment mode.
                activity.setCommentMode(event.visible)
            }
            is ReviewsLoaded -> {
                // A null item list leaves the current tag list as it is. Each non-null list gets a
                // fresh layout manager and adapter, bound to FooterItemClickListener type 0.
                if (event.items != null) {
                    (activity.binding.footerView.tagList as RecyclerView).apply {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = MentionSuggestionsAdapter(event.items, FooterItemClickListener(activity, 0))
                    }
                }
            }
            is CommentsLoaded -> {
                // The null check creates the comments adapter and adds it to the concat adapter
                // only once. Later CommentsLoaded events reuse it.
                if (activity.commentsAdapter == null) {
                    activity.commentsAdapter = CommentsAdapter(
                        NewsDetailCallback(activity, 0),
                        NewsDetailItemCallback(activity, 0),
                        NewsDetailCallback(activity, 1),
                        NewsDetailCallback(activity, 2),
                        ReplyCallback(activity),
                        NewsDetailItemCallback(activity, 1),
                        NewsDetailItemCallback(activity, 2),
                        NewsDetailCallback(activity, 3),
                        CommentAdapterCallback(activity),
                        CommentActionFunction(activity, 0)
                    )
                    activity.concatAdapter.addAdapter(activity.commentsAdapter!!)
                }
                activity.commentsAdapter?.apply {
                    // The whole item list is replaced and redrawn through notifyDataSetChanged,
                    // not by diffing.
                    adapterItems = event.items
                    notifyDataSetChanged()
                }
                // The 150 ms post on the list gives it time to lay out the new items before
                // scrolling to the requested position.
                event.scrollPosition?.let { position ->
                    activity.binding.list.postDelayed(
                        Runnable { activity.scrollToComment(position) },
                        150
                    )
                }
            }
            is AddComments ->
                activity.commentsAdapter?.insertItems(event.childPosition, event.itemCount, event.adapterItems as List<app.comment.CommentsAdapterItem>)


            is CommentRemovedEvent ->
                activity.commentsAdapter?.removeItems(event.position, event.count, event.adapterItems)


            is CommentPosted -> {
                // After a top-level comment is posted, the loader is hidden, the field is emptied
                // and unfocused, the items are refreshed and the list scrolls to the new comment's
                // position.
                activity.hideCommentLoading()
                (activity.binding.footerView.etComment as EditText).apply {
                    setText("")
                    clearFocus()
                }
                activity.commentsAdapter?.refreshItems(event.adapterItems)
                activity.scrollToComment(event.position)
            }
            is ChildCommentInsert -> {
                (activity.binding.footerView.etComment as EditText).apply {
                    setText("")
                    clearFocus()
                }
                activity.hideCommentLoading()
                // The event's count items are inserted starting at index, and the list then
                // scrolls to that same index.
                activity.commentsAdapter?.insertItems(event.index, event.count, event.adapterItems)
                activity.scrollToComment(event.index)
            }
            is CommentError -> {
                activity.hideCommentLoading()
                val error = event.error?.toMessage(activity)
                // The error sheet offers retry, bound to DialogButtonAction type 1, and cancel,
                // bound to type 2.
                val positiveListener = DialogButtonAction(activity, 1)
                val positiveText = activity.getString(R.string.retry_)
                val negativeListener = DialogButtonAction(activity, 2)
                val negativeText = activity.getString(R.string.cancel)
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = AppBottomSheetDialog()
                // The title can be null here, because event.error is read with a safe call.
                val bundle = bundleOf("title" to error, "message" to null)
                bundle.putBoolean("show_warning_image", true)
                bundle.putString("positive_text", positiveText)
                bundle.putString("negative_text", negativeText)
                dialog.arguments = bundle
                dialog.positiveListener = positiveListener
                dialog.negativeListener = negativeListener
                // Unlike the load-error sheet, this one can be dismissed without pressing a
                // button.
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                activity.bottomSheet = dialog
            }
            is CommentItemRemovedEvent -> {
                activity.hideCommentLoading()
                activity.commentsAdapter?.apply {
                    // The items are swapped before notifyItemRemoved, so event.position must be
                    // the removed row's index in the list as it was before removal.
                    adapterItems = event.adapterItems
                    notifyItemRemoved(event.position)
                }
            }
            is AddChild -> {
                activity.hideCommentLoading()
                (activity.binding.footerView.etComment as EditText).apply {
                    setText("")
                    clearFocus()
                }
                activity.commentsAdapter?.apply {
                    adapterItems = event.adapterItems as List<app.comment.CommentsAdapterItem>
                    // The new child is announced one row below event.position, while the scroll
                    // targets event.position itself. For example, a parent at 4 gets its reply
                    // inserted at 5 and the list scrolls to 4.
                    notifyItemInserted(event.position + 1)
                }
                activity.scrollToComment(event.position)
            }
            is TextWithMentions -> {
                // A picked mention (or the replied-to author) is written into the field, with the
                // cursor at its end.
                (activity.binding.footerView.etComment as EditText).apply {
                    setText(event.text)
                    setSelection(event.text.length)
                }
            }
            is KeyboardChanged -> {
                (activity.binding.footerView.etComment as EditText).apply {
                    // The field, the event's show and focus flags, and the input method manager
                    // taken from the activity's system services are passed on together.
                    com.bumptech.glide.c_2.C(this,event.showKeyboard,event.requestFocus,activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                }
            }
        }
    }
}
