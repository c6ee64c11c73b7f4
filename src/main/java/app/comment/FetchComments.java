/*
 * Immutable value holding an id, a screen type and an optional comment id. The comment id may be
 * null, and both equals and hashCode handle that case.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class FetchComments extends CoroutineLauncher {
    public final String commentId;
    public final String id;
    public final CommentActions screenType;

    /**
     * Only id is checked for null; the argument order screenType, id, commentId differs from the
     * order used by equals and toString.
     */
    public FetchComments(CommentActions screenType, String id, String commentId) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.screenType = screenType;
        this.commentId = commentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchComments)) {
            return false;
        }
        FetchComments fetchComments = (FetchComments) obj;
        if (!Intrinsics.areEqual(this.id, fetchComments.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenType, fetchComments.screenType)) {
            return false;
        }
        if (Intrinsics.areEqual(this.commentId, fetchComments.commentId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = (this.screenType.hashCode() + (this.id.hashCode() * 31)) * 31;
        String str = this.commentId;
        // A null comment id adds 0. For example, id hash 1, screen type hash 2 and a null comment
        // id give (1*31+2)*31 = 1023.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return new StringBuilder("FetchComments(id=").append(this.id).append(", screenType=")
                .append(this.screenType).append(", commentId=").append(this.commentId).append(")").toString();
    }
}
