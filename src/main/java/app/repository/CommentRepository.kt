/*
 * Sends comment fetching and posting to the service endpoint that matches a CommentActions value,
 * after encoding the entity id. Event and news results pass through unchanged. Picture results are
 * converted into the shared comment entity shape, so callers get one response shape for each
 * operation whatever the source.
 */
package app.repository

import app.comment.CommentActions
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.dto.user.pictures.CommentPictureRequest
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.CommentEventRequest
import com.dalvinor.nornevio.data.remote.CommentNewsRequest
import com.dalvinor.nornevio.data.remote.GetCommentsResponse
import app.util.ViewUtils

class CommentRepository(val api: NornevioService) {
  /**
   * The return type is star-projected because each branch yields a different Resource payload;
   * page may be null and is passed on as is.
   */
  suspend fun fetchComments(entityId: String, type: String, page: Int?, actions: CommentActions, sortBy: String): Resource<*> {
    val encodedEntityId = ViewUtils.encode(entityId)
    return when (actions) {
      CommentActions.EVENT -> {
        api.getComments(encodedEntityId, type, sortBy, page)
      }
      CommentActions.NEWS -> {
        api.getNewsComments(encodedEntityId, type, sortBy, page)
      }
      CommentActions.PICTURE -> {
        val result = api.getPictureComments(encodedEntityId, type, sortBy, page)
        // On the picture path, a failure or missing data becomes a Generic error, and the
        // service's own error type is not kept.
        if (result is Resource.Success && result.data != null) {
          val comments =
            result.data.rows.map {
              it.toCommentEntity()
            }
          // Each picture comment row is converted to a CommentEntity
          Resource.Success(
            GetCommentsResponse(comments, result.data.total))
        } else {
          Resource.Error(ErrorType.Generic)
        }
      }
    }
  }

  // Function to post a new comment based on the action type
  suspend fun postComment(entityId: String, type: String, message: String, replyTo: String?, actions: CommentActions): Resource<*> {
    val encodedEntityId = ViewUtils.encode(entityId)
    return when (actions) {
      CommentActions.EVENT -> {
        api.commentEvent(encodedEntityId, CommentEventRequest(type, message, replyTo))
      }
      CommentActions.NEWS -> {
        api.commentNews(encodedEntityId, CommentNewsRequest(type, message, replyTo))
      }
      CommentActions.PICTURE -> {
        val result = api.commentPicture(encodedEntityId, type, CommentPictureRequest(message, replyTo))
        // As with fetching, only a success that has data is converted; anything else becomes a
        // Generic error.
        if (result is Resource.Success && result.data != null) {
          // Convert the picture comment response to a CommentEntity
          Resource.Success(result.data.toCommentEntity())
        } else {
          Resource.Error(ErrorType.Generic)
        }
      }
    }
  }
}
