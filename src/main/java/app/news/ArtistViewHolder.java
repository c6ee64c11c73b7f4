/*
 * Binds an artist entity to a list item: the display name, a stroked profile picture loaded with a
 * placeholder, and a click listener. Stroke width and both stroke colours are read from resources
 * once, in the constructor, and reused on every bind.
 */
package app.news;

import android.graphics.Color;
import kotlin.jvm.functions.Function1;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;


import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ArtistEntity;

import app.belnonia.holders.BaseViewHolder;

import app.nornevio.main.ClickDispatcher;

import viewbinding.ItemBinding;

public final class ArtistViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final float strokeWidth;
    public final int strokeColorSelected;
    public final int strokeColorDefault;
    public final Function1 onClick;
    public final ItemBinding binding;

    public ArtistViewHolder(ItemBinding binding, Function1 onClick) {
        super(binding.getConstraintLayout());
        this.binding = binding;
        this.onClick = onClick;
        // The dimension is read once per holder as whole pixels, then widened to the float that
        // setStrokeWidth takes.
        this.strokeWidth = (float) this.itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
        this.strokeColorSelected = ResourcesCompat.getColor(this.itemView.getResources(), R.color.gray, null);
        this.strokeColorDefault = Color.BLACK;
    }

    @Override
    public final void bind(Object item) {
        bindItem((ArtistEntity) item);
    }

    public final void bindItem(ArtistEntity artistEntity) {
        ItemBinding itemBinding = this.binding;
        // A new ClickDispatcher is built on each bind so it carries the entity currently shown.
        // The stroke colour set two lines below alternates by adapter position: odd positions get
        // gray and even ones black. For example, position 3 gives 3 % 2 = 1, so gray. NO_POSITION
        // (-1) gives -1, which is also gray.
        itemBinding.getConstraintLayout().setOnClickListener(new ClickDispatcher(21, this, artistEntity));
        ((TextView) itemBinding.view).setText(artistEntity.getNameToShow());
        ((ShapeableImageView) itemBinding.value).setStrokeWidth(this.strokeWidth);
        ((ShapeableImageView) itemBinding.value).setStrokeColor(ColorStateList.valueOf(getAdapterPosition() % 2 != 0 ? this.strokeColorSelected : this.strokeColorDefault));
        ShapeableImageView shapeableImageView = (ShapeableImageView) itemBinding.value;
        com.bumptech.glide.f_2.H(shapeableImageView, artistEntity.getProfilePicture(), R.drawable.bg_placeholder_smile, false, true);
    }
}
