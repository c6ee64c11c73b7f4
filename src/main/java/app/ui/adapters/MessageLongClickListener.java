/*
 * Turns a long press on a chat message into a call to the owning ChatAdapter's listener, handing
 * over the message container, its text view and the message entity.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvinor.nornevio.data.entities.MessageEntity;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.MultiItemBinding;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final ChatAdapter owner;
    public final MultiItemBinding binding;
    public final MessageEntity item;

    /**
     * binding is the row's message binding. Its first view must be a FrameLayout and its third a
     * TextView, or the casts in onLongClick throw.
     */
    public MessageLongClickListener(ChatAdapter owner, MultiItemBinding binding, MessageEntity item, int action) {
        this.action = action;
        this.owner = owner;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Code 0 and every other code run the same steps. Returning true marks the long press as
        // consumed, so Android does not also deliver a normal click for it.
        switch (this.action) {
            case 0: {
                // Each check throws if the adapter, binding or message is null, before the
                // listener is reached.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(item, "$item");
                FrameLayout contMessage = (FrameLayout) binding.firstView;
                Intrinsics.checkNotNullExpressionValue(contMessage, "contMessage");
                TextView message = (TextView) binding.thirdView;
                Intrinsics.checkNotNullExpressionValue(message, "mMessage");
                owner.listener.invoke(contMessage, message, item);
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(item, "$item");
                FrameLayout contMessage = (FrameLayout) binding.firstView;
                Intrinsics.checkNotNullExpressionValue(contMessage, "contMessage");
                TextView message = (TextView) binding.thirdView;
                Intrinsics.checkNotNullExpressionValue(message, "mMessage");
                owner.listener.invoke(contMessage, message, item);
                return true;
            }
        }
    }
}
