package app.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ReviewItemBinding;

/**
 * News search row. It inflates item_event_news_search from the parent itself and keeps the adapter
 * it was created by.
 */
public final class EventNewsSearchViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public final ReviewItemBinding binding;

    public final EventNewsAdapter listener;

    public EventNewsSearchViewHolder(EventNewsAdapter listener, ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_event_news_search));
        binding = ReviewItemBinding.bindCardPicture(itemView);
        this.listener = listener;
    }
}
