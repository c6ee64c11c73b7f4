package app.actions

/**
 * The base of the actions that the comment screens hand to their view model
 * (`CommentsViewModel.handleAction`): fetching, paging, sending, deleting, replying and typing.
 * Each action is a value class of its own; the view model tells them apart by type.
 */
abstract class CoroutineLauncher
