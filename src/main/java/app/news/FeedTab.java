/*
 * Declares two constants, EVENTS and NEWS, that name the feed tabs.
 */
package app.news;

public enum FeedTab {
    EVENTS,
    NEWS
}
