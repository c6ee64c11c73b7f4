package app.ui.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.ItemBinding;

/**
 * Holder for a text with a rating kept in a shared array by adapter position.
 */
public final class RatingViewHolder extends BaseViewHolder {

  public static final int DEFAULT_RATING = 0;
  /** The view type the review adapter reads. */
  public static final int viewType = 0;

  public final ItemBinding binding;
  /**
   * Shared across rows and indexed by adapter position, so it needs one entry per row.
   */
  public final int[] ratings;

  public RatingViewHolder(ItemBinding binding, int[] ratings) {
    super(binding.getLinearLayout());
    this.binding = binding;
    this.ratings = ratings;

    ((RatingBar) binding.primaryView).setOnRatingBarChangeListener(new RatingChangeListener2(this));
  }

  @Override
  public void bind(Object item) {
    String item2 = (String) item;
    ((TextView) binding.textView).setText(item2);
    ((RatingBar) binding.primaryView).setRating(ratings[getAdapterPosition()]);
  }
}
