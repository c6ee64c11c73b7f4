/*
 * Value object for a day header. Two headers with equal day strings compare equal and hash alike,
 * so they count as the same item.
 */
package app.ui.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHeader {
    public final String day;

    public ItemHeader(String day) {
        this.day = day;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemHeader)) return false;

        ItemHeader header = (ItemHeader) other;
        if (!Intrinsics.areEqual(day, header.day)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires day to be non-null. equals alone tolerates a null day through
        // Intrinsics.areEqual.
        return day.hashCode();
    }

    @Override
    public final String toString() {
        return "ItemHeader(day=" + day + ")";
    }
}
