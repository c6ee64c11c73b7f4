package app.comment

import com.dalvinor.nornevio.data.entities.ShortUserEntity

/** Something the comments screen asks CommentsViewModel.handleAction to do. */
abstract class CommentAction

/** The user picked from the mention suggestions. */
class ShortUserEvent(@JvmField val user: ShortUserEntity) : CommentAction()
