/*
 * Appends a newly loaded page of comments to the CommentsViewModel and rebuilds its flat adapter
 * list from it, returning the stored list.
 */
package app.comment

import com.dalvinor.nornevio.data.entities.CommentEntity
import app.comment.CommentsAdapterItem.ParentComment

@JvmInline
value class UpdateCommentsFunction(private val receiver: CommentsViewModel) : Function2<List<CommentEntity>, Int, List<CommentsAdapterItem>> {

    override operator fun invoke(newComments: List<CommentEntity>, newListItemCount: Int): List<CommentsAdapterItem> {

        val mutableComments = receiver.comments.toMutableList()
        mutableComments.addAll(newComments)
        receiver.comments = mutableComments

        val oldAdapterItems = receiver.adapterItems.toList()
        val newParentCommentItems: List<CommentsAdapterItem> = newComments.map { ParentComment(it) }
        val adapterViewAux: MutableList<CommentsAdapterItem> = mutableListOf()

        if ( oldAdapterItems.isEmpty() ) {
            adapterViewAux.add(CommentsHeaderItem)
            adapterViewAux.addAll(newParentCommentItems)
        } else {
            adapterViewAux.addAll(oldAdapterItems)
            // drops the trailing item before appending the new page
            adapterViewAux.removeLast()
            adapterViewAux.addAll(newParentCommentItems)
        }

        // Example: with a total of 25, a first page of 10 gives a header, 10 rows and a loading
        // row; a second page of 10 replaces that loading row, giving 22 rows; a final page of 5
        // reaches 25 and adds no loading row.
        if (mutableComments.size < newListItemCount) adapterViewAux.add(LoadingItem)

        receiver.adapterItems = adapterViewAux.toList()

        return receiver.adapterItems
    }
}
