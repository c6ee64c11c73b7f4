/*
 * Shows a user's name and the star rating held for that user's id in a shared map, then attaches a
 * RatingChangeListener for that user.
 */
package app.ui.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.belnonia.holders.BaseViewHolder;
import viewbinding.ItemBinding;

import java.util.HashMap;

/**
 * ViewHolder that shows a user's name and the rating stored for that user.
 */
public final class UserRatingViewHolder extends BaseViewHolder {

  public static final int DEFAULT_RATING = 0;

  public final ItemBinding binding;
  public final HashMap<String, Integer> ratings;

  public UserRatingViewHolder(ItemBinding binding, HashMap<String, Integer> ratings) {
    super(binding.getLinearLayout());
    this.binding = binding;
    this.ratings = ratings;
  }

  @Override
  public void bind(Object item) {
    ShortUserEntity item2 = (ShortUserEntity) item;
    ((TextView) binding.textView).setText(item2.getNameToShow());
    RatingBar ratingBar = (RatingBar) binding.primaryView;
    // The old listener is cleared first, so setRating below does not fire the listener bound to
    // the row's previous user.
    ratingBar.setOnRatingBarChangeListener(null);

    // Lee el valor actual del HashMap
    Integer rating = ratings.get(item2.getId());
    // A user with no entry in the map shows 0 stars.
    ratingBar.setRating((rating == null ? Integer.valueOf(0) : rating).intValue());

    ratingBar.setOnRatingBarChangeListener(
            new RatingChangeListener(binding, this, item2));
  }
}
