/*
 * Asks FollowViewModel to follow or unfollow a user. The view model passes the inverse of
 * isFollow, along with user, to the follow/unfollow job. Equality and the hash code cover both
 * fields.
 */
package app.follow;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SetFollowAction extends FollowAction {

    public final boolean isFollow;

    public final ShortUserEntity user;

    public SetFollowAction(ShortUserEntity user, boolean isFollow) {
        super();
        // user must be non-null, which hashCode relies on.
        Intrinsics.checkNotNullParameter(user, "user");
        this.isFollow = isFollow;
        this.user = user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetFollowAction)) {
            return false;
        } else {
            SetFollowAction action = (SetFollowAction)other;
            if (isFollow != action.isFollow) {
                return false;
            } else if (!Intrinsics.areEqual(user, action.user)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // For example, isFollow true gives 31 + user.hashCode() and false gives user.hashCode().
        return (isFollow ? 1 : 0) * 31 + user.hashCode();
    }

    public String toString() {
        return "SetFollow(isFollow=" + isFollow + ", user=" + user + ')';
    }
}
