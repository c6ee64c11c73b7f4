/*
 * Feeds the event detail screen from its view models, with one instance per stream and onChanged
 * routing each value by kind. The first successful event load binds the screen. It then starts the
 * comment input, the review pages and the first comment fetch, once per screen. Comment events
 * rewrite the comments adapter's items and notify the matching rows; that adapter is created and
 * appended to the activity's concat adapter on first use. Errors from any stream open a warning
 * sheet, kept in activity.bottomSheet so its confirm button can dismiss it.
 */
package app.detail

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.AddChild
import app.comment.AddComments
import app.comment.ChildCommentInsert
import app.comment.CommentActions
import app.comment.CommentError
import app.comment.CommentItemRemovedEvent
import app.comment.CommentPosted
import app.comment.CommentRemovedEvent
import app.comment.CommentSendingEvent
import app.comment.CommentsAdapter
import app.comment.CommentsLoaded
import app.comment.FetchComments
import app.comment.InputText
import app.comment.MentionSuggestionsAdapter
import app.comment.MentionSuggestionsVisible
import app.comment.ReviewsLoaded
import app.comment.SendComment
import app.comment.TextWithMentions
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import com.dalvinor.nornevio.data.entities.ReviewEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity

/**
 * Observer of the event detail's streams; kind picks the stream: 0 the event, 1 attending, 2 the
 * review pages, 3 report results, 4 the comments, 5 the contact loaded by the chat view model, 6
 * the review the user sent.
 */
class EventDetailObserver(private val activity: EventDetailActivity, private val kind: Int) : Observer<Any?> {

    /**
     * Kinds 1, 2, 3 and 5 fall to onResult, where a value that isn't a Resource is dropped by the
     * safe cast; kind 0 casts without that check.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onEventDetail(value as Resource<*>)
            // Kind 4 values are comment events rather than Resources, so they skip the Resource
            // cast.
            4 -> onCommentEvent(value)
            // The sheet that sends the review shows its own progress and errors.
            6 -> ((value as? Resource.Success<*>)?.data as? ReviewEntity)?.let { showReviews(listOf(it)) }
            else -> (value as? Resource<*>)?.let { onResult(it) }
        }
    }

    /**
     * Loading shows the dialog only before the first success, so a reload of an event already
     * shown keeps the screen without a dialog.
     */
    private fun onEventDetail(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> if (activity.eventDetail == null) activity.showLoading(null)
            is Resource.Success -> {
                activity.dismissLoadingDialog()
                val detail = resource.data as EventDetailEntity
                // firstLoad is read before eventDetail is assigned; reading it after the
                // assignment would always give false.
                val firstLoad = activity.eventDetail == null
                activity.eventDetail = detail
                // The first success binds the whole screen; later ones put the new event into the
                // existing adapter and redraw all its rows.
                if (activity.eventDetailAdapter == null) activity.bindEvent(detail)
                else activity.eventDetailAdapter!!.apply { event = detail; notifyDataSetChanged() }
                // These three requests start only once per screen; the commentId passed is the one
                // the screen was opened for, or null.
                if (firstLoad) {
                    setupCommentInput()
                    activity.eventDetailViewModel.loadReviews(activity.eventId)
                    activity.extrasViewModel.handleAction(
                        FetchComments(CommentActions.EVENT, activity.eventId, activity.commentId)
                    )
                }
            }
            is Resource.Error -> {
                activity.dismissLoadingDialog()
                showError(resource.errorType)
            }
        }
    }

    /** Errors of the other streams are shown in a sheet; results need nothing more here. */
    private fun onResult(resource: Resource<*>) {
        if (resource is Resource.Error) showError(resource.errorType)
        // Kind 3 is report results: a success only confirms with a warning dialog.
        if (kind == 3 && resource is Resource.Success) {
            activity.showWarningDialog(activity.getString(R.string.report_sent))
        }
        // Kind 2 is review pages; a success with null data appends nothing.
        if (kind == 2 && resource is Resource.Success) {
            @Suppress("UNCHECKED_CAST")
            showReviews(resource.data as List<ReviewEntity>? ?: emptyList())
        }
    }

    /** The body row adds [reviews] to the ones it shows when it is bound again. */
    private fun showReviews(reviews: List<ReviewEntity>) {
        activity.eventDetailAdapter?.apply {
            // Reviews are appended, never replaced: with 10 shown and a page of 10 arriving, the
            // body row at position 1 gets 20.
            this.reviews = (this.reviews ?: emptyList()) + reviews
            notifyItemChanged(1)
        }
    }

    private fun setupCommentInput() {
        val footer = activity.binding.footerView
        val input = footer.etComment as EditText
        footer.btnSendComment.setOnClickListener {
            val text = input.text.toString()
            // Blank text, empty or only spaces, sends nothing; the field is emptied only when a
            // posted-comment event comes back.
            if (text.isNotBlank()) {
                activity.extrasViewModel.handleAction(SendComment(CommentActions.EVENT, activity.eventId, text))
            }
        }
        // Edits made while the field lacks focus are not passed on as InputText; the cursor
        // position goes along with the text.
        input.doAfterTextChanged { editable ->
            if (input.hasFocus()) {
                activity.extrasViewModel.handleAction(InputText(editable.toString(), input.selectionStart))
            }
        }
    }

    private fun onCommentEvent(event: Any?) {
        val footer = activity.binding.footerView
        val input = footer.etComment as EditText
        when (event) {
            is CommentSendingEvent -> {
                // INVISIBLE keeps the send button's place while the loading view spins.
                footer.btnSendComment.visibility = View.INVISIBLE
                footer.btnSendCommentLoading.visibility = View.VISIBLE
                footer.btnSendCommentLoading.startAnimation(activity.slideDownAnimation)
            }
            is CommentsLoaded -> {
                // CommentsLoaded replaces the whole list, and scrolls only when the event names a
                // position.
                val adapter = commentsAdapter()
                adapter.adapterItems = event.items
                adapter.notifyDataSetChanged()
                event.scrollPosition?.let { activity.scrollToPosition(it) }
            }
            is CommentPosted -> {
                // A post ends the sending state, empties the input and hides the keyboard, then
                // inserts one row at event.position and scrolls to it.
                activity.resetSendButton()
                clearInput(input)
                commentsAdapter().let {
                    it.adapterItems = event.adapterItems
                    it.notifyItemInserted(event.position)
                }
                activity.scrollToPosition(event.position)
            }
            is ChildCommentInsert -> {
                activity.resetSendButton()
                clearInput(input)
                // event.count rows go in at event.index in one call.
                commentsAdapter().insertItems(event.index, event.count, event.adapterItems)
                activity.scrollToPosition(event.index)
            }
            is AddChild -> {
                activity.resetSendButton()
                clearInput(input)
                commentsAdapter().let {
                    it.adapterItems = event.adapterItems as List<app.comment.CommentsAdapterItem>
                    it.notifyItemInserted(event.position)
                }
                activity.scrollToPosition(event.position)
            }
            is AddComments -> commentsAdapter().insertItems(
                event.childPosition, event.itemCount, event.adapterItems as List<app.comment.CommentsAdapterItem>
            )
            is CommentRemovedEvent -> commentsAdapter().removeItems(event.position, event.count, event.adapterItems)
            is CommentItemRemovedEvent -> {
                // Removing one row also ends the sending state, but keeps the typed text.
                activity.resetSendButton()
                commentsAdapter().let {
                    it.adapterItems = event.adapterItems
                    it.notifyItemRemoved(event.position)
                }
            }
            is CommentError -> {
                // An error ends the sending state and keeps the typed text for another try.
                activity.resetSendButton()
                showError(event.error)
            }
            is ReviewsLoaded -> event.items?.let { users ->
                footer.tagList.layoutManager = LinearLayoutManager(activity)
                // A null user list leaves the mention suggestions as they were.
                footer.tagList.adapter = MentionSuggestionsAdapter(users, EventDetailCallback(activity, 0))
            }
            is MentionSuggestionsVisible -> activity.setFooterTagMode(event.visible)
            is TextWithMentions -> {
                input.setText(event.text)
                // Moves the caret to the end of the rewritten text.
                input.setSelection(event.text.length)
            }
        }
    }

    private fun clearInput(input: EditText) {
        input.setText("")
        input.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
    }

    /** The comments adapter is made on first use and appended below the event's sections. */
    private fun commentsAdapter(): CommentsAdapter {
        // activity.scrollHelper holds the adapter once made, so later calls return it and it joins
        // the concat adapter only once.
        activity.scrollHelper?.let { return it }
        val adapter = CommentsAdapter(
            EventDetailValueRef(activity, 0),
            EventDetailPairRef(activity, 0),
            EventDetailValueRef(activity, 1),
            EventDetailValueRef(activity, 2),
            EventDetailTripleRef(activity, 0),
            EventDetailPairRef(activity, 1),
            EventDetailPairRef(activity, 2),
            EventDetailValueRef(activity, 3),
            EventDetailCallback(activity, 1),
            EventDetailActionRef(activity, 0)
        )
        activity.scrollHelper = adapter
        // Added last, so the comments come below every section already in the concat adapter.
        activity.concatAdapter.addAdapter(adapter)
        return adapter
    }

    private fun showError(errorType: ErrorType?) {
        val dialog = AppBottomSheetDialog()
        dialog.arguments = bundleOf(
            "title" to (errorType ?: ErrorType.Generic).toMessage(activity),
            "message" to null
        ).apply {
            putBoolean("show_warning_image", true)
            putString("positive_text", activity.getString(R.string.confirm))
            putString("negative_text", null)
        }
        // DetailClickListener kind 4 dismisses activity.bottomSheet, which is set to this dialog
        // below, so confirm closes this sheet.
        dialog.positiveListener = DetailClickListener(activity, 4)
        dialog.negativeListener = null
        dialog.isCancelable = true
        dialog.show(activity.supportFragmentManager, null)
        activity.bottomSheet = dialog
    }
}
