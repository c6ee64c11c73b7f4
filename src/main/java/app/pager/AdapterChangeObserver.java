/*
 * Turns every RecyclerView adapter change event into a call to one stored no-argument callback, so
 * a listener can react to any data change without caring which kind it was. Each override runs the
 * superclass handler first and then the callback.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import app.ui.items.DrawableFactory;

/**
 * Forwards every Adapter data-change notification to a callback: all change and range
 * event callbacks differ only in signature and invoke [onChange] unchanged.
 */
public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Invoked with no arguments once per notification, so the positions, counts and payload of the
     * event are not passed on.
     */
    public final Function0 onChange;

    public AdapterChangeObserver(DrawableFactory onChange) {
        this.onChange = onChange;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        onChange.invoke();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        onChange.invoke();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        onChange.invoke();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        onChange.invoke();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        onChange.invoke();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        onChange.invoke();
    }
}
