/*
 * Single-row adapter showing the full detail of one NewsEntity. onBindViewHolder wires the header
 * click and then runs the bind steps for like button, video, photo, title, friends' likes and
 * description. The video step stores the player view on the adapter, where other code can reach
 * it. The callbacks are kept as function values, and both the adapter and its click listeners hold
 * them.
 */
package app.ui.adapters

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.NewsEntity
import app.ui.widgets.HtmlImageGetter
import app.util.hide
import app.util.show
import app.ui.layout.LayoutChangeListener
import newsdetail.NewsDetailCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Ref
import viewbinding.NewsItemBinding
import kotlin.jvm.functions.Function1

class NewsDetailAdapter(
    @JvmField val news: NewsEntity,
    @JvmField val selectUserResultLauncher: ActivityResultLauncher<android.content.Intent>,
    onLikeClick: NewsDetailCallback,
    onMoreClick: NewsDetailCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isExpanded = false
    /**
     * Assigned only when the first media is a link; until then it stays null.
     */
    var youTubePlayerView: YouTubePlayerView? = null
    val onLikeClick: (Any?) -> Any? = onLikeClick
    @JvmField val onMoreClick: (Any?) -> Any? = onMoreClick

    /**
     * Always exactly one row, and viewType is not used when creating it.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsDetailViewHolder(this, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds NewsDetailViewHolder.
        val detailHolder = holder as NewsDetailViewHolder
        val binding = detailHolder.binding
        val adapter = detailHolder.adapter
        binding.header.setOnClickListener(ItemClickListener(adapter, 0))
        val news = adapter.news

        // Binding the data
        bindBtnLike(binding, adapter, news)
        bindYouTubePlayer(binding, adapter, news)
        bindPhoto(binding, detailHolder, news)
        bindTitle(binding, news)
        bindFriendsLike(binding, adapter, news)
        bindDescription(binding, news)
    }

    private fun bindBtnLike(binding: NewsItemBinding, adapter: NewsDetailAdapter, news: NewsEntity) {
        val btnLike = binding.btnLike
        val viewFriendsAlready = binding.viewFriendsAlready

        // Shared with the click listener, which toggles it
        val liked = Ref.BooleanRef()
        // A null likeIt counts as not liked.
        liked.element = news.likeIt == true
        c_2.F(btnLike, liked.element)
        btnLike.setOnClickListener(LikeClickListener(liked, btnLike, viewFriendsAlready, adapter, news, 0))
    }

    private fun bindYouTubePlayer(binding: NewsItemBinding, adapter: NewsDetailAdapter, news: NewsEntity) {
        val container = binding.containerYouTube
        val youtubePlayerView = binding.youtubePlayerView

        // Only the first media is checked, and any type containing "link" counts.
        val media = news.medias?.firstOrNull()
        if (media?.mediaType?.contains("link") == true) {
            container.show()
            adapter.youTubePlayerView = youtubePlayerView
            // Each bind adds one more player listener to the same view.
            adapter.youTubePlayerView?.run {
                addYouTubePlayerListener(YouTubeMediaListener(media, 1))
            }
        }
    }

    private fun bindPhoto(binding: NewsItemBinding, holder: NewsDetailViewHolder, news: NewsEntity) {
        val ivNews = binding.ivNews

        if (!news.picture.isNullOrEmpty()) {
            // If the image is already laid out, its height is set to its width right away, making
            // it square (1080 px wide gives 1080 px high). Otherwise a layout listener is
            // registered for after layout.
            if (ViewCompat.isLaidOut(ivNews) && !ivNews.isLayoutRequested) {
                val height = ivNews.width
                ivNews.layoutParams.height = height
            } else {
                ivNews.addOnLayoutChangeListener(LayoutChangeListener(binding, holder))
            }
            f_2.F(ivNews, news.picture, R.color.colorBackgroundPicture)
            ivNews.visibility = View.VISIBLE
        } else {
            ivNews.visibility = View.GONE
        }
    }

    private fun bindTitle(binding: NewsItemBinding, news: NewsEntity) {

        // Both must hold, and a null hideTitle counts as false. With the title hidden, the like
        // button's top is pinned to the top of the friends view at zero margin, so the button
        // lines up with that view.
        if (news.type == "Novedad" && news.hideTitle == true) {
            binding.tvTitleNews.hide()
            val set = ConstraintSet()
            val constraintLayout = binding.tabContainer as androidx.constraintlayout.widget.ConstraintLayout

            // The existing constraints are cloned first so that applyTo changes only the one
            // connection made here.
            set.clone(constraintLayout)

            set.connect(
                binding.btnLike.id,
                ConstraintSet.TOP,
                binding.viewFriendsAlready.id,
                ConstraintSet.TOP,
                0
            )

            set.applyTo(constraintLayout)
        } else {
            binding.tvTitleNews.text = news.title
        }
    }

    private fun bindFriendsLike(binding: NewsItemBinding, adapter: NewsDetailAdapter, news: NewsEntity) {
        val viewFriendsAlready = binding.viewFriendsAlready

        // A null picture list becomes empty, and a null like count is shown as 0.
        if (!news.hasEmptyFriends) {
            viewFriendsAlready.friends = news.friendsPic ?: emptyList()
            viewFriendsAlready.updateFirstCount(news.friendsLike?.count ?: 0, null)
            viewFriendsAlready.setOnClickListener(ItemClickListener(adapter, 1))
            viewFriendsAlready.visibility = View.VISIBLE
        } else {
            viewFriendsAlready.visibility = View.GONE
        }
    }


    private fun bindDescription(binding: NewsItemBinding, news: NewsEntity) {
        // rootLayout is used here as the description's text view.
        val txtDescription = binding.rootLayout

        // Without LinkMovementMethod, link spans show but do not respond to taps.
        txtDescription.movementMethod = LinkMovementMethod.getInstance()
        txtDescription.setLinkTextColor(Color.BLUE)
        txtDescription.setLinksClickable(true)

        // Backslashes are removed before parsing, and a null description gives empty text.
        val html = HtmlCompat.fromHtml(
            news.description?.replace("\\", "").orEmpty(),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            HtmlImageGetter(txtDescription),
            null
        )
        // Taken from the parsed html before addLinks runs, so their start and end can be read from
        // html later.
        val anchors = html.getSpans(0, html.length, URLSpan::class.java)
        txtDescription.text = html
        // Runs after the HTML text is set, so plain URLs, emails and phone numbers in it become
        // links too. It drops the link spans already in the text, so the HTML's anchors are put
        // back after it.
        LinkifyCompat.addLinks(txtDescription, Linkify.ALL)
        val shown = txtDescription.text as Spannable
        // The positions from html still fit the shown text, because addLinks adds and removes
        // spans but does not change the characters.
        anchors.forEach { shown.setSpan(it, html.getSpanStart(it), html.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

}
