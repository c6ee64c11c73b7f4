/*
 * Plain holder around a LinearLayout row, with a helper that inflates the home events strip
 * binding for a parent. inflate returns only the binding, so the caller builds the holder from its
 * view.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ItemHomeEventsBinding;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public LinearViewHolder(LinearLayout view) {
        super(view);
    }

    /** The home list's events strip row, inflated for parent. */
    public static ItemHomeEventsBinding inflate(ViewGroup parent) {
        return ItemHomeEventsBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }
}
