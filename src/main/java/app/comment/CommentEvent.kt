package app.comment

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/** What CommentsViewModel posts to its resultLiveData for the comments screen. */
abstract class CommentEvent

/** A comment or reply request is on its way. */
object CommentSendingEvent : CommentEvent()

/** A page of comments was loaded; scrollPosition is the row to scroll to, if any. */
class CommentsLoaded(
    @JvmField val items: List<CommentsAdapterItem>,
    @JvmField val total: Int?,
    @JvmField val scrollPosition: Int?
) : CommentEvent()

/** A new top-level comment sits at position. */
class CommentPosted(@JvmField val adapterItems: List<CommentsAdapterItem>, @JvmField val position: Int) : CommentEvent()

/** count replies were inserted below the comment at index. */
class ChildCommentInsert(
    @JvmField val adapterItems: List<CommentsAdapterItem>,
    @JvmField val index: Int,
    @JvmField val count: Int
) : CommentEvent()

/** count replies were removed below the comment at position. */
class CommentRemovedEvent(
    @JvmField val adapterItems: List<CommentsAdapterItem>,
    @JvmField val position: Int,
    @JvmField val count: Int
) : CommentEvent()

/** The row at position was deleted. */
class CommentItemRemovedEvent(@JvmField val adapterItems: List<CommentsAdapterItem>, @JvmField val position: Int) : CommentEvent()

class CommentError(@JvmField val error: ErrorType?) : CommentEvent()

/** Users matching the typed mention. */
class ReviewsLoaded(@JvmField val items: List<ShortUserEntity>?) : CommentEvent()

/** The comment text with its mentions, after a mention was added or cut. */
class TextWithMentions(@JvmField val text: String, @JvmField val mentions: List<MentionSpan>) : CommentEvent()

/** Shows or hides the mention suggestions. */
class MentionSuggestionsVisible(@JvmField val visible: Boolean) : CommentEvent()

/** Shows the keyboard on the comment field (taking the focus when requestFocus), or hides it. */
class KeyboardChanged(@JvmField val showKeyboard: Boolean, @JvmField val requestFocus: Boolean) : CommentEvent()
