/*
 * Handles clicks for three unrelated screens and picks the behaviour by kind. Each untyped
 * constructor argument is cast to the type that branch expects, so a wrong argument type for a
 * kind fails with ClassCastException on click. The like and follow branches flip a shared
 * BooleanRef, refresh the friends view and its count, then report the new state to the news
 * adapter or the artist view model. The review branch either moves the dialog's list on to the
 * second adapter or hands the collected ratings to the dialog and submits them.
 */
package app.ui.adapters

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity
import com.dalvinor.nornevio.ui.dialogs.AddReviewDialog
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready
import kotlin.jvm.internal.Ref
import viewbinding.RecyclerScreenBinding

// kind 0: news like toggle, 1: artist follow toggle, otherwise: review dialog next/submit
class LikeClickListener(
    private val holder: Any,
    private val likeButton: Any,
    private val friendsView: Any,
    private val owner: Any,
    private val entity: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val localIsLiked = holder as Ref.BooleanRef
                val localBtn = likeButton as LottieAnimationView
                val localFriends = friendsView as ViewFriendsAlready
                val localNewsAdapter = owner as NewsDetailAdapter
                val news = entity as NewsEntity
                if (localIsLiked.element) {
                    localIsLiked.element = false
                    val visible = !news.hasEmptyFriends
                    if (visible) {
                        localFriends.friends = news.friendsPic ?: emptyList()
                        // isExpanded flips on each click and chooses which count is shown. For
                        // example, with a stored count of 5, the first unlike shows 4 and sets it
                        // true, and the next like shows the stored 5 and sets it false.
                        localNewsAdapter.isExpanded = if (!localNewsAdapter.isExpanded) {
                            // friendsLike and its count must be non-null here, because otherwise
                            // !! throws NullPointerException.
                            val likes = news.friendsLike?.count?.minus(1)!!
                            localFriends.updateFirstCount(likes, null)
                            true
                        } else {
                            localFriends.updateFirstCount(news.friendsLike?.count ?: 0, null)
                            false
                        }
                    }
                    // When the news has no friends, the view is hidden and its friends and count
                    // are left as they were.
                    localFriends.visibility = if (visible) View.VISIBLE else View.GONE
                    c_2.Z(localBtn)
                } else {
                    val visible = !news.hasEmptyFriends
                    if (visible) {
                        localFriends.friends = news.friendsPic ?: emptyList()
                        localNewsAdapter.isExpanded = if (!localNewsAdapter.isExpanded) {
                            val likes = news.friendsLike?.count?.plus(1)!!
                            localFriends.updateFirstCount(likes, null)
                            true
                        } else {
                            localFriends.updateFirstCount(news.friendsLike?.count ?: 0, null)
                            false
                        }
                    }
                    localFriends.visibility = if (visible) View.VISIBLE else View.GONE
                    c_2.W(localBtn)
                    // The flag is set only after the views update, while the unlike path clears it
                    // first; both paths reach onLikeClick with the new value.
                    localIsLiked.element = true
                }
                localNewsAdapter.onLikeClick(localIsLiked.element)
            }
            1 -> {
                val localIsFollowed = holder as Ref.BooleanRef
                val localBtn = likeButton as LottieAnimationView
                val localFriends = friendsView as ViewFriendsAlready
                val localActivity = owner as ArtistNornevioDetailActivity
                val artist = entity as ArtistEntity
                var visible = true
                if (localIsFollowed.element) {
                    localIsFollowed.element = false
                    c_2.Z(localBtn)

                    visible = !artist.hasEmptyFriends
                    if (visible) {
                        localFriends.friends = artist.friendsPic ?: emptyList()

                        // dataLoaded plays the same alternating role as isExpanded in the news
                        // branch, switching between followersCount moved by one and the stored
                        // followersCount.
                        localActivity.dataLoaded = if (!localActivity.dataLoaded) {
                            val followers = artist.followersCount?.minus(1)!!
                            localFriends.updateFirstCount(followers, null)
                            true
                        } else {
                            localFriends.updateFirstCount(artist.followersCount ?: 0, null)
                            false
                        }
                    }
                    localFriends.visibility = if (visible) View.VISIBLE else View.GONE
                } else {
                    visible = !artist.hasEmptyFriends
                    if (visible) {
                        localFriends.friends = artist.friendsPic ?: emptyList()

                        localActivity.dataLoaded = if (!localActivity.dataLoaded) {
                            val followers = artist.followersCount?.plus(1)!!
                            localFriends.updateFirstCount(followers, null)
                            true
                        } else {
                            localFriends.updateFirstCount(artist.followersCount ?: 0, null)
                            false
                        }
                    }
                    localFriends.visibility = if (visible) View.VISIBLE else View.GONE
                    c_2.W(localBtn)
                    localIsFollowed.element = true
                }
                // The view model gets the state after the toggle, so true means the artist is now
                // followed.
                localActivity.viewModel.setFollowing(localIsFollowed.element)
            }
            else -> {
                val binding = holder as RecyclerScreenBinding
                val enabled = likeButton as List<*>
                val reviewAdapter = friendsView as FreesAdapter
                val dialog = owner as AddReviewDialog
                val eventReviewAdapter = entity as ReviewAdapter
                val rv = binding.recyclerView
                // First step: while the list still shows a ReviewAdapter and the enabled list has
                // entries, the button and footer texts change and the list switches to the second
                // adapter.
                if (rv.adapter is ReviewAdapter && enabled.isNotEmpty()) {
                    binding.actionButton.setText(R.string.send_review)
                    (binding.footerView as TextView).setText(R.string.review_title_artist)
                    rv.adapter = reviewAdapter
                } else {
                    // Every other case, including an empty enabled list, goes straight to
                    // submitting, using the event review adapter's reviews and the second
                    // adapter's data cast to a String-to-Int map.
                    dialog.counts = eventReviewAdapter.reviews
                    dialog.artistReviews = reviewAdapter.data as Map<String, Int>
                    // Clearing the listener before submitReviews means further taps on the action
                    // button do nothing during or after the submit.
                    binding.actionButton.setOnClickListener(null)
                    dialog.submitReviews()
                }
            }
        }
    }
}
