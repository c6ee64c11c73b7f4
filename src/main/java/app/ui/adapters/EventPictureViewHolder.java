/*
 * Shows one event picture: bind loads its URL into the image view and replaces the image's click
 * listener on each bind.
 */
package app.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalvinor.nornevio.data.entities.EventPictureEntity;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import viewbinding.ImageOverlayBinding;

public final class EventPictureViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    public final ImageOverlayBinding binding;
    public final Function1 listener;

    public EventPictureViewHolder(ImageOverlayBinding binding, Function1 listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    @Override public final void bind(@NonNull Object item) {
        var eventPictureEntity = (EventPictureEntity) item;
        com.bumptech.glide.f_2.G(binding.image, eventPictureEntity.getPictureUrl());
        // A new ClickRouter is built on each bind from 4, this holder and the current entity. It
        // is set on the image view rather than the root, so taps are caught on the picture itself.
        View.OnClickListener onClickListener = new ClickRouter(4, this, eventPictureEntity);
        binding.image.setOnClickListener(onClickListener);
    }
}
