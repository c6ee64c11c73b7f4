/*
 * Shows one user picture and reports taps anywhere on the cell to the listener, together with the
 * bound entity.
 */
package app.ui.adapters;

import androidx.annotation.NonNull;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import viewbinding.ImageOverlayBinding;

public final class PictureViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    public final ImageOverlayBinding binding;
    public final Function1 listener;

    public PictureViewHolder(ImageOverlayBinding binding, Function1 listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    @Override public final void bind(@NonNull Object item) {
        PicturesOfUserEntitydata pictureEntity = (PicturesOfUserEntitydata) item;
        // The listener captures this bind's entity, and rebinding replaces it, so a recycled cell
        // reports the picture it currently shows.
        binding.root.setOnClickListener(view -> listener.invoke(pictureEntity));
        // The image is loaded from the picture URL, with colorBackgroundPicture passed along.
        com.bumptech.glide.f_2.F(binding.image, pictureEntity.getPictureUrl(), R.color.colorBackgroundPicture);
    }
}
