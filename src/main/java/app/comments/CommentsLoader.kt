/*
 * Loads one page of comments through the repository and, when the result is a Success carrying
 * data, hands its comments and total (0 if absent) to the caller's callback, then returns the same
 * Resource.
 */
package app.comments

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.remote.GetCommentsResponse
import app.comment.CommentActions
import app.comment.UpdateCommentsFunction
import app.repository.CommentRepository

class CommentsLoader(val repository: CommentRepository) {
    suspend fun fetchComments(
        type: String,
        id: String,
        page: Int,
        actions: CommentActions,
        onUpdate: UpdateCommentsFunction,
        sorting: String?
    ): Resource<GetCommentsResponse> {
        // A null sorting is sent to the repository as an empty string.
        val result = repository.fetchComments(type, id, page, actions, sorting.orEmpty()) as Resource<GetCommentsResponse>
        if (result is Resource.Success) {
            result.data?.let { response ->
                onUpdate(response.comments, response.total ?: 0)
            }
        }
        return result
    }

}
