/*
 * Shows a list of users, one holder per user, and lets callers add users at the end or replace one
 * in place, sending the matching item notification. users must stay mutable because appendUsers
 * adds to it, and the constructor takes an ArrayList. The constructor always sets useFollowHolder
 * to false, so onCreateViewHolder builds a UserViewHolder for every row.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.belnonia.holders.BaseViewHolder;
import app.news.UserFollowViewHolder;
import app.news.UserViewHolder;
import viewbinding.ScreenBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UserListAdapter extends RecyclerView.Adapter {
    public List users;

    public final String currentUserId;

    public final Function2 onFollow;

    public final Function1 onClick;

    public final boolean showFollowButton;
    public final boolean useFollowHolder;

    public UserListAdapter(ArrayList users, boolean showFollowButton, String currentUserId, Function1 onClick, CallbackDispatcher callbackDispatcher) {
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        this.users = users;
        this.showFollowButton = showFollowButton;
        this.useFollowHolder = false;
        this.currentUserId = currentUserId;
        this.onClick = onClick;
        this.onFollow = callbackDispatcher;
    }

    public final void appendUsers(List list) {
        this.users.addAll(CollectionsKt.toMutableList((Collection) list));
        // Items go at the end, so the range starts at the new count minus the added ones: 10 users
        // plus 5 gives an insert of 5 at position 10. An empty list notifies a range of size 0.
        notifyItemRangeInserted(getItemCount() - list.size(), list.size());
    }

    public final void updateUser(ShortUserEntity shortUserEntity) {
        int size = this.users.size();
        int index = 0;
        // Linear search by id that replaces only the first match and then stops; with no match
        // nothing changes or is notified. Intrinsics.areEqual also treats two null ids as equal.
        while (index < size) {
            if (!Intrinsics.areEqual(((ShortUserEntity) this.users.get(index)).getId(), shortUserEntity.getId())) {
                index++;
            } else {
                this.users.set(index, shortUserEntity);
                notifyItemChanged(index);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        baseViewHolder.bind(this.users.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored; the holder class depends only on useFollowHolder.
        if (!this.useFollowHolder) {
            int holderType = UserViewHolder.VIEW_TYPE;
            return new UserViewHolder(ScreenBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.showFollowButton, this.currentUserId, this.onClick, this.onFollow);
        }
        int holderType2 = UserFollowViewHolder.TYPE;
        return new UserFollowViewHolder(ScreenBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.showFollowButton, this.currentUserId, this.onClick, this.onFollow);
    }
}
