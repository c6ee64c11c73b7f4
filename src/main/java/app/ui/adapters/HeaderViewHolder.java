/*
 * Shows an ItemHeader2's day text in the title view of a stats header binding.
 */
package app.ui.adapters;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.StatsHeaderBinding;

public final class HeaderViewHolder extends BaseViewHolder {
    public final StatsHeaderBinding binding;

    public HeaderViewHolder(StatsHeaderBinding statsHeaderBinding) {
        // The title text view itself is the holder's root view, so the whole row is that one
        // TextView.
        super(statsHeaderBinding.titleText);
        Intrinsics.checkNotNullExpressionValue(statsHeaderBinding.titleText, "binding.root");
        this.binding = statsHeaderBinding;
    }

    @Override
    public final void bind(Object obj) {
        // bind accepts only ItemHeader2. Any other item throws ClassCastException, and null fails
        // the check that follows.
        ItemHeader2 itemHeader2 = (ItemHeader2) obj;
        Intrinsics.checkNotNullParameter(itemHeader2, "item");
        this.binding.getTitleText().setText(itemHeader2.day);
    }
}
