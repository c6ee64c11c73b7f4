/*
 * View holder over an ItemBinding whose linear layout root becomes the item view. It reads the
 * artist stroke width from resources once, at construction, converted to whole pixels and stored
 * as a float.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import viewbinding.ItemBinding;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemBinding binding;
    public final float strokeWidth;

    public ArtistViewHolder(ItemBinding itemBinding) {
        super(itemBinding.getLinearLayout());
        this.binding = itemBinding;
        this.strokeWidth = (float) this.itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
    }
}
