/*
 * RecyclerView holder base rooted in a LinearLayout, whose subclasses bind an item together with a
 * payload list.
 */
package app.belnonia.holders;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PayloadViewHolder extends RecyclerView.ViewHolder {
    public PayloadViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
    }

    public abstract void bind(Object message, List payloads);
}
