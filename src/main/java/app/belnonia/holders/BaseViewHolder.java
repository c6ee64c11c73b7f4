/*
 * Generic RecyclerView holder base whose subclasses draw one item of type T in bind.
 */
package app.belnonia.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T message);
}
