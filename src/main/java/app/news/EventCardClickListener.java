/*
 * Routes a tap on an event card to one of the two callbacks held by its EventCardViewHolder,
 * passing the event the listener was created for.
 */
package app.news;

import android.view.View;

import com.dalvinor.nornevio.data.entities.EventEntity;

import kotlin.jvm.internal.Intrinsics;

public final class EventCardClickListener implements View.OnClickListener {
    public final int kind;
    public final EventCardViewHolder childViewHolder;
    public final EventEntity item;

    public EventCardClickListener(EventCardViewHolder childViewHolder, EventEntity item, int kind) {
        this.kind = kind;
        this.childViewHolder = childViewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        final EventCardViewHolder this_ = this.childViewHolder;
        EventEntity item = this.item;
        // Kind 0 calls onClickEvent; any other value, not only 1, calls onClickBuy.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                this_.onClickEvent.invoke(item);
                return;
            default:
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                this_.onClickBuy.invoke(item);
                return;
        }
    }
}
