/*
 * Value holder for a header row's day label, with equality, hashing and a string form based on
 * that one field.
 */
package app.ui.adapters;

import app.util.ErrorThrower;
import kotlin.jvm.internal.Intrinsics;

public final class ItemHeader2 {
    public final String day;

    public ItemHeader2(String str) {
        this.day = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemHeader2)) {
            return false;
        }
        ItemHeader2 itemHeader2 = (ItemHeader2) obj;
        return Intrinsics.areEqual(this.day, itemHeader2.day);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null day, although equals accepts null.
        return this.day.hashCode();
    }

    @Override
    public final String toString() {
        return ErrorThrower.concat(new StringBuilder("ItemHeader(day="), this.day, ")");
    }
}
