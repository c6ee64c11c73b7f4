package app.follow;

/**
 * Which list a follow search reads. The two instances are UserListType.FOLLOWERS and
 * UserListType.FOLLOWING.
 */
public abstract class UserSearchSource {
}
