/*
 * Lists an event's tickets with a quantity per ticket and totals the cart. Quantities live in a
 * map keyed by ticket id, seeded with 0 for every ticket and then overwritten by any saved values.
 * onBindViewHolder hands each row its quantity through the item view's tag, together with the
 * event, and totalPrice multiplies the quantities by the prices. useCardLayout chooses whether
 * holders come from a hand-checked card layout or the plain MultiLayoutBinding.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;
import com.dalvinor.nornevio.ui.views.ViewQuantitySelectorRounded;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import viewbinding.MultiLayoutBinding;

public final class TicketCartAdapter extends RecyclerView.Adapter<TicketViewHolder3> {
    public final boolean useCardLayout;
    public List<TicketEntity> items;
    /**
     * Keyed by ticket id; the LinkedHashMap keeps the order in which tickets were first put,
     * followed by any extra saved ids.
     */
    public LinkedHashMap<String, Integer> quantities;
    public EventEntity event;
    public Function0 quantityListener;

    public TicketCartAdapter(
            List<TicketEntity> items,
            EventEntity event,
            boolean useCardLayout,
            Map<String, Integer> savedQuantities
    ) {
        this.items = items;
        this.event = event;
        this.useCardLayout = useCardLayout;
        quantities = new LinkedHashMap<>();

        // Initialize defaults to 0
        for (TicketEntity ticket : items) {
            // Seeding first gives every listed ticket a count even when nothing was saved;
            // duplicate ids collapse into one entry.
            quantities.put(ticket.getId(), 0);
        }

        // Override with saved quantities if available
        if (savedQuantities != null) {
            for (Map.Entry<String, Integer> entry : savedQuantities.entrySet()) {
                // Saved values win over the zero defaults. Saved ids with no listed ticket are
                // kept as extra entries, and totalPrice never reads them.
                quantities.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public final float totalPrice() {
        float total = 0f;
        for (TicketEntity item : items) {
            Integer qty = quantities.get(item.getId());
            float price = item.getPrice() != null ? item.getPrice() : 0f;
            // A null price or a missing quantity counts as 0; for example, A at 10.5 with 2 plus B
            // with no price and 3 gives 21.0.
            total += (qty != null ? qty : 0) * price;
        }
        return total;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull TicketViewHolder3 holder, int position) {
        // The tag carries the current quantity, or 0 if none is stored. The tag and the event are
        // set before bindTicket, so both are in place when it runs.
        holder.itemView.setTag(quantities.get(items.get(position).getId())!= null ? quantities.get(items.get(position).getId()) : 0);
        holder.event = event;
        holder.bindTicket(items.get(position));
    }

    @NonNull
    @Override
    public final TicketViewHolder3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own CallbackDispatcher, built around this adapter and 4.
        CallbackDispatcher callback = new CallbackDispatcher(this, 4);
        MultiLayoutBinding binding = null;
        if (useCardLayout) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_card, parent, false);
            // missingId tracks the view about to be looked up. The first null lookup ends the
            // chain holding that id, and the check after the chain turns it into an exception.
            int missingId = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
            if (barrier != null) {
                missingId = R.id.barrierEnd;
                Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(view, R.id.barrierEnd);
                if (barrierEnd != null) {
                    missingId = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (tvDescription != null) {
                        missingId = R.id.tvMaxByOrder;
                        TextView tvMaxByOrder = (TextView) ViewBindings.findChildViewById(view, R.id.tvMaxByOrder);
                        if (tvMaxByOrder != null) {
                            missingId = R.id.tvPrice;
                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                            if (tvPrice != null) {
                                missingId = R.id.tvSoldOut;
                                TextView tvSoldOut = (TextView) ViewBindings.findChildViewById(view, R.id.tvSoldOut);
                                if (tvSoldOut != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        missingId = R.id.viewQuantitySelector;
                                        ViewQuantitySelectorRounded selector = (ViewQuantitySelectorRounded) ViewBindings.findChildViewById(view,
                                                R.id.viewQuantitySelector);
                                        if (selector != null) {
                                            // Reached only when all eight views exist; the
                                            // CardView is the root.
                                            binding = new MultiLayoutBinding((CardView) view, barrier, barrierEnd, tvDescription,
                                                    tvMaxByOrder, tvPrice, tvSoldOut, tvTitle, selector, 8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // One of the card layout's required views was not found
            if (binding == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        } else {
            // Without the card layout, the binding's own inflate is used, and its views are not
            // checked here.
            binding = MultiLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        }
        View root = binding.getRoot();
        // The holder gets only the root view and the event as it is at creation time;
        // onBindViewHolder resets the event on every bind.
        return new TicketViewHolder3(root, event, callback);
    }
}
