/*
 * Shows event rows through a ListAdapter, which diffs submitted lists with a shared DiffCallback.
 * Every row is an EventViewHolder that gets the same three callbacks: event click, buy click and
 * assist. The compact flag, fixed at construction, chooses which of two card layouts every row
 * inflates.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.belnonia.holders.BaseViewHolder;
import app.news.EventViewHolder;
import viewbinding.EventItemBinding;

public final class EventListAdapter extends ListAdapter {
    /**
     * A single static instance is shared by every EventListAdapter.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(0);
    public final kotlin.jvm.functions.Function2 onClickAssist;
    public final kotlin.jvm.functions.Function1 onClickBuy;
    public final kotlin.jvm.functions.Function1 onClickEvent;
    /**
     * Final, so all rows of one adapter use the same layout.
     */
    public final boolean useCompactLayout;

    public EventListAdapter(kotlin.jvm.functions.Function1 clickCallback, kotlin.jvm.functions.Function1 clickCallback2, kotlin.jvm.functions.Function2 assistCallback, boolean z) {
        super(DIFF_CALLBACK);
        // Null callbacks are rejected at construction, before any holder exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickCallback, "onClickEvent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickCallback2, "onClickBuy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assistCallback, "onClickAssist");
        this.onClickEvent = clickCallback;
        this.onClickBuy = clickCallback2;
        this.onClickAssist = assistCallback;
        this.useCompactLayout = z;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // getItem reads the list most recently submitted to the ListAdapter.
        Object item = getItem(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // Binding goes through the BaseViewHolder contract, and the holder casts the item to the
        // type it expects.
        baseViewHolder.bind(item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = EventViewHolder.VIEW_TYPE;
        kotlin.jvm.functions.Function1 clickCallback = this.onClickEvent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickCallback, "onClickEvent");
        kotlin.jvm.functions.Function1 clickCallback2 = this.onClickBuy;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickCallback2, "onClickBuy");
        kotlin.jvm.functions.Function2 assistCallback = this.onClickAssist;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assistCallback, "onClickAssist");
        boolean z = this.useCompactLayout;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // useCompactLayout selects the home layout; otherwise the wrap-height layout is used. Both
        // produce an EventViewHolder with the same three callbacks. The view type i is ignored.
        View root = (z ? EventItemBinding.inflateHome(from, viewGroup) : EventItemBinding.inflateWrapHeight(from, viewGroup)).getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Both layouts must have a MaterialCardView as their root, otherwise this cast throws.
        return new EventViewHolder((MaterialCardView) root, clickCallback, clickCallback2, assistCallback, false);
    }
}
