/*
 * Deletes one comment or reply on the server, then mirrors the removal in the CommentsViewModel
 * state and reports progress and outcome through resultLiveData. run must be called from a
 * coroutine: it posts a sending event, calls the reply service, and on success posts the new
 * adapter list with the removed row index, while an error posts the error type.
 */
package app.comment

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CommentEntity
import app.comment.CommentsAdapterItem.ChildComment
import app.comment.CommentsAdapterItem.ParentComment

internal class DeleteCommentCoroutine(private val viewModel: CommentsViewModel, private val type: CommentActions, private val commentId: String, private val parentId: String) {

    suspend fun run() {
        viewModel.resultLiveData.postValue(CommentSendingEvent)
        val token = app.util.ViewUtils.authHeader(viewModel.getUser().accessToken)
        // Exhaustive when over CommentActions, so a new action value needs its own resource string
        // here.
        val resourceId = when(type) {
            CommentActions.EVENT -> "event"
            CommentActions.NEWS -> "news"
            CommentActions.PICTURE -> "picture"
        }
        val response = viewModel.replyRepository.service.deleteComment(token, resourceId, parentId, commentId)

        // A Loading response posts nothing further, leaving the sending event as the last one
        // posted.
        when(response) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val newComments = viewModel.comments.toMutableList()
                val newAdapterItems = viewModel.adapterItems.toMutableList()
                var adapterItemRemovedPosition = -1

                // A top-level match is dropped from the copied list; otherwise the entity's
                // replies are replaced in place, so the change also shows on any ParentComment
                // wrapping that same entity, whose reply count is read at bind time.
                viewModel.comments.forEachIndexed { index, commentEntity ->
                    when (commentEntity.id) {
                        commentId -> {
                            newComments.removeAt(index)
                        }
                        else -> {
                            var replies: MutableList<CommentEntity>? = commentEntity.replies?.toMutableList()
                            commentEntity.replies?.forEachIndexed { i, c ->
                                if (c.id == commentId) {
                                    replies?.removeAt(i)
                                    commentEntity.replies = replies
                                }
                            }
                        }
                    }
                }

                // The last matching row wins. If no row matches, the position stays -1 and
                // no row is removed.
                newAdapterItems.forEachIndexed { index, item ->
                    when(item) {
                        is ParentComment -> {
                            if (item.entity.id == commentId) { adapterItemRemovedPosition = index }
                        }
                        is ChildComment -> {
                            if (item.entity.id == commentId) { adapterItemRemovedPosition = index }
                        }
                        else -> {}
                    }
                }
                if (adapterItemRemovedPosition >= 0) newAdapterItems.removeAt(adapterItemRemovedPosition)

                viewModel.comments = newComments
                viewModel.adapterItems = newAdapterItems

                // Example: rows [header, A, B, loading] with B deleted become [header, A, loading]
                // and the event carries 2; with no matching row it carries -1.
                viewModel.resultLiveData.postValue(CommentItemRemovedEvent(viewModel.adapterItems, adapterItemRemovedPosition))
            }
            is Resource.Error -> viewModel.resultLiveData.postValue(CommentError(response.errorType))
        }
    }
}
