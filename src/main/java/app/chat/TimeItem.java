package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class TimeItem {
    public final boolean flagged;
    public final String shortTime;
    public final String time;

    public TimeItem(String time, boolean flagged, boolean shorten) {
        Intrinsics.checkNotNullParameter(time, "time");
        this.time = time;
        this.flagged = flagged;
        this.shortTime = shorten ? time.substring(0, 5) : time;
    }

    @Override
    public final String toString() {
        return this.time;
    }
}
