/*
 * Sends a tap on an event row or its buy button to EventViewHolder's onClickEvent or onClickBuy,
 * with the event captured when the row was bound.
 */
package app.news;

import android.view.View;

import com.dalvinor.nornevio.data.entities.EventEntity;

import kotlin.jvm.internal.Intrinsics;

public final class EventViewClickListener implements View.OnClickListener {
    public final int action;
    public final EventViewHolder holder;
    public final EventEntity item;

    public EventViewClickListener(EventViewHolder holder, EventEntity item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        EventViewHolder holder = this.holder;
        EventEntity item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Action 0 is used for the row itself and calls onClickEvent; every other action value
        // calls onClickBuy.
        switch (action) {
            case 0:
                holder.onClickEvent.invoke(item);
                break;
            default:
                holder.onClickBuy.invoke(item);
        }
    }
}
