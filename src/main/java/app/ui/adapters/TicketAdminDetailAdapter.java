/*
 * Shows one row per entry of a map of ticket lists, and binds each row with that entry's whole
 * list through a TicketSummaryViewHolder. keys is a snapshot of the map's iteration order, taken
 * at construction, and maps positions to keys. The row count comes from the map itself, and
 * setTickets swaps only the map.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.TextPairBinding;

import java.util.List;
import java.util.Map;

public final class TicketAdminDetailAdapter extends RecyclerView.Adapter {
    public Map groups;
    /**
     * Position i shows the value for the key at index i. For a map holding A then B, position 1
     * binds B's list.
     */
    public List keys;

    public TicketAdminDetailAdapter(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");

        this.groups = map;
        this.keys = kotlin.collections.CollectionsKt.toList(map.keySet());
    }

    @Override
    public int getItemCount() {
        // Counts the entries of the current map, not of keys.
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A key absent from the current map yields null. The error is logged, and the holder keeps
        // whatever it last showed.
        List list = (List) this.groups.get(this.keys.get(position));
        if (list != null) {
            holder.bind(list);
        } else {
            Log.e("TicketAdminDetailAdapter", "holder.onBind() was not called");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_ticket, parent, false);
        // Holds the id about to be looked up, so the exception below names the first child that is
        // missing.
        int constJ = R.id.tvTitle;

            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                constJ = R.id.tvUnits;

                    TextView tvUnits = ViewBindings.findChildViewById(view, R.id.tvUnits);
                    if (tvUnits != null) {
                        TextPairBinding binding = new TextPairBinding((LinearLayout) view, tvTitle, tvUnits, 0);
                        return new TicketSummaryViewHolder(binding);
                    }
                }
            String resName = view.getResources().getResourceName(constJ);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /** The tickets by group key, under the name the admin screen uses: the map in groups. */
    public final Map getTickets() {
        return this.groups;
    }

    /** Replaces the groups; the caller replaces keys with them. */
    public final void setTickets(Map map) {
        // keys is left unchanged, so positions keep following the old key order until keys is
        // replaced.
        this.groups = map;
    }
}
