/*
 * Binds an ArtistEntity into a selectable artist row: the name, the profile picture (passed to
 * f_2.E with the ic_smile_profile drawable, a stroke width and a stroke color) and a check button.
 * The three Kotlin functions given at construction are how the row talks to its owner. isSelected
 * is asked on every bind to show or hide the check, and onClick and onSelect are exposed through
 * same-named wrapper methods. The row's click listener is rebuilt on each bind from this holder,
 * the artist and the binding.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ArtistEntity;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import viewbinding.MultiItemBinding;

public final class ArtistViewHolder2 extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final MultiItemBinding binding;
    public final @NonNull Function2 onSelect;
    public final @NonNull Function1 isSelected;
    public final @NonNull Function0 onClick;

    /**
     * Read once per holder from stroke_width_artist as whole pixels, then kept as a float for the
     * picture call in bindArtist.
     */
    public final float strokeWidth;
    public final int selectedColor;
    public final int defaultColor;

    public ArtistViewHolder2(
            @NonNull MultiItemBinding binding,
            @NonNull Function2 onSelect,
            @NonNull Function1 isSelected,
            @NonNull Function0 onClick
    ) {
        super(binding.asConstraintLayout());
        this.binding = binding;
        this.onSelect = onSelect;
        this.isSelected = isSelected;
        this.onClick = onClick;

        strokeWidth = itemView.getResources().getDimensionPixelSize(R.dimen.stroke_width_artist);
        // The gray resource color is resolved without a theme; the other color is plain black.
        selectedColor = ResourcesCompat.getColor(itemView.getResources(), R.color.gray, null);
        defaultColor = Color.BLACK;
    }

    @Override public final void bind(@NonNull Object item) {
        // Any item that is not an ArtistEntity fails here with a ClassCastException.
        bindArtist((ArtistEntity) item);
    }

    public final void bindArtist(@NonNull ArtistEntity item) {
        // Data binding
        binding.asConstraintLayout().setOnClickListener(new ActionClickListener(this, item, binding, 0));
        ((TextView) binding.thirdView).setText(item.getNameToShow());
        // The color alternates by row rather than by selection: even adapter positions (0, 2, 4)
        // get the gray color and odd ones get black.
        int strokeColor = getAdapterPosition() % 2 == 0 ? selectedColor : defaultColor;
        com.bumptech.glide.f_2.E((ImageView) binding.secondView, item.getProfilePicture(),
                ContextCompat.getDrawable(binding.asConstraintLayout().getContext(), R.drawable.ic_smile_profile), strokeWidth, strokeColor);

        // for select option
        ((ImageButton) binding.firstView).setImageResource(R.drawable.ic_button_check);
        ImageButton btn = (ImageButton) binding.firstView;
        // The check shows only while isSelected returns true for this artist; GONE also frees its
        // layout space. It is set on every bind because holders are reused across artists.
        btn.setVisibility(((Boolean) isSelected.invoke(item)) ? View.VISIBLE : View.GONE);
    }

    /** Whether the artist is selected, as isSelected tells. */
    public final boolean isSelected(Object item) {
        return (Boolean) isSelected.invoke(item);
    }

    /** Whether a row may be selected now, as onClick tells. */
    public final boolean onClick() {
        return (Boolean) onClick.invoke();
    }

    /** Reports the artist's new selected state. */
    public final void onSelect(Object item, boolean selected) {
        onSelect.invoke(item, selected);
    }

    /** An artist holder on a freshly inflated item_top_artist row, not attached to parent. */
    public static ArtistViewHolder2 inflate(ViewGroup parent, Function2 onSelect, Function1 isSelected, Function0 onClick) {
        return new ArtistViewHolder2(MultiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent), onSelect, isSelected, onClick);
    }
}
