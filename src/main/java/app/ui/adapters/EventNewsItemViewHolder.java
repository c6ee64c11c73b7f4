/*
 * Row holder for a news item in the event and news search list. The constructor inflates
 * item_event_news_search into the parent and binds it through ScreenBinding.bindCardPicture.
 * bindNews then fills the picture, title and date text and wires the row's click back to the
 * owning EventNewsAdapter.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvinor.nornevio.data.entities.NewsEntity;

import app.ui.userdetail.DateFormatter;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ScreenBinding;

public final class EventNewsItemViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public final ScreenBinding binding;

    public final EventNewsAdapter listener;

    public EventNewsItemViewHolder(EventNewsAdapter listener, ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_event_news_search));
        binding = ScreenBinding.bindCardPicture(itemView);
        this.listener = listener;
    }

    /** The news picture, title and how long ago it was posted; a tap hands the news to the adapter's click. */
    public final void bindNews(NewsEntity news) {
        com.bumptech.glide.f_2.F((ImageView) binding.secondView, news.getPicture(), R.color.colorBackgroundPicture);
        ((TextView) binding.placeholderView).setText(news.getTitle());
        ((TextView) binding.thirdView).setText(DateFormatter.formatDate(news.getCreatedAt()));
        // The adapter's handler is fetched when the tap happens, not at bind time, so a handler
        // swapped in later still receives this news item.
        itemView.setOnClickListener(v -> listener.getOnItemClick().invoke(news));
    }
}
