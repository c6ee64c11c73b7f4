/*
 * Holds an item binding and resolves a few drawing values from resources once, when the holder is
 * built, so each holder carries its own stroke width, picture background color and shadow color.
 */
package app.ui.adapters;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import viewbinding.ItemBinding;

public final class ArtistViewHolder3 extends RecyclerView.ViewHolder {
    /** The holder's view type; the label list has only this one. */
    public static final int defaultType = 0;
    public final int pictureBackground;
    public final int shadowColor;
    public final float strokeWidth;
    public final ItemBinding binding;

    public ArtistViewHolder3(ItemBinding binding) {
        super(binding.getConstraintLayout());
        this.binding = binding;
        // The dimension comes back as whole pixels and is widened to float.
        strokeWidth = itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
        pictureBackground = ResourcesCompat.getColor(itemView.getResources(), R.color.colorBackgroundPicture, null);
        shadowColor = Color.BLACK;
    }
}
