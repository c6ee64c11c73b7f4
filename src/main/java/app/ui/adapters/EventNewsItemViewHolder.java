package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ReviewItemBinding;

/**
 * Inflates and binds the same layout as EventNewsSearchViewHolder, with the same binding call.
 */
public final class EventNewsItemViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public final ReviewItemBinding binding;

    public final EventNewsAdapter listener;

    public EventNewsItemViewHolder(EventNewsAdapter listener, ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_event_news_search));
        binding = ReviewItemBinding.bindCardPicture(itemView);
        this.listener = listener;
    }
}
