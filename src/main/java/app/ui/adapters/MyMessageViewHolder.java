/*
 * Holds the current user's own chat messages: inflates the mine layout, binds it, and sets the
 * nested message texts to white.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.MultiItemBinding;

public final class MyMessageViewHolder extends RecyclerView.ViewHolder {
    public final ChatAdapter owner;
    public final MultiItemBinding binding;

    public static final int viewType;

    public MyMessageViewHolder(ChatAdapter owner, ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_message_mine));

        Intrinsics.checkNotNullParameter(parent, "parent");

        this.owner = owner;
        // The constructor casts secondView to MultiItemBinding, so the layout must keep a nested
        // binding there or it throws ClassCastException. The color -1 used below is opaque white
        // as an ARGB int.
        this.binding = MultiItemBinding.bindMessage(this.itemView);
        // the second view holds the nested message binding
        Object content = this.binding.secondView;

        ((TextView)((MultiItemBinding)content).thirdView).setTextColor(-1);
        ((TextView)((MultiItemBinding)content).secondView).setTextColor(-1);
    }

    static {
        viewType = 0;
    }
}
