/*
 * Forwards a tap on an event card to the holder's onClick, passing the event that was bound to
 * that card.
 */
package app.ui.adapters;

import android.view.View;

import com.dalvinor.nornevio.data.entities.EventEntity;

import kotlin.jvm.internal.Intrinsics;

public final class EventClickListener2 implements View.OnClickListener {
    public final int action;
    public final EventViewHolder3 holder;
    public final EventEntity item;

    public EventClickListener2(EventViewHolder3 holder, EventEntity item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 come from the card and its extra view in EventViewHolder3. Both, like any
        // other code, pass the same event to the same callback, and a null holder or item throws
        // from the checks first.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                this.holder.onClick.invoke(this.item);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                this.holder.onClick.invoke(this.item);
                return;
        }
    }
}
