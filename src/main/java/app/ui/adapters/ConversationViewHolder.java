/*
 * Inflates the conversation row into the parent and binds it with MultiLayoutBinding.bindChatItem.
 * It keeps the owning adapter so that the click listeners made in onBindViewHolder can reach it.
 * The parent check runs only after the super call has already used the parent.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.MultiLayoutBinding;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final ConversationAdapter adapter;
    public final MultiLayoutBinding binding;

    public ConversationViewHolder(ConversationAdapter conversationAdapter, ViewGroup viewGroup) {
        super(ViewUtils.inflate(viewGroup, R.layout.item_conversation));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.adapter = conversationAdapter;
        this.binding = MultiLayoutBinding.bindChatItem(this.itemView);
    }
}
