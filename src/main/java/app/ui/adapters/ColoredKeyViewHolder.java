/*
 * Holds a header row whose label shows a gray "#" followed by a key string. The gray is resolved
 * once, in the constructor, from the item view's context and is kept as an HTML hex color. Each
 * bind wraps the "#" in a font tag with that color and appends the key.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.dalvinor.nornevio.R;

import app.belnonia.holders.BaseViewHolder;
import app.util.ErrorThrower;
import viewbinding.ArtistsHeaderBinding;

public final class ColoredKeyViewHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final ArtistsHeaderBinding binding;
    /**
     * The color as "#" plus the hex of its RGB bits; a color of 0xFF888888 gives "#888888".
     */
    public final String colorHex;

    public ColoredKeyViewHolder(ArtistsHeaderBinding artistsHeaderBinding) {
        super(artistsHeaderBinding.header);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(artistsHeaderBinding.header, "binding.root");
        this.binding = artistsHeaderBinding;
        // The mask 16777215 (0xFFFFFF) removes the alpha byte, so only the six RGB digits reach
        // the font tag.
        this.colorHex = ErrorThrower.concat("#", Integer.toHexString(ContextCompat.getColor(artistsHeaderBinding.header.getContext(), R.color.gray) & 16777215));
    }

    @Override // app.belnonia.holders.BaseViewHolder
    public final void bind(Object obj) {
        // The item must be a String; any other type throws a ClassCastException before bindKey
        // runs.
        bindKey((String) obj);
    }

    public final void bindKey(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");
        // Only the "#" is colored; the key follows the font tag and keeps the label's own text
        // color.
        this.binding.label.setText(HtmlCompat.fromHtml("<font color=\"" + this.colorHex + "\">#</font>" + str, 63));
    }

    /** A key holder on a freshly inflated item_artists_header, not attached to parent. */
    public static ColoredKeyViewHolder inflate(ViewGroup parent) {
        return new ColoredKeyViewHolder(ArtistsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
