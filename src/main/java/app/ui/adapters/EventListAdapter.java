package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;
import viewbinding.EventItemBinding;

/**
 * A ListAdapter, so items come from submitted lists diffed with DIFF_CALLBACK. That is why there
 * is no item list field here.
 */
public final class EventListAdapter extends ListAdapter {
    /**
     * Static, so one diff callback instance is shared by every EventListAdapter.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(0);
    public final ub.c_2 onClickAssist;
    public final ub.b_2 onClickBuy;
    public final ub.b_2 onClickEvent;
    public final boolean useCompactLayout;

    public EventListAdapter(ub.b_2 clickCallback, ub.b_2 clickCallback2, ub.c_2 assistCallback, boolean z) {
        super(DIFF_CALLBACK);
        j9.a_2.k(clickCallback, "onClickEvent");
        j9.a_2.k(clickCallback2, "onClickBuy");
        j9.a_2.k(assistCallback, "onClickAssist");
        this.onClickEvent = clickCallback;
        this.onClickBuy = clickCallback2;
        this.onClickAssist = assistCallback;
        this.useCompactLayout = z;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        j9.a_2.k(baseViewHolder, "holder");
        Object item = getItem(i);
        j9.a_2.j(item, "getItem(position)");
        baseViewHolder.bind(item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j9.a_2.k(viewGroup, "parent");
        int i2 = EventViewHolder2.DEFAULT_INDEX;
        ub.b_2 clickCallback = this.onClickEvent;
        j9.a_2.k(clickCallback, "onClickEvent");
        ub.b_2 clickCallback2 = this.onClickBuy;
        j9.a_2.k(clickCallback2, "onClickBuy");
        ub.c_2 assistCallback = this.onClickAssist;
        j9.a_2.k(assistCallback, "onClickAssist");
        boolean z = this.useCompactLayout;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // useCompactLayout selects the home layout; otherwise the wrap-height layout is used. Both
        // produce an EventViewHolder2 with the same three callbacks. The view type i is ignored.
        View root = (z ? EventItemBinding.inflateHome(from, viewGroup) : EventItemBinding.inflateWrapHeight(from, viewGroup)).getRoot();
        j9.a_2.j(root, "binding.root");
        return new EventViewHolder2(root, clickCallback, clickCallback2, assistCallback);
    }
}
