/*
 * Immutable value describing a reply: an optional user, the id of the comment replied to, and the
 * parent's position. Equality requires all three to match.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyIntent extends CoroutineLauncher {
    public final String commentId;
    public final int parentPosition;
    public final ShortUserEntity user;

    public ReplyIntent(ShortUserEntity user, String commentId, int parentPosition) {
        // Only commentId is required. user may be null, and StartReply throws on such an intent
        // when it checks the user.
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        this.user = user;
        this.commentId = commentId;
        this.parentPosition = parentPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyIntent)) {
            return false;
        }
        ReplyIntent replyIntent = (ReplyIntent) obj;
        if (!Intrinsics.areEqual(this.user, replyIntent.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentId, replyIntent.commentId)) {
            return false;
        }
        if (this.parentPosition == replyIntent.parentPosition) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        ShortUserEntity shortUserEntity = this.user;
        // A null user counts as 0. For example, a null user, commentId hash 2 and position 1 give
        // (0*31+2)*31+1 = 63.
        return Integer.hashCode(this.parentPosition) + (this.commentId.hashCode() + (shortUserEntity == null ? 0 : shortUserEntity.hashCode()) * 31) * 31;
    }

    public final String toString() {
        return "ReplyIntent(user=" + this.user + ", commentId=" + this.commentId + ", parentPosition=" + this.parentPosition + ")";
    }
}
