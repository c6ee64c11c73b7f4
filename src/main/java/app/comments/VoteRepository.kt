package app.comments

/** Held by CommentsViewModel; comment likes go through the event view model. */
class VoteRepository
