/*
 * Row holder for a purchase ticket, keeping its view binding and the callback run when the row is
 * clicked.
 */
package app.purchases;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import viewbinding.ProfileCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final Function1 onClickTicket;
    public final ProfileCardBinding binding;
    public TicketViewHolder(ProfileCardBinding binding, Function1 onClickTicket) {
        // The binding's imageView field is cast to CardView and used as the row's root view.
        super((CardView) binding.imageView);
        // A null click callback is rejected here, so getClickHandler never returns null.
        Intrinsics.checkNotNullParameter(onClickTicket, "onClickTicket");
        this.binding = binding;
        this.onClickTicket = onClickTicket;
    }

    /** The row's click callback, under the name the purchases adapter reads. */
    public final Function1 getClickHandler() {
        return onClickTicket;
    }
}
