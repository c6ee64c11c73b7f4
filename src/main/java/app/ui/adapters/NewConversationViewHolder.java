/*
 * Inflates the new conversation row into the parent and binds it with UserRowBinding.bind. It
 * keeps the owning MultiTypeListAdapter available to code that binds the row. As in the other
 * holders, the parent check runs only after the super call has inflated.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.UserRowBinding;

public final class NewConversationViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final MultiTypeListAdapter adapter;
    public final UserRowBinding binding;

    public NewConversationViewHolder(MultiTypeListAdapter multiTypeListAdapter, ViewGroup viewGroup) {
        super(ViewUtils.inflate(viewGroup, R.layout.item_new_conversation));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.adapter = multiTypeListAdapter;
        this.binding = UserRowBinding.bind(this.itemView);
    }
}
