/*
 * Lists the three search sections: people, events and news.
 */
package app.search;

public enum Section {
    People,
    Events,
    News
}
