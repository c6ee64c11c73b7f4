/*
 * Binds one news entity into a list row: the title, the picture or banner, a strip of friend
 * avatars, a sticker label, a like button and a row click. bind casts its untyped item to
 * NewsEntity, so the holder only accepts news items. Clicks go to listener objects that receive
 * the news and this holder. Each bind creates fresh mutable like state for the like listener.
 */
package app.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animations.AnimationListener
import app.belnonia.holders.BaseViewHolder
import app.nornevio.main.ClickDispatcher
import app.ui.adapters.NewsLikeClickListener
import com.airbnb.lottie.LottieAnimationView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.NewsEntity
import kotlin.jvm.internal.Ref
import viewbinding.SocialLinksBinding
import viewbinding.viewFriendsAlready

class NewsViewHolder(
  val binding: SocialLinksBinding,
  val onClickNews: (NewsEntity) -> Unit,
  val onClickNewLike: (NewsEntity) -> Unit,
  private val useBanner: Boolean
) : BaseViewHolder<Any>(binding.root) {

  override fun bind(data: Any) {
    // Any item that is not a NewsEntity throws ClassCastException here.
    val news = data as NewsEntity
    bindNews(news)
  }

  fun bindNews(news: NewsEntity): Unit = with(binding) {
    // Text
    val title = if (news.hideTitle == true) "" else news.title
    // The title is blanked only when hideTitle is exactly true; null shows it.
    newsTitle.text = title

    // Image
    val picture = if (useBanner) news.banner else news.picture
    com.bumptech.glide.f_2.F(ivItemNews, picture, R.color.colorBackgroundPicture)

    // Friends
    viewFriendsAlready.friends = emptyList()
    val friendsViewed = news.friendsViewed
    val pictures = friendsViewed?.pictures
    // The list was cleared just above, so a recycled row drops the previous item's avatars when
    // pictures is null.
    if (pictures != null) {
      viewFriendsAlready.friends = pictures
    }
    viewFriendsAlready.invalidate()

    // Label
    newsNewStickerLabel.setBackgroundResource(R.drawable.bg_black_date_rounded)
    newsNewStickerLabel.text = itemView.context.getString(R.string.news_label)
    newsNewStickerLabel.setTextColor(itemView.context.getColor(R.color.white))

    // Visibility
    val isEmpty = news.hasEmptyFriends
    val visibleFriends: Boolean
    // When friends are present, friendsPic replaces the avatars set from friendsViewed. The count
    // comes from friendsLike and defaults to 0.
    if (isEmpty) {
      visibleFriends = false
    } else {
      visibleFriends = true
      val likes = news.friendsPic
      val likesList = if (likes != null) likes else emptyList()
      viewFriendsAlready.friends = likesList
      val totalLikes = news.friendsLike
      val count = totalLikes?.count ?: 0
      viewFriendsAlready.updateFirstCount(count, null)
      viewFriendsAlready.setOnClickListener(NewsFriendsClickListener(news, 7))
    }
    // Visibility is set on every bind, so a recycled row hidden for empty friends shows again for
    // a non-empty one.
    viewFriendsAlready.visibility = if (visibleFriends) View.VISIBLE else View.GONE

    // Banner layout
    if (useBanner) {
      viewFriendsAlready.layoutAvatars()
      newsTitle.setTextSize(20.0f)
      newsTitle.setLineSpacing(20.0f, 1.0f)
    }

    // Like
    val likeInFlight = Ref.BooleanRef()
    val likeToggled = Ref.BooleanRef()
    // likedRef starts from news.likeIt and is passed by reference to the like listener, together
    // with the in-flight and toggled flags, all new for this bind.
    val likedRef = Ref.ObjectRef<Boolean?>()
    likedRef.element = news.likeIt
    val isLiked = news.likeIt
    // With likeIt null the animation is left as it is; otherwise frame 15 marks liked and frame 0
    // unliked.
    if (isLiked != null) {
      val lottie = btnLike as LottieAnimationView
      com.bumptech.glide.c_2.J(lottie, AnimationListener(lottie, 3))
      lottie.setFrame(if (isLiked) 15 else 0)
    }
    btnLike.setOnClickListener(
      NewsLikeClickListener(likedRef, this@NewsViewHolder, news, likeInFlight, binding, likeToggled, 1)
    )

    // Click
    root.setOnClickListener(ClickDispatcher(25, this@NewsViewHolder, news))
  }

  companion object {
    /**
     * A news row for [parent]. [showDates] is the lists' date flag; the news row shows no date, so
     * it leaves the row as it is. [useBanner] shows the banner picture and the larger title.
     */
    @JvmStatic
    fun createNewsHolder(
      parent: ViewGroup,
      showDates: Boolean,
      onClickNews: (NewsEntity) -> Unit,
      onClickNewLike: (NewsEntity) -> Unit,
      useBanner: Boolean
    ): NewsViewHolder = NewsViewHolder(
      SocialLinksBinding.inflateNewsItem(LayoutInflater.from(parent.context), parent),
      onClickNews,
      onClickNewLike,
      useBanner
    )
  }
}
