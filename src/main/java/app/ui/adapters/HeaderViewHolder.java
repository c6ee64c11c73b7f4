package app.ui.adapters;

import app.belnonia.holders.BaseViewHolder;
import j9.a_2;
import viewbinding.StatsHeaderBinding;

/**
 * Header row showing an ItemHeader2 day string. The title text view is the root view, so it is
 * passed to the base holder.
 */
public final class HeaderViewHolder extends BaseViewHolder {
    public final StatsHeaderBinding binding;

    public HeaderViewHolder(StatsHeaderBinding statsHeaderBinding) {
        super(statsHeaderBinding.titleText);
        a_2.j(statsHeaderBinding.titleText, "binding.root");
        this.binding = statsHeaderBinding;
    }

    @Override
    public final void bind(Object obj) {
        ItemHeader2 itemHeader2 = (ItemHeader2) obj;
        a_2.k(itemHeader2, "item");
        this.binding.getTitleText().setText(itemHeader2.day);
    }
}
