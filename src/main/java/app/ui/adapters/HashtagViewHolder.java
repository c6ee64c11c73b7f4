/*
 * Section header that renders a "#" in the gray resource color, followed by the letter it heads.
 */
package app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.dalvinor.nornevio.R;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.ArtistsHeaderBinding;

public final class HashtagViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    public final ArtistsHeaderBinding binding;
    public final String hexColor;

    public HashtagViewHolder(ArtistsHeaderBinding binding) {
        super(binding.header);
        this.binding = binding;

        // Convert Color to Hex Code
        String htmlColorHashCode = "#" + Integer.toHexString(ContextCompat.getColor(binding.header.getContext(), R.color.gray) & 0x00FFFFFF);
        hexColor = htmlColorHashCode;
    }

    @Override public final void bind(@NonNull Object item) {
        // The item must be a Character; it is unboxed to a char for bindCharacter.
        bindCharacter((Character) item);
    }

    public final void bindCharacter(char character) {
        binding.label.setText(HtmlCompat.fromHtml("<font color=\"" + hexColor + "\">#</font>" + character, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}
