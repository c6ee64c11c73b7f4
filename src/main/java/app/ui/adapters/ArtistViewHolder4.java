/*
 * Binds one artist row: a numbered title, a framed profile picture and a trailing button, with
 * taps forwarded through ArtistClickListener. The constructor reads the stroke width and two frame
 * colors once, and shows the button only when an action callback exists. bind then uses the
 * adapter position both for the visible number and for the frame color. A null artist is bound as
 * an empty row whose button shows the add icon.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.content.res.Resources;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ArtistEntity;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.MultiItemBinding;

public final class ArtistViewHolder4 extends BaseViewHolder {
    public final MultiItemBinding binding;
    public final Function1 onClick;
    public final Function1 onAction;
    /**
     * Computed on the first getValue in bind and reused for every later bind of this holder.
     */
    public final kotlin.Lazy hashColor;
    public final float strokeWidth;
    public final int selectedColor;
    public final int defaultColor;

    public static final int viewType;

    public ArtistViewHolder4(MultiItemBinding binding, Function1 onClick,
                             Function1 onAction) {
        super(binding.asConstraintLayout());

        Intrinsics.checkNotNullExpressionValue(this.itemView, "binding.root");
        this.binding = binding;
        this.onClick = onClick;
        this.onAction = onAction;
        this.strokeWidth = (float)this.itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
        this.selectedColor = ResourcesCompat.getColor(this.itemView.getResources(), R.color.gray, (Resources.Theme)null);
        this.defaultColor = Color.BLACK;
        this.hashColor = kotlin.LazyKt.lazy(new BindingLambda(this, 2));

        ImageButton btn = (ImageButton)binding.firstView;

        Intrinsics.checkNotNullExpressionValue(btn, "binding.btn");
        // Fixed for the holder's life: without onAction the button is removed from layout, since a
        // tap on it would reach no callback.
        if (onAction != null){
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object i) {
        ArtistEntity artist = (ArtistEntity)i;

        MultiItemBinding binding = this.binding;
        // New listeners are set on every bind, so a recycled holder reports the artist it shows
        // now. Code 0 is the row tap and code 1 the button tap.
        binding.asConstraintLayout().setOnClickListener(new ArtistClickListener(this, artist, 0));

        ImageButton btn = (ImageButton)binding.firstView;
        btn.setOnClickListener(new ArtistClickListener(this, artist, 1));

        TextView title = (TextView)binding.thirdView;

        String nameToShow;
        if (artist != null)              nameToShow = artist.getNameToShow();
else nameToShow = null;

        Spanned spanned;
        // A missing or empty name clears the title. Otherwise, at adapter position 2 with name
        // Echo, the text reads #3.Echo, with the number in bold and the hash in the lazily
        // computed color.
        if (nameToShow == null || nameToShow.length() == 0) {
            spanned = null;
        } else {
            Intrinsics.checkNotNull(artist);
            spanned = HtmlCompat.fromHtml("<font color=\"" + (String)this.hashColor.getValue() + "\">#</font><b>" + (this.getAdapterPosition() + 1) + ".</b>" + artist.getNameToShow(), 63);
        }
        title.setText(spanned);

        ImageView ivArtist = (ImageView)binding.secondView;

        Intrinsics.checkNotNullExpressionValue(ivArtist, "ivArtist");
            String picture;

            // The picture goes to the image loader together with a fallback drawable and the
            // stroke. At position 0 the stroke takes the gray selectedColor, and at position 1 it
            // takes black.
            picture = artist != null ? artist.getProfilePicture() : null;

        // the stroke color alternates between even and odd positions
        com.bumptech.glide.f_2.E(
                ivArtist, picture,
                ContextCompat.getDrawable(binding.asConstraintLayout().getContext(), R.drawable.ic_smile_profile),
                this.strokeWidth,
                (this.getAdapterPosition() % 2 == 0 ? this.selectedColor : this.defaultColor));

        int icon;

        // Only a null item gets the add icon, such as the slot MixedItemAdapter appends in its
        // artist mode. Every real artist gets the more icon.
        if (artist == null )
             icon = R.drawable.ic_button_add;
else icon = R.drawable.ic_button_more;

        btn.setImageResource(icon);
    }

    static {
        viewType = 0;
    }


}
