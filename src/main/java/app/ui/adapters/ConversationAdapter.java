/*
 * RecyclerView adapter for a list of ConversationEntity rows. It creates a ConversationViewHolder
 * per row and binds each one to the last message, the contact's picture and name, and an unread
 * count badge. Row click listeners are built from the holder's adapter reference.
 * updateConversation merges fresh data into matching entries, then re-sorts with
 * ArtistNameComparator(6), which replaces the list object.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ConversationEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import app.repository.ArtistNameComparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.MultiLayoutBinding;

public final class ConversationAdapter extends RecyclerView.Adapter {
    public Function1 clickListener;
    public Function2 longClickListener;
    public ArrayList conversations;

    public ConversationAdapter(ArrayList arrayList) {
        this.conversations = arrayList;
    }

    /**
     * Every entry whose id equals the incoming id is updated in place, so duplicates all receive
     * the change. If no entry matches, only the re-sort below has any effect.
     */
    public final void updateConversation(ConversationEntity conversationEntity) {
        Intrinsics.checkNotNullParameter(conversationEntity, "conversationEntity");
        int i = 0;
        for (Object obj : this.conversations) {
            int i2 = i + 1;
            // The counter can go negative only after Integer.MAX_VALUE elements; when that happens
            // this throws instead of notifying a bad index.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ConversationEntity conversationEntity2 = (ConversationEntity) obj;
            if (Intrinsics.areEqual(conversationEntity2.getId(), conversationEntity.getId())) {
                conversationEntity2.updateConversation(conversationEntity);
                // The per-item notice is followed by notifyDataSetChanged below, because the sort
                // may move the updated item to another position.
                notifyItemChanged(i);
            }
            i = i2;
        }
        // Sorting produces a new ArrayList, so a caller still holding the list passed to the
        // constructor no longer sees what the adapter shows.
        this.conversations = new ArrayList((Collection) CollectionsKt.sortedWith(this.conversations, new ArtistNameComparator(6)));
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.conversations.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        Object obj = this.conversations.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        ConversationEntity conversationEntity = (ConversationEntity) obj;
        MultiLayoutBinding multiLayoutBinding = conversationViewHolder.binding;
        ((ConstraintLayout) multiLayoutBinding.btnNotification).setOnClickListener(new ConversationClickListener(conversationViewHolder.adapter, conversationEntity, conversationViewHolder));
        ((TextView) multiLayoutBinding.tvTitleToolbar).setOnClickListener(new ConversationClickListener(conversationViewHolder.adapter, conversationViewHolder, conversationEntity));
        ((TextView) multiLayoutBinding.mUnread).setText(conversationEntity.getLastMessage());
        TextView textView = (TextView) multiLayoutBinding.mUnreadNotifications;
        // The name and picture are reset first because recycled holders keep their previous row's
        // values. They are overwritten only when the conversation has a contact.
        textView.setText("");
        ShapeableImageView shapeableImageView = (ShapeableImageView) multiLayoutBinding.btnConversation;
        shapeableImageView.setImageResource(R.drawable.ic_placeholder_smile);
        if (conversationEntity.getContact() != null) {
            ShortUserEntity contact = conversationEntity.getContact();
            Intrinsics.checkNotNull(contact);
            com.bumptech.glide.f_2.I(shapeableImageView, contact.getProfilePicture(), R.drawable.ic_placeholder_smile, false, 12);
            ShortUserEntity contact2 = conversationEntity.getContact();
            Intrinsics.checkNotNull(contact2);
            textView.setText(contact2.getNameToShow());
        }
        Context context = conversationViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // A positive count shows the badge with the number, e.g. 3 displays "3". Zero or less
        // hides it, which also clears a badge left behind by a recycled row.
        int unreadMessages = conversationEntity.getUnreadMessages(context);
        Object obj2 = multiLayoutBinding.btnMyTickets;
        if (unreadMessages > 0) {
            TextView textView2 = (TextView) obj2;
            Intrinsics.checkNotNullExpressionValue(textView2, "mUnread");
            ViewUtils.show(textView2);
            textView2.setText(String.valueOf(unreadMessages));
            return;
        }
        TextView textView3 = (TextView) obj2;
        Intrinsics.checkNotNullExpressionValue(textView3, "mUnread");
        ViewUtils.hide(textView3);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ConversationViewHolder(this, viewGroup);
    }
}
