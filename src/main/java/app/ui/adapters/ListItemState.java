package app.ui.adapters;

/**
 * A row of the home list: the events strip, a section header or one news item. Sealed, so the home
 * adapter's view-type choice covers every kind.
 */
public abstract sealed class ListItemState permits EventsState, HeaderInfo, NewsState {
}
