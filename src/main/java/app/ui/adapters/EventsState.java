/*
 * Wraps a list of events as one list-row state with value equality, so two states holding equal
 * lists compare equal and hash alike.
 */
package app.ui.adapters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsState extends ListItemState {
    public final List events;

    public EventsState(List list) {
        this.events = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsState)) {
            return false;
        }
        EventsState eventsState = (EventsState) obj;
        return Intrinsics.areEqual(this.events, eventsState.events);
    }

    @Override
    public final int hashCode() {
        // Delegates to the list, so it needs a non-null list, while equals also accepts null
        // lists.
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return "Events(event=" + this.events + ")";
    }
}
