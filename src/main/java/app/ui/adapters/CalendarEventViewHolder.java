/*
 * Shows a calendar event row with its banner picture, title, subtitle and location, each written
 * into a binding view by bindEvent; bind(Object) only casts and forwards.
 */
package app.ui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.CalendarEventEntity;

import app.belnonia.holders.BaseViewHolder;
import com.dalvinor.nornevio.databinding.ItemCalendarEventBinding;

public final class CalendarEventViewHolder extends BaseViewHolder {
    public final ItemCalendarEventBinding binding;

    public CalendarEventViewHolder(ItemCalendarEventBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }

    @Override public final void bind(@NonNull Object item) {
        bindEvent((CalendarEventEntity) item);
    }

    public final void bindEvent(@NonNull CalendarEventEntity item) {
        // Every U+2028 line separator is removed from the title before display, so that character
        // cannot force a line break. A null title clears the text, and so do a null subtitle or
        // location.
        com.bumptech.glide.f_2.F((ImageView) binding.btnInstagram, item.getBanner(), R.color.colorBackgroundPicture);
        ((TextView) binding.btnTikTok).setText(item.getTitle() != null ? kotlin.text.StringsKt.replace(item.getTitle(), "\u2028", "", false) : null);
        ((TextView) binding.btnSpotify).setText(item.getSubtitle());
        ((TextView) binding.btnSoundCloud).setText(item.getLocation());
    }
}
