/*
 * Immutable value wrapping a single child comment. Its equality and hash code are exactly those of
 * the wrapped comment, and it adds no behaviour of its own to CoroutineLauncher.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import app.comment.CommentsAdapterItem.ChildComment;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteChildComments extends CoroutineLauncher {
    public final ChildComment childComment;

    public DeleteChildComments(ChildComment childComment) {
        // A null comment throws here, so hashCode can call the field directly.
        Intrinsics.checkNotNullParameter(childComment, "childComment");
        this.childComment = childComment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteChildComments)) {
            return false;
        }
        if (Intrinsics.areEqual(this.childComment, ((DeleteChildComments) obj).childComment)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.childComment.hashCode();
    }

    public final String toString() {
        return "DeleteChildComments(childComment=" + this.childComment + ")";
    }
}
