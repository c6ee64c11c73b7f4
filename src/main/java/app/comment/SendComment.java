/*
 * Immutable value holding a screen type, an id and comment text. Instances are equal only when all
 * three match, and toString prints id, comment and screen type in that order.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class SendComment extends CoroutineLauncher {
    public final String comment;
    public final String id;
    public final CommentActions screenType;

    public SendComment(CommentActions screenType, String id, String comment) {
        // Only the comment text is checked for null; id and screenType are stored as passed.
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.id = id;
        this.comment = comment;
        this.screenType = screenType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendComment)) {
            return false;
        }
        SendComment sendComment = (SendComment) obj;
        if (!Intrinsics.areEqual(this.id, sendComment.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, sendComment.comment)) {
            return false;
        }
        if (Intrinsics.areEqual(this.screenType, sendComment.screenType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, id hash 1, comment hash 2 and screen type hash 3 give (1*31+2)*31+3 = 1026.
        return this.screenType.hashCode() + (this.comment.hashCode() + this.id.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "SendComment(id=" + this.id + ", comment=" + this.comment + ", screenType=" + this.screenType + ")";
    }
}
