/*
 * Shows one group of labels: a header reading a gray "#" followed by the group's key, above a
 * nested three-column grid of that group's labels. The constructor prepares the grid once per
 * holder. Each bind sets the header text and gives the grid a fresh MultiViewAdapter2 built from
 * the shared selected set, the group's labels and the label click.
 */
package app.ui.adapters;

import android.content.Context;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.belnonia.holders.PayloadViewHolder;
import app.ui.widgets.GridSpacingDecoration;
import viewbinding.ArtistsHeaderBinding;
import viewbinding.ItemBinding;

import java.util.List;
import java.util.Set;

/**
 * One group row: a header showing "#" plus the key, above a nested three-column grid of labels.
 */
public final class LabelGroupViewHolder extends PayloadViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final ItemBinding binding;
    /**
     * Computed on first read from the holder's context by BindingLambda kind 1, e.g. "#9e9e9e" for
     * an opaque gray, then reused by every later bind of this holder.
     */
    public final kotlin.Lazy lazyColor = kotlin.LazyKt.lazy(new BindingLambda(this, 1));
    public final kotlin.jvm.functions.Function2 onClickLabel;
    /**
     * Passed unchanged to each nested adapter, so every group's grid reads the same selected
     * labels.
     */
    public final Set selectedKeys;

    public LabelGroupViewHolder(ItemBinding itemBinding, Set set, kotlin.jvm.functions.Function2 onClickLabel) {
        super(itemBinding.getLinearLayout());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemBinding.getLinearLayout(), "binding.root");
        this.binding = itemBinding;
        this.selectedKeys = set;
        this.onClickLabel = onClickLabel;
        ((RecyclerView) itemBinding.view).setLayoutManager(new GridLayoutManager(itemBinding.getLinearLayout().getContext(), 3));
        // The layout manager and the spacing are set here, once per holder, because
        // addItemDecoration appends to the list's decorations, so repeating it in bind would stack
        // the spacing each time the holder is reused.
        Context context = this.itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        ((RecyclerView) itemBinding.view).addItemDecoration(new GridSpacingDecoration(context, 3, R.dimen.size_medium_0));
    }

    @Override // app.belnonia.holders.PayloadViewHolder
    public final void bind(Object obj, List list) {
        // The item is the group's key. For key "rock", the header shows #rock with only the # in
        // gray, and the grid gets a new adapter over the labels passed with it.
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
        ItemBinding itemBinding = this.binding;
        ((ArtistsHeaderBinding) itemBinding.value).label.setText(HtmlCompat.fromHtml("<font color=\"" + ((String) this.lazyColor.getValue()) + "\">#</font>" + str, 63));
        ((RecyclerView) itemBinding.view).setAdapter(new MultiViewAdapter2(this.selectedKeys, list, this.onClickLabel));
    }
}
