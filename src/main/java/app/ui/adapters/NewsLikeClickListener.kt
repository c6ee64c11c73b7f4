/*
 * A click listener whose constructor slots are untyped and reinterpreted by mode: mode 0 toggles a
 * user's checkbox in a selection list, and any other mode toggles a like on a news item. In mode 0
 * the adapter's selected list, its allSelected flag and row refreshes are updated, then the
 * selection callback fires. In like mode, three shared Ref cells (enabled, likes, unLikes) keep
 * state across clicks so the friends-like count moves at most once per direction. The resulting
 * like flag is then written to the news entity and passed to the holder.
 */
package app.ui.adapters

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready
import analytics.AnalyticsHolder
import app.news.NewsViewHolder
import app.ui.widgets.SelectionType
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function1
import viewbinding.SocialLinksBinding
import viewbinding.viewFriendsAlready

class NewsLikeClickListener(
    private val state: Any,
    private val holder: Any,
    private val item: Any,
    private val counter: Any,
    private val binding: Any,
    private val other: Any,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts the same slots to different types, so a mode that doesn't match the
        // arguments throws ClassCastException.
        when (mode) {
            0 -> {
                val usersHolder = state as BindingViewHolder2
                val selectionType = holder as SelectionType
                val adapter = item as SelectUserAdapter
                val users = counter as List<ShortUserEntity>
                val user = binding as ShortUserEntity
                val onSelectionChange = other as Function1<ShortUserEntity?, Unit>

                // The checkbox is flipped first; its new state decides below whether the user is
                // added to or removed from the selection.
                usersHolder.binding.checkBox.isChecked = !usersHolder.binding.checkBox.isChecked

                val selection = usersHolder.binding.checkBox.isChecked
                val list = adapter.selected

                if (selection) {
                    // In single mode the previous pick is read before any clearing so its row can
                    // be redrawn. The list is cleared only when adapter.enabled is false;
                    // otherwise the new user is added next to it.
                    if (selectionType == SelectionType.SINGLE) {
                        val prev = list.firstOrNull()
                        if (!adapter.enabled) list.clear()
                        if (prev != null) adapter.notifyItemChanged(users.indexOf(prev))
                    }
                    list.add(user)
                } else {
                    list.remove(user)
                }

                onSelectionChange(user)
                // True only when the selection size equals the user count, e.g. 3 selected of 3
                // users.
                adapter.allSelected = list.size == users.size

                // In multiple mode row 0 is refreshed so it can show the new allSelected value.
                if (selectionType == SelectionType.MULTIPLE) {
                    adapter.notifyItemChanged(0)
                }
            }
            else -> {
                val holder1 = holder as NewsViewHolder
                val news = item as NewsEntity
                val likes = counter as Ref.BooleanRef
                val friends = binding as SocialLinksBinding
                val unLikes = other as Ref.BooleanRef
                val enabled = state as Ref.ObjectRef<Boolean>
                AnalyticsHolder.analytics.logEvent("app_tapped_button_me_gusta", Bundle().apply {
                    putString("app_novedad_id", news.id)
                })
                // A false element means this click likes the item; the else branch unlikes it. The
                // Ref cells are shared between clicks, so the flips persist.
                if (!enabled.element) {
                    enabled.element = true
                    com.bumptech.glide.c_2.W(holder1.binding.btnLike as LottieAnimationView)
                    val friendsView = holder1.binding.viewFriendsAlready as ViewFriendsAlready
                    val hasFriends = !news.hasEmptyFriends
                    if (hasFriends) {
                        friendsView.friends = news.friendsPic ?: emptyList()

                        // The likes flag allows a single increment, e.g. a count of 4 is shown and
                        // stored as 5. A repeat shows the stored count unchanged. friendsLike and
                        // its count must be non-null here or !! throws.
                        if (!likes.element) {
                            (friends.viewFriendsAlready as ViewFriendsAlready)
                                .updateFirstCount(news.friendsLike?.count?.plus(1)!!, null)
                            news.friendsLike!!.count = news.friendsLike!!.count?.plus(1)
                            // Resetting unLikes lets a later unlike decrement again.
                            unLikes.element = false
                            likes.element = true
                        } else {
                            (friends.viewFriendsAlready as ViewFriendsAlready)
                                .updateFirstCount(news.friendsLike?.count ?: 0, null)
                            likes.element = false
                        }
                        // With viewed pictures, the view's friends become the liked pictures
                        // followed by the viewed ones, or just the viewed ones when liked pictures
                        // are null.
                        val pictures = news.friendsViewed
                            ?.pictures
                        (friends.viewFriendsAlready as ViewFriendsAlready).run {
                            if (pictures != null) {
                                news.friendsViewed!!.pictures
                                this.friends = news.friendsViewed!!.pictures!!
                                this.friends = news.friendsLike!!.pictures
                                    ?.plus(this.friends as Collection<String>) ?: this.friends
                            } else {
                                // With no viewed pictures, a placeholder entry is put in front of
                                // the current friends.
                                this.friends = listOf(view.context.getString(R.drawable.bg_placeholder_smile))
                                    .plus(this.friends as Collection<String>)
                            }
                            invalidate()
                        }
                    }
                    // The friends view is hidden whenever the news reports no friends.
                    friendsView.visibility = if (hasFriends) View.VISIBLE else View.GONE
                } else {
                    enabled.element = false
                    com.bumptech.glide.c_2.Z(holder1.binding.btnLike as LottieAnimationView)
                    val friendsView = holder1.binding.viewFriendsAlready as ViewFriendsAlready
                    val hasFriends = !news.hasEmptyFriends
                    if (hasFriends) {
                        friendsView.friends = news.friendsPic ?: emptyList()

                        // Mirror of the like branch: decrements once, e.g. 5 becomes 4, and clears
                        // likes so a later like increments again.
                        if (!unLikes.element) {
                            (friends.viewFriendsAlready as ViewFriendsAlready)
                                .updateFirstCount(news.friendsLike?.count?.minus(1)!!, null)
                            news.friendsLike!!.count = news.friendsLike!!.count?.minus(1)
                            likes.element = false
                            unLikes.element = true
                        } else {
                            (friends.viewFriendsAlready as ViewFriendsAlready)
                                .updateFirstCount(news.friendsLike?.count ?: 0, null)
                            unLikes.element = false
                        }
                        val pictures = news.friendsViewed
                            ?.pictures
                        (friends.viewFriendsAlready as ViewFriendsAlready).run {
                            if (pictures != null) {
                                news.friendsViewed!!.pictures
                                this.friends = news.friendsViewed!!.pictures!!
                                this.friends = news.friendsLike!!.pictures
                                    ?.plus(this.friends as Collection<String>) ?: this.friends
                                invalidate()
                            } else {
                                // In the unlike path the placeholder is appended at the end
                                // instead of prepended.
                                this.friends = (this.friends as Iterable<String>)
                                    .plus(view.context.getString(R.drawable.bg_placeholder_smile))
                                invalidate()
                            }
                        }
                    }
                    friendsView.visibility = if (hasFriends) View.VISIBLE else View.GONE
                }
                // likeIt takes the toggled state before the holder is notified with the updated
                // entity.
                news.likeIt = enabled.element
                holder1.onClickNewLike(news)
            }
        }
    }

}
