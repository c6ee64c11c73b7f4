/*
 * Copies a message's text to the clipboard when the listened view is clicked, using that view's
 * context. A null text makes a click do nothing.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import com.dalvinor.nornevio.data.entities.MessageEntity;

import app.util.ViewUtils;

public final class MessageCopyListener implements View.OnClickListener {
    /**
     * Mode 0 takes the first branch and any other value takes the default branch; both copy the
     * same text.
     */
    public final int mode;
    public final MessageEntity message;

    public MessageCopyListener(MessageEntity messageEntity, int i) {
        this.mode = i;
        this.message = messageEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MessageEntity messageEntity = this.message;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageEntity, "$item");
                String text = messageEntity.getText();
                // A message with no text is skipped silently, and the clipboard is left as it was.
                if (text != null) {
                    Context context = view.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "v.context");
                    ViewUtils.copyToClipboard(context, text);
                    return;
                }
                return;
            default:
                int i2 = MessageContactViewHolder.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageEntity, "$item");
                String text2 = messageEntity.getText();
                if (text2 != null) {
                    Context context2 = view.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "v.context");
                    ViewUtils.copyToClipboard(context2, text2);
                    return;
                }
                return;
        }
    }
}
