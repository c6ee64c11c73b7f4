/*
 * Wraps the fragment's loadReviews call as a no-argument function returning its result.
 */
package app.reviews

import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment

class ReviewsLoadReference (
  private val fragment: ReviewsListFragment
) : () -> Any {
  override fun invoke(): Any {
    return fragment.loadReviews()
  }
}
