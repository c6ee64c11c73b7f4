/*
 * Event search result row that shares the item_event_news_search layout and ScreenBinding with the
 * news row. bindEventSearch shows the event's picture, name and formatted start, and routes taps
 * to the EventNewsAdapter's item click.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvinor.nornevio.data.entities.EventEntity;

import java.util.Date;

import app.ui.userdetail.DateFormatter;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ScreenBinding;

public final class EventNewsSearchViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public final ScreenBinding binding;

    public final EventNewsAdapter listener;

    public EventNewsSearchViewHolder(EventNewsAdapter listener, ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_event_news_search));
        binding = ScreenBinding.bindCardPicture(itemView);
        this.listener = listener;
    }

    /** The event's promo picture, name and start ("Sáb 12/10 21:00"); a tap hands the event to the adapter's click. */
    public final void bindEventSearch(EventEntity event) {
        com.bumptech.glide.f_2.F((ImageView) binding.secondView, event.getPromoImage(), R.color.colorBackgroundPicture);
        ((TextView) binding.placeholderView).setText(event.getName());
        Date start = event.getFullDateStart();
        // With no start date the text stays null, which clears the date view.
        String date = start != null ? DateFormatter.format(start, "EEE dd/MM HH:mm", true) : null;
        // The empty check guards charAt(0). Only the first character is title-cased, so a result
        // beginning "sáb" reads "Sáb" and the rest keeps the formatter's casing.
        if (date != null && !date.isEmpty()) {
            date = Character.toTitleCase(date.charAt(0)) + date.substring(1);
        }
        ((TextView) binding.thirdView).setText(date);
        // As in the news row, the handler is read at tap time, not at bind time.
        itemView.setOnClickListener(v -> listener.getOnItemClick().invoke(event));
    }
}
