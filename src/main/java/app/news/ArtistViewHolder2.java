/*
 * Fills an artist row from a ShortUserEntity: the display name, plus the profile picture passed
 * with a placeholder, a stroke width and a stroke colour to f_2.E. The constructor resolves the
 * stroke width and gray colour once, so each bind reuses them. A row click goes through
 * ClickDispatcher with code 28, this holder and the entity; bind itself never invokes onItemClick.
 */
package app.news;

import android.graphics.Color;
import kotlin.jvm.functions.Function1;

import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.f_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.nornevio.main.ClickDispatcher;

import app.belnonia.holders.BaseViewHolder;


import viewbinding.ItemBinding;

public final class ArtistViewHolder2 extends BaseViewHolder {
    public static final int TYPE = 0;
    public final int blackColor;
    public final ItemBinding binding;
    public final int grayColor;
    public final Function1 onItemClick;
    public final float strokeWidth;

    public ArtistViewHolder2(ItemBinding binding, Function1 clickCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = clickCallback;
        // The width is resolved once per holder and stored as a float for the f_2.E call.
        this.strokeWidth = itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
        this.grayColor = ResourcesCompat.getColor(itemView.getResources(), R.color.gray, null);
        this.blackColor = Color.BLACK;
    }

    /**
     * The item must be a ShortUserEntity; any other type fails with a ClassCastException.
     */
    @Override
    public void bind(Object obj) {
        ShortUserEntity shortUserEntity = (ShortUserEntity) obj;
        ItemBinding binding = this.binding;
        binding.getRoot().setOnClickListener(new ClickDispatcher(28, this, shortUserEntity));
        ((TextView) binding.tvName).setText(shortUserEntity.getNameToShow());
        // The stroke colour comes from getAdapterPosition() at bind time. For example, position 3
        // gives 3 % 2 = 1, so gray, and position 4 gives black. A row that moves without a rebind
        // keeps the colour from its last bind.
        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.ivArtist;
        // Stroke color alternates with the adapter position
        f_2.E(shapeableImageView, shortUserEntity.getProfilePicture(), AppCompatResources.getDrawable(shapeableImageView.getContext(), R.drawable.ic_placeholder_smile), this.strokeWidth, getAdapterPosition() % 2 != 0 ? this.grayColor : this.blackColor);
    }
}
