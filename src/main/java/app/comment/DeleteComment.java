/*
 * Immutable value naming a comment by id, a container id and a screen type. Two instances are
 * equal only when all three match, and toString prints them in that same order.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteComment extends CoroutineLauncher {
    public final String commentId;
    public final String containerId;
    public final CommentActions screenType;

    public DeleteComment(CommentActions screenType, String commentId, String containerId) {
        // Only commentId is checked for null; containerId and screenType are stored as passed.
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        this.commentId = commentId;
        this.containerId = containerId;
        this.screenType = screenType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteComment)) {
            return false;
        }
        DeleteComment deleteComment = (DeleteComment) obj;
        if (!Intrinsics.areEqual(this.commentId, deleteComment.commentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerId, deleteComment.containerId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.screenType, deleteComment.screenType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds commentId, containerId and screenType with factor 31. For example, hashes 1, 2 and
        // 3 give (1*31+2)*31+3 = 1026.
        int hash = (this.containerId.hashCode() + this.commentId.hashCode() * 31) * 31;
        return hash + this.screenType.hashCode();
    }

    public final String toString() {
        return "DeleteComment(commentId=" + this.commentId + ", containerId=" + this.containerId + ", screenType=" + this.screenType + ")";
    }
}
