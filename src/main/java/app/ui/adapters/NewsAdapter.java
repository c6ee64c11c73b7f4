/*
 * Adapts a list of NewsEntity to rows built by NewsViewHolder.createNewsHolder, which receives the
 * adapter's display flags and both click handlers. Binding casts each element to NewsEntity, so
 * the list must hold only those.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.data.entities.NewsEntity;

import kotlin.jvm.functions.Function1;
import app.ui.userdetail.DateFormatter;
import news.NewsItemClickHandler;
import app.news.NewsViewHolder;

import java.util.List;

/**
 * Adapter  which shows the [NewsViewHolder]
 *
 */
public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final boolean showDates;
  public final Function1 onItemClick;
  public final Function1 onMoreClick;
  public final boolean compact;

  public List items;

  // The public constructor
  public NewsAdapter(List items,
                     @NonNull NewsItemClickHandler onItemClick,
                     @NonNull NewsItemClickHandler onMoreClick) {
    this.items = items;
    // This constructor always shows dates and uses the full layout (compact false).
    this.showDates = true;
    this.onItemClick = onItemClick;
    this.onMoreClick = onMoreClick;
    this.compact = false;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((NewsViewHolder) holder).bindNews((NewsEntity) items.get(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Every row gets the same kind of holder, carrying the same flags and callbacks.
    return NewsViewHolder.createNewsHolder(parent, showDates, onItemClick, onMoreClick, compact);
  }
}
