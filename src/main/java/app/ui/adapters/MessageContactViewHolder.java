/*
 * Inflates item_message_contact and finds its link-preview container and message TextView, failing
 * if either is missing. The preview container is bound as its own page binding. The message text
 * gets LinkMovementMethod, so links in it respond to taps.
 */
package app.ui.adapters;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ItemBinding;
import viewbinding.MultiItemBinding;

public final class MessageContactViewHolder extends RecyclerView.ViewHolder {
    /** The flag the message actions read for link-preview messages. */
    public static final int DEFAULT_FLAG = 0;
    public final ItemBinding binding;

    public MessageContactViewHolder(ViewGroup viewGroup) {
        super(ViewUtils.inflate(viewGroup, R.layout.item_message_contact));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = this.itemView;
        // i follows the id being looked up, so the exception names the missing view:
        // containerLinkPreview if that lookup fails, mMessage otherwise.
        int i = R.id.containerLinkPreview;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.containerLinkPreview);
        if (findChildViewById != null) {
            // The nested preview layout gets its own binding, built from the container view.
            MultiItemBinding bindPage = MultiItemBinding.bindPage(findChildViewById);
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mMessage);
            if (textView != null) {
                this.binding = new ItemBinding((FrameLayout) view, bindPage, textView, 8);
                // Without this movement method, link spans in the message text would not react to
                // taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
            i = R.id.mMessage;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
