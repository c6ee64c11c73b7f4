/*
 * Clamps user-set ratings to at least one whole star and writes the value into the holder's shared
 * array at its adapter position.
 */
package app.ui.adapters;

import android.widget.RatingBar;

import viewbinding.ItemBinding;

/**
 * Listener for ratings.
 */
public final class RatingChangeListener2 implements RatingBar.OnRatingBarChangeListener {

  public final RatingViewHolder owner;

  public RatingChangeListener2(RatingViewHolder owner) {
    this.owner = owner;
  }

  // Here, we specify that the ratings cannot be lower than 1.
  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // setRating calls made from code, including the two below, arrive with fromUser false, so they
    // end here and do not loop.
    if (!fromUser) return;

    int[] ratings = owner.ratings;
    ItemBinding binding = owner.binding;

    if (rating < 1) {
      ((RatingBar) binding.primaryView).setRating(1f);
      ratings[owner.getAdapterPosition()] = 1;
    } else {
      // Fractions round up: 2.5 becomes 3, and both the bar and the array get 3.
      float roundedRating = (float) Math.ceil(rating);
      ((RatingBar) binding.primaryView).setRating(roundedRating);
      ratings[owner.getAdapterPosition()] = (int) roundedRating;
    }
  }
}
