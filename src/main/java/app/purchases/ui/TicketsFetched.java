/*
 * Fetch result carrying the list of available tickets, with equality on that list. equals uses
 * null-safe areEqual, but hashCode calls hashCode on the list directly, so it needs a non-null
 * list.
 */
package app.purchases.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TicketsFetched extends FetchResult {

    public final List availableTickets;

    public TicketsFetched(List availableTickets) {
        this.availableTickets = availableTickets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TicketsFetched)) return false;
        TicketsFetched object = (TicketsFetched) other;
        if (!Intrinsics.areEqual(this.availableTickets, object.availableTickets)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with equals.
        return this.availableTickets.hashCode();
    }

    @Override
    public final String toString() {
        return "SuccessfullyFetchAvailableTickets(availableTickets=" + this.availableTickets + ")";
    }

}
