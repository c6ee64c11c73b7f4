/*
 * Two separate shared instances, ERROR and EMPTY, of a fetch result holding no data.
 */
package app.purchases.ui;

public final class FetchEmpty extends FetchResult {

    public static final FetchEmpty ERROR = new FetchEmpty();
    public static final FetchEmpty EMPTY = new FetchEmpty();

}
