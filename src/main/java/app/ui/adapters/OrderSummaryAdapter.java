/*
 * Shows an order summary in which row 0 is a header over all orders and each later row summarizes
 * one key from keys. The count is keys.size() + 1, so while keys and unitsByKey are still empty
 * only the header shows. Key rows multiply the number of orders by the key's units from
 * unitsByKey, and they take the title from the first ticket in ticketsByOrder under that key. Both
 * row types inflate item_summary, and the view type decides which holder wraps it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity;
import com.dalvinor.nornevio.data.entities.ShortTicketEntity;

import viewbinding.TextPairBinding;

import java.util.List;
import java.util.Map;

public final class OrderSummaryAdapter extends RecyclerView.Adapter {
    /**
     * Row i (for i ≥ 1) shows keys.get(i - 1); every key needs an entry in unitsByKey.
     */
    public List keys;
    public final List orders;
    public Map unitsByKey;
    /**
     * The view type of every row after the header.
     */
    public final int summaryViewType = 1;
    public final Map ticketsByOrder;

    public OrderSummaryAdapter(Map map, List list) {
        this.ticketsByOrder = map;
        this.orders = list;
        this.unitsByKey = kotlin.collections.MapsKt.emptyMap();
        this.keys = kotlin.collections.CollectionsKt.toList(kotlin.collections.SetsKt.emptySet());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Keys ["A", "B"] give three rows: the header, then A, then B.
        return this.keys.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return i == 0 ? 0 : this.summaryViewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShortTicketEntity ticket;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The holder's class decides the branch; the header is bound with the whole orders list.
        if (viewHolder instanceof TicketSummaryViewHolder) {
            ((TicketSummaryViewHolder) viewHolder).bind(this.orders);
            return;
        }
        if (viewHolder instanceof SummaryItemViewHolder) {
            SummaryItemViewHolder summaryItemViewHolder = (SummaryItemViewHolder) viewHolder;
            String str = (String) this.keys.get(i - 1);
            Object obj = this.unitsByKey.get(this.keys.get(i - 1));
            // A key with no entry in unitsByKey throws here.
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
            int intValue = ((Number) obj).intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
            List list = summaryItemViewHolder.tickets;
            // The total is the number of orders times the key's units; 3 orders at 2 units each
            // gives 6.
            int size = (list != null ? list.size() : 0) * intValue;
            Map map = summaryItemViewHolder.orderTickets;
            List list2 = (List) map.get(str);
            // Only the first ticket under the key supplies the name; a missing list, an empty list
            // or a null ticket leaves the name empty.
            ShortOrderTicketEntity shortOrderTicketEntity = list2 != null ? (ShortOrderTicketEntity) kotlin.collections.CollectionsKt.firstOrNull(list2) : null;
            String name = (shortOrderTicketEntity == null || (ticket = shortOrderTicketEntity.getTicket()) == null) ? null : ticket.getName();
            if (name == null) {
                name = "";
            }
            StringBuilder s = new StringBuilder(name);
            s.append("\n");
            s.append(list != null ? list.size() : 0);
            s.append(" x ");
            s.append(intValue);
            s.append(" ");
            TextPairBinding textPairBinding = summaryItemViewHolder.binding;
            // The plural form is chosen by the total, here 6, not by either factor; the first line
            // reads as name, newline, "3 x 2 ", then that plural string.
            s.append(textPairBinding.getLayout().getContext().getResources().getQuantityString(R.plurals.format_d_units, size));
            textPairBinding.first.setText(s.toString());
            // The second line shows the total in bold followed by the same plural string.
            textPairBinding.second.setText(HtmlCompat.fromHtml("<b>" + size + "</b> " + summaryItemViewHolder.itemView.getContext().getResources().getQuantityString(R.plurals.format_d_units, size), 63));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_summary, viewGroup, false);
        // i2 follows the id being looked up, so the exception names the first missing view.
        int i2 = R.id.tvTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
        if (textView != null) {
            i2 = R.id.tvUnits;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUnits);
            if (textView2 != null) {
                TextPairBinding textPairBinding = new TextPairBinding((LinearLayout) inflate, textView, textView2, 3);
                // View type 0 builds the header holder and any other type builds a key row; both
                // share this one layout binding.
                return i == 0 ? new TicketSummaryViewHolder(textPairBinding) : new SummaryItemViewHolder(textPairBinding, this.orders, this.ticketsByOrder);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
