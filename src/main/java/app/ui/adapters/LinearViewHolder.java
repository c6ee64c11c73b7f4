package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for a LinearLayout row, with no binding or bind logic.
 */
public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public LinearViewHolder(LinearLayout view) {
        super(view);
    }
}
