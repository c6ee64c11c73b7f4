/*
 * Immutable value holding a list of adapter items, a child position and an item count. Equals,
 * hashCode and toString cover all three fields, and equality needs every one of them to match.
 */
package app.comment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddComments extends CommentEvent {
    public final List adapterItems;
    public final int childPosition;
    public final int itemCount;

    public AddComments(List adapterItems, int childPosition, int itemCount) {
        // Only the list is checked for null, which throws at construction; the two ints are stored
        // unchecked, so negatives are accepted.
        Intrinsics.checkNotNullParameter(adapterItems, "adapterItems");
        this.adapterItems = adapterItems;
        this.childPosition = childPosition;
        this.itemCount = itemCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddComments)) {
            return false;
        }
        AddComments addComments = (AddComments) obj;
        if (!Intrinsics.areEqual(this.adapterItems, addComments.adapterItems)) {
            return false;
        }
        if (this.childPosition != addComments.childPosition) {
            return false;
        }
        if (this.itemCount == addComments.itemCount) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in order with factor 31. For example, list hash 1, childPosition 2 and
        // itemCount 3 give (1*31+2)*31+3 = 1026.
        return Integer.hashCode(this.itemCount) + ((Integer.hashCode(this.childPosition) + (this.adapterItems.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "AddComments(adapterItems=" + this.adapterItems + ", childPosition=" + this.childPosition + ", itemCount=" + this.itemCount + ")";
    }
}
