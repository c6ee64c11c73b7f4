/*
 * Binds an ItemHeader into a one-text header row by writing its day string into the title view,
 * which is also the item view.
 */
package app.ui.adapters;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.StatsHeaderBinding;

public final class ItemHeaderViewHolder extends BaseViewHolder {
    public final StatsHeaderBinding binding;

    public ItemHeaderViewHolder(StatsHeaderBinding binding) {
        super(binding.titleText);
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        // Items other than ItemHeader fail here with ClassCastException.
        ItemHeader itemHeader = (ItemHeader) item;
        binding.getTitleText().setText(itemHeader.day);
    }
}
