/*
 * Defines two shared instances that FollowViewModel compares to pick the list.
 */
package app.follow;

public final class UserListType extends UserSearchSource {

    public static final UserListType FOLLOWERS = new UserListType();

    public static final UserListType FOLLOWING = new UserListType();
}
