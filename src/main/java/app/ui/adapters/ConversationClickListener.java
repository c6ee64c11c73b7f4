/*
 * Handles one of two taps on a conversation row, chosen by which constructor built it: the
 * (adapter, item, holder) order sets action 0 and the (adapter, holder, item) order sets action 1.
 * Action 0 passes the conversation to the adapter's clickListener and then closes the row's swipe
 * menu. Action 1 passes the swipe layout and the conversation to the adapter's longClickListener.
 * Both callbacks are read from the adapter at click time, so they may be set after the listener is
 * created.
 */
package app.ui.adapters;

import android.view.View;

import com.dalvinor.nornevio.data.entities.ConversationEntity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversationClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor; any value other than 0 takes the second branch.
     */
    public final int action;
    public final ConversationEntity item;

    public final ConversationViewHolder holder;

    public final ConversationAdapter adapter;

    public ConversationClickListener(ConversationAdapter conversationAdapter, ConversationEntity conversationEntity, ConversationViewHolder conversationViewHolder) {
        this.action = 0;
        this.adapter = conversationAdapter;
        this.item = conversationEntity;
        this.holder = conversationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ConversationViewHolder conversationViewHolder = this.holder;
        ConversationEntity conversationEntity = this.item;
        ConversationAdapter conversationAdapter = this.adapter;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversationEntity, "$item");
                Intrinsics.checkNotNullParameter(conversationViewHolder, "this$1");
                Function1 clickCallback = conversationAdapter.clickListener;
                if (clickCallback != null) {
                    clickCallback.invoke(conversationEntity);
                    ((SwipeMenuLayout) conversationViewHolder.binding.rootView).quickClose();
                    return;
                }
                // An unset callback throws UninitializedPropertyAccessException naming
                // onChatSelected; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("onChatSelected");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversationViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(conversationEntity, "$item");
                Function2 suspendFunction = conversationAdapter.longClickListener;
                if (suspendFunction != null) {
                    // The row's root view must be a SwipeMenuLayout or this cast fails.
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) conversationViewHolder.binding.rootView;
                    Intrinsics.checkNotNullExpressionValue(swipeMenuLayout, "binding.menu");
                    suspendFunction.invoke(swipeMenuLayout, conversationEntity);
                    return;
                }
                // Same rule as above, with the name onClickRemove.
                Intrinsics.throwUninitializedPropertyAccessException("onClickRemove");
                throw null;
        }
    }

    public ConversationClickListener(ConversationAdapter conversationAdapter, ConversationViewHolder conversationViewHolder, ConversationEntity conversationEntity) {
        this.action = 1;
        this.adapter = conversationAdapter;
        this.holder = conversationViewHolder;
        this.item = conversationEntity;
    }
}
