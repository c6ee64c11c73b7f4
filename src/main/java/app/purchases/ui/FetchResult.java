package app.purchases.ui;

/**
 * What a fetch of the tickets that can be sent gives: the tickets ({@link TicketsFetched}), or none
 * / an error ({@link FetchEmpty#EMPTY}, {@link FetchEmpty#ERROR}).
 */
public abstract class FetchResult {
}
