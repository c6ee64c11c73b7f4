/*
 * Binds one artist event entity to a card row: two click listeners, the picture loaded over a
 * background colour, the name, and a formatted date. Each bind creates new
 * ArtistEventClickListener objects that carry the current entity. Code 0 goes to the card and
 * reaches onItemClick; code 1 goes to the secondary button and reaches onMoreClick. The date line
 * is shown only when formatting returns a non-null string.
 */
package app.news;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ArtistEventEntity;
import com.dalvinor.nornevio.utils.TopCropImageView;


import app.ui.widgets.SpanishLocale;

import app.belnonia.holders.BaseViewHolder;

import java.util.Locale;

import app.ui.userdetail.DateFormatter;

import viewbinding.SocialLinksBinding;

public final class ArtistEventViewHolder extends BaseViewHolder {
    public static final int DEFAULT_POSITION = 0;
    public final SocialLinksBinding binding;
    public final Function1 onItemClick;
    /**
     * This callback is optional; when it is null, bindItem hides the secondary button.
     */
    public final Function1 onMoreClick;

    public ArtistEventViewHolder(SocialLinksBinding binding, Function1 onItemClick, Function1 onMoreClick) {
        super((MaterialCardView) binding.cardView);
        this.binding = binding;
        this.onItemClick = onItemClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public final void bind(Object item) {
        bindItem((ArtistEventEntity) item);
    }

    public final void bindItem(ArtistEventEntity artistEventEntity) {
        int i;
        SocialLinksBinding socialLinksBinding = this.binding;
        ((MaterialCardView) socialLinksBinding.cardView).setOnClickListener(new ArtistEventClickListener(this, artistEventEntity, 0));
        ((ImageView) socialLinksBinding.btnInstagram).setOnClickListener(new ArtistEventClickListener(this, artistEventEntity, 1));
        ImageView imageView = (ImageView) socialLinksBinding.btnInstagram;
        int i2 = 0;
        // The button is shown only if onMoreClick is set, so rows without that callback offer no
        // dead button. i2 starts at 0 here and is reused below as the non-empty flag.
        imageView.setVisibility(this.onMoreClick != null ? View.VISIBLE : View.GONE);
        TopCropImageView topCropImageView = (TopCropImageView) socialLinksBinding.btnSoundCloud;
        com.bumptech.glide.f_2.F(topCropImageView, artistEventEntity.getPicture(), R.color.colorBackgroundPicture);
        ((TextView) socialLinksBinding.btnTikTok).setText(artistEventEntity.getName());
        // A null date skips formatting and leaves t null, which hides the date view further down.
        String date2 = artistEventEntity.getDate();
        String t = null;
        if (date2 != null) {
            Locale locale = SpanishLocale.spanishLocale;
            // The server's time stamp as the other event rows show it (EventViewHolder3, CollectableViewHolder).
            t = DateFormatter.format(date2, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEE dd/MM");
        }
        // Title-cases the first character of a non-empty result; for example, "mon 05/07" becomes
        // "Mon 05/07". An empty string skips this step because charAt(0) would throw.
        if (t != null) {
            if (t.length() > 0) {
                i2 = 1;
            }
            if (i2 != 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Character.toTitleCase(t.charAt(0)));
                stringBuilder.append(t.substring(1));
                t = stringBuilder.toString();
            }
        }
        TextView textView = (TextView) socialLinksBinding.btnSpotify;
        // An empty but non-null string still counts as present: the view is made visible with
        // empty text. Only null hides the view.
        if (t != null) {
            i = 1;
            textView.setText(t);
        } else {
            i = 0;
        }
        textView.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
    }
}
