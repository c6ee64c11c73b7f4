package app.artistdetail;

/**
 * Holds a code and its owning SelectionState; it has no behaviour of its own here.
 */
public final class BoundCallback implements j2.n_2 {
    public final int code;

    public final SelectionState owner;

    public BoundCallback(SelectionState selectionState, int code) {
        this.code = code;
        this.owner = selectionState;
    }
}
