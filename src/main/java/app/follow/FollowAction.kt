package app.follow

/** What the follow lists ask their view model to do: search the list, or follow / unfollow a user. */
abstract class FollowAction
