package app.chat;

import kotlin.jvm.internal.Intrinsics;

import app.util.ErrorThrower;

public final class DateItem {
    public final String dateToShow;
    public final String raw;

    public DateItem(String dateToShow, String raw) {
        this.dateToShow = dateToShow;
        this.raw = raw;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateItem)) {
            return false;
        }
        DateItem dateItem = (DateItem) obj;
        if (!Intrinsics.areEqual(this.dateToShow, dateItem.dateToShow)) {
            return false;
        }
        return Intrinsics.areEqual(this.raw, dateItem.raw);
    }

    @Override
    public final int hashCode() {
        return this.raw.hashCode() + (this.dateToShow.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ErrorThrower.concat(new StringBuilder("ItemDate(dateToShow=").append(this.dateToShow).append(", raw="), this.raw, ")");
    }
}
