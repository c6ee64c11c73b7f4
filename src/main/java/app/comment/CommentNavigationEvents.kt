package app.comment

/** Opens the event [target] (its id) that a comment points to. */
class EventDetailNavigate(@JvmField val target: String) : CommentEvent()

/** Shows ([show] true) or hides the keyboard for the comment input; [text] also gives it focus. */
class ShowKeyboard(@JvmField val show: Boolean, @JvmField val text: Boolean) : CommentEvent()
