/*
 * Immutable list row for a header with a date, an id and an expanded flag, with value-based
 * equality. copy gives a header with the same date and id but a new expanded state. equals,
 * hashCode and toString all use all three fields.
 */
package app.purchases;

import app.util.ErrorThrower;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends ListItem {
    public final String date;
    public final String id;
    public final boolean isExpanded;
    public HeaderItem(String date, String id, boolean isExpanded) {
        super();
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(id, "id");
        this.date = date;
        this.id = id;
        this.isExpanded = isExpanded;
    }
    /**
     * Rejects a header whose date or id is null, then builds a fresh item, for example to toggle
     * expansion.
     */
    public static HeaderItem copy(HeaderItem header, boolean isExpanded) {
        String date = header.date;
        Intrinsics.checkNotNullParameter(date, "date");
        String id = header.id;
        Intrinsics.checkNotNullParameter(id, "id");
        return new HeaderItem(date, id, isExpanded);
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderItem)) {
            return false;
        }
        HeaderItem other = (HeaderItem) o;
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return this.isExpanded == other.isExpanded;
    }
    @Override
    public final int hashCode() {
        // Mixes the id with date.hashCode()*31, then adds 1 when expanded, so an expanded header
        // and a collapsed header with the same date and id get different hashes.
        int a = ErrorThrower.combineHash(this.id, this.date.hashCode() * 31, 31);
        boolean z = this.isExpanded;
        if (z) {
            return a + 1;
        }
        return a + (z ? 1 : 0);
    }
    @Override
    public final String toString() {
        return "Header(date=" + this.date + ", id=" + this.id + ", isExpanded=" + this.isExpanded + ')';
    }
}
