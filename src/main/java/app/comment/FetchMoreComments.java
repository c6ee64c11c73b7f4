/*
 * Immutable value holding an id and a screen type, equal to another instance only when both fields
 * match.
 */
package app.comment;

import app.actions.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class FetchMoreComments extends CoroutineLauncher {
    public final String id;
    public final CommentActions screenType;

    public FetchMoreComments(String id, CommentActions screenType) {
        this.id = id;
        this.screenType = screenType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchMoreComments)) {
            return false;
        }
        FetchMoreComments fetchMoreComments = (FetchMoreComments) obj;
        // Intrinsics.areEqual treats two nulls as equal, so this comparison also accepts null ids.
        if (!Intrinsics.areEqual(this.id, fetchMoreComments.id)) {
            return false;
        }
        if (Intrinsics.areEqual(this.screenType, fetchMoreComments.screenType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The id hash times 31, plus the screen type hash. For example, 3 and 4 give 3*31+4 = 97.
        return this.screenType.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "FetchMoreComments(id=" + this.id + ", screenType=" + this.screenType + ")";
    }
}
