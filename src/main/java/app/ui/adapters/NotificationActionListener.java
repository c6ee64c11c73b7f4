/*
 * Click listener for a friend request row. It passes the item and a flag to the adapter's extra
 * callback, removes the item from the adapter's list, and announces the removal at the holder's
 * current position. Variant 0 passes true and any other variant passes false; the two paths are
 * otherwise identical.
 */
package app.ui.adapters;

import android.view.View;

import com.dalvinor.nornevio.data.entities.NotificationEntity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class NotificationActionListener implements View.OnClickListener {
    public final int variant;
    public final FriendRequestViewHolder holder;
    public final NotificationEntity item;

    public NotificationActionListener(FriendRequestViewHolder friendRequestViewHolder, NotificationEntity notificationEntity, int i) {
        this.variant = i;
        this.holder = friendRequestViewHolder;
        this.item = notificationEntity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        NotificationEntity notificationEntity = this.item;
        FriendRequestViewHolder friendRequestViewHolder = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(friendRequestViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(notificationEntity, "$item");
                MultiViewAdapter2 multiViewAdapter = friendRequestViewHolder.adapter;
                ((Function2) multiViewAdapter.extra).invoke(notificationEntity, Boolean.TRUE);
                ((ArrayList) multiViewAdapter.callback).remove(notificationEntity);
                // getAdapterPosition is read at click time, so the announced index reflects rows
                // removed earlier. remove(Object) drops only the first element equal to the item,
                // so the list and the announced position can disagree if duplicates exist.
                multiViewAdapter.notifyItemRemoved(friendRequestViewHolder.getAdapterPosition());
                return;
            default:
                Intrinsics.checkNotNullParameter(friendRequestViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(notificationEntity, "$item");
                MultiViewAdapter2 multiViewAdapter2 = friendRequestViewHolder.adapter;
                ((Function2) multiViewAdapter2.extra).invoke(notificationEntity, Boolean.FALSE);
                ((ArrayList) multiViewAdapter2.callback).remove(notificationEntity);
                multiViewAdapter2.notifyItemRemoved(friendRequestViewHolder.getAdapterPosition());
                return;
        }
    }
}
