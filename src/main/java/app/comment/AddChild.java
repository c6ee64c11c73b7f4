/*
 * Immutable value holding a list of adapter items and a position. Equality, hash code and string
 * form are built from both fields, so two instances with equal lists and the same position compare
 * equal.
 */
package app.comment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddChild extends CommentEvent {
    public final List adapterItems;
    public final int position;

    public AddChild(List adapterItems, int position) {
        Intrinsics.checkNotNullParameter(adapterItems, "adapterItems");
        this.adapterItems = adapterItems;
        this.position = position;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddChild)) {
            return false;
        }
        AddChild addChild = (AddChild) obj;
        if (!Intrinsics.areEqual(this.adapterItems, addChild.adapterItems)) {
            return false;
        }
        if (this.position == addChild.position) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The list hash times 31, plus the position. For example, list hash 2 and position 5 give
        // 2*31+5 = 67.
        return Integer.hashCode(this.position) + (this.adapterItems.hashCode() * 31);
    }

    public final String toString() {
        return "AddChild(adapterItems=" + this.adapterItems + ", position=" + this.position + ")";
    }
}
