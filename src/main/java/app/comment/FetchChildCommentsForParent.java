/*
 * Immutable value pairing a parent comment with its position. Equality needs both to match, and
 * the hash mixes both with factor 31.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import app.comment.CommentsAdapterItem.ParentComment;
import kotlin.jvm.internal.Intrinsics;

public final class FetchChildCommentsForParent extends CoroutineLauncher {
    public final ParentComment parentComment;
    public final int parentPosition;

    /**
     * The position comes first in the constructor but second in toString, so the argument order
     * differs from the printed order.
     */
    public FetchChildCommentsForParent(int parentPosition, ParentComment parentComment) {
        // A null parent comment throws here, which lets hashCode dereference it directly.
        Intrinsics.checkNotNullParameter(parentComment, "parentComment");
        this.parentComment = parentComment;
        this.parentPosition = parentPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchChildCommentsForParent)) {
            return false;
        }
        FetchChildCommentsForParent fetchChildCommentsForParent = (FetchChildCommentsForParent) obj;
        if (!Intrinsics.areEqual(this.parentComment, fetchChildCommentsForParent.parentComment)) {
            return false;
        }
        if (this.parentPosition == fetchChildCommentsForParent.parentPosition) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For example, a parent comment hash of 2 and position 7 give 2*31+7 = 69.
        return Integer.hashCode(this.parentPosition) + (this.parentComment.hashCode() * 31);
    }

    public final String toString() {
        return "FetchChildCommentsForParent(parentComment=" + this.parentComment + ", parentPosition=" + this.parentPosition + ")";
    }
}
