package app.follow;

/**
 * A request to FollowViewModel.dispatch: a search of one list (SearchAction) or a follow change
 * (SetFollowAction).
 */
public abstract class FollowAction {
}
