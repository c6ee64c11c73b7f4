package app.comment

/** What the comments belong to: an event, a news item or a picture. */
enum class CommentActions { EVENT, NEWS, PICTURE }
