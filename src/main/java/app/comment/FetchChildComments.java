/*
 * Immutable value pairing a child comment with its position. Equals, hashCode and toString use
 * both fields, and equality checks the comment before the position.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import app.comment.CommentsAdapterItem.ChildComment;
import kotlin.jvm.internal.Intrinsics;

public final class FetchChildComments extends CoroutineLauncher {
    public final ChildComment childComment;
    public final int childPosition;

    public FetchChildComments(ChildComment childComment, int childPosition) {
        Intrinsics.checkNotNullParameter(childComment, "childComment");
        this.childComment = childComment;
        // The position is stored unchecked, so any int, including -1, is accepted.
        this.childPosition = childPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchChildComments)) {
            return false;
        }
        FetchChildComments fetchChildComments = (FetchChildComments) obj;
        if (!Intrinsics.areEqual(this.childComment, fetchChildComments.childComment)) {
            return false;
        }
        if (this.childPosition == fetchChildComments.childPosition) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The comment hash times 31, plus the position. For example, a comment hash of 4 and
        // position 3 give 4*31+3 = 127.
        return Integer.hashCode(this.childPosition) + (this.childComment.hashCode() * 31);
    }

    public final String toString() {
        return "FetchChildComments(childComment=" + this.childComment + ", childPosition=" + this.childPosition + ")";
    }
}
