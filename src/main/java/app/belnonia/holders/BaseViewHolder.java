package app.belnonia.holders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses bind from a single item, with no payloads.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected BaseViewHolder() {
        super(null);
    }

    public abstract void bind(Object message);
}
