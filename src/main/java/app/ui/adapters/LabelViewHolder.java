/*
 * Holds one label row in a MultiViewAdapter2 list. Each bind sets the name and loads the logo,
 * using a color that alternates with the row position. It installs a click listener tied to the
 * adapter and the label, and shows the check button only while the label is in the adapter's
 * selectedItems set. The resources the binds use are resolved once, in the constructor.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.LabelEntity;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.MultiItemBinding;

import java.util.Set;

public final class LabelViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG = 0;
    /**
     * The adapter whose selectedItems set decides the check state and which receives clicks
     * through ActionClickListener.
     */
    public final MultiViewAdapter2 adapter;
    public final int backgroundColor;
    public final MultiItemBinding binding;
    public final int blackColor;
    public final kotlin.jvm.functions.Function2 labelClickListener;
    public final Drawable smileDrawable;
    public final float strokeWidth;

    public LabelViewHolder(MultiViewAdapter2 multiViewAdapter2, MultiItemBinding multiItemBinding, kotlin.jvm.functions.Function2 onClickLabel) {
        super(multiItemBinding.asConstraintLayout());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(multiItemBinding.asConstraintLayout(), "binding.root");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickLabel, "onClickLabel");
        this.adapter = multiViewAdapter2;
        this.binding = multiItemBinding;
        this.labelClickListener = onClickLabel;
        // A pixel dimension widened to float for the image loader.
        this.strokeWidth = this.itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
        this.backgroundColor = ResourcesCompat.getColor(this.itemView.getResources(), R.color.colorBackgroundPicture, null);
        this.blackColor = Color.BLACK;
        this.smileDrawable = ContextCompat.getDrawable(multiItemBinding.asConstraintLayout().getContext(), R.drawable.ic_smile_profile);
        ((ImageButton) multiItemBinding.firstView).setImageResource(R.drawable.ic_button_check);
    }

    @Override // app.belnonia.holders.BaseViewHolder
    public final void bind(Object obj) {
        LabelEntity labelEntity = (LabelEntity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelEntity, "item");
        MultiItemBinding multiItemBinding = this.binding;
        ((TextView) multiItemBinding.thirdView).setText(labelEntity.getName());
        ImageView imageView = (ImageView) multiItemBinding.secondView;
        // Fresh wrap-content params (-2) replace whatever params the image view had, on every
        // bind.
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(-2, -2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivArtist");
        String logo = labelEntity.getLogo();
        // Even positions use the background color and odd positions use black; position 3 gives 3
        // % 2 = 1, so black.
        int i = getAdapterPosition() % 2 == 0 ? this.backgroundColor : this.blackColor;
        float f = this.strokeWidth;
        Drawable drawable = this.smileDrawable;
        // The logo URL, the placeholder drawable, the stroke width and the alternating color all
        // go to the Glide helper.
        com.bumptech.glide.f_2.E(imageView, logo, drawable, f, i);
        // A new listener is made on every bind, so it always carries the label currently shown.
        multiItemBinding.asConstraintLayout().setOnClickListener(new ActionClickListener(this, this.adapter, labelEntity, 5));
        // Depends on LabelEntity equality and on selectedItems being a Set.
        boolean contains = ((Set) this.adapter.selectedItems).contains(labelEntity);
        ImageButton imageButton = (ImageButton) multiItemBinding.firstView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.btn");
        // 0 is VISIBLE and 8 is GONE, so the check button takes no space when the label is not
        // selected.
        imageButton.setVisibility(contains ? 0 : 8);
    }
}
