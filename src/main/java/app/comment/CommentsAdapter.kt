/*
 * Renders a comment thread in a RecyclerView from one flat list of header, parent-comment,
 * child-comment and loading items, each mapped to one of four view types. The owner swaps in a new
 * list through refreshItems, insertItems or removeItems, and each of these replaces adapterItems
 * before sending change notifications, so the list passed in must already hold the new state.
 * Parent and child rows share bindComment for avatar, name, linked text, date, like state and
 * report button, then add their own reply controls. Clicks go to listener objects that are handed
 * this adapter along with the row's data and position.
 */
package app.comment

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.utils.tagComment.TagCommentProcessor
import app.ui.userdetail.DateFormatter
import viewbinding.ItemCommentBinding
import viewbinding.ItemCommentChildBinding
import viewbinding.ItemCommentHeaderBinding
import viewbinding.ItemCommentLoadingBinding
import app.ui.adapters.ActionClickListener2
import app.ui.adapters.ClickRouter
import app.comment.CommentsAdapterItem.ChildComment
import app.comment.CommentsAdapterItem.ParentComment

/**
 * The constructor callbacks are public properties; this class calls only onHeaderShown itself, and
 * the listener objects it creates receive the adapter.
 */
class CommentsAdapter(
    val onAvatarClick: (ShortUserEntity?) -> Any?,
    val onLikeClick: (View, CommentEntity) -> Any?,
    val onUserClick: (String) -> Any?,
    val onReplyClick: (String) -> Any?,
    val onRetryClick: (ShortUserEntity?, String, Int) -> Any?,
    val onSeeMoreClick: (ParentComment, Int) -> Any?,
    val onDeleteClick: (ChildComment, Int) -> Any?,
    val onReportClick: (ChildComment) -> Any?,
    val onLinkClick: (String) -> Any?,
    val onHeaderShown: () -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One processor per adapter, reused by bindComment for every row instead of being created on
     * each bind.
     */
    val commentProcessor : TagCommentProcessor = TagCommentProcessor()
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; the update methods below replace
     * it as a whole rather than editing it.
     */
    var adapterItems: List<CommentsAdapterItem> = listOf()
    /**
     * LinkMovementMethod singleton, set on comment views whose text received link spans so those
     * links respond to taps.
     */
    val movementMethod: MovementMethod = LinkMovementMethod.getInstance()

    /**
     * Replaces the list and reports a single insertion at position 1, the first row after the
     * header at 0.
     */
    fun refreshItems(items: List<CommentsAdapterItem>) {
        this.adapterItems = items
        notifyItemInserted(1)
    }

    /**
     * Expects items to already contain count new rows right after index. Example: index 4, count 2
     * and a new size of 10 rebind row 4, insert rows 5 and 6, then rebind the 5 rows from 5 to 9,
     * so positions captured by row listeners are refreshed.
     */
    fun insertItems(index: Int, count: Int, items: List<CommentsAdapterItem>) {
        adapterItems = items
        notifyItemChanged(index)
        notifyItemRangeInserted(index + 1, count)
        notifyItemRangeChanged(index + 1, adapterItems.size - (index + 1) )
    }
    /**
     * Mirror of insertItems: items must already lack the count rows that followed index; row index
     * is rebound, the rows after it are reported removed, and every later row is rebound so its
     * captured position matches the shorter list.
     */
    fun removeItems(index: Int, count: Int, items: List<CommentsAdapterItem>) {
        adapterItems = items
        notifyItemChanged(index)
        notifyItemRangeRemoved(index + 1, count)
        notifyItemRangeChanged(index + 1, adapterItems.size - (index + 1) )
    }

    override fun getItemCount(): Int = adapterItems.size

    /**
     * The codes 1 to 4 must match the cases in onCreateViewHolder; this when has no else, so every
     * CommentsAdapterItem subtype needs a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterItems[position]) {
            is CommentsHeaderItem -> 1
            is ParentComment -> 2
            is ChildComment -> 3
            is LoadingItem -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ParentCommentViewHolder -> {
                // The cast holds because getItemViewType produced this holder type for a
                // ParentComment at the same position.
                val parentComment = adapterItems[position] as ParentComment

                bindComment(
                    holder.adapter,
                    holder.binding.ivProfile,
                    holder.binding.tvName,
                    holder.binding.tvDescription,
                    holder.binding.tvDate,
                    holder.binding.btnLike,
                    holder.binding.likesCount,
                    holder.binding.ivReport,
                    parentComment.entity,
                    holder.binding.root.context
                )

                // The show-replies link and its connector line appear only when there is at least
                // one reply and the thread is collapsed; null or empty replies, or an expanded
                // thread, hide both.
                val visibility = if (
                    parentComment.entity.replies?.isNotEmpty() == true &&
                    !parentComment.repliesExpanded ) View.VISIBLE else View.GONE

                // Example: 3 replies put 3 in the label; null replies give 0, though the link is
                // hidden in that case.
                val answersQuantity = parentComment.entity.replies?.size ?: 0
                holder.binding.showComments.text = "Ver $answersQuantity respuestas más"
                holder.binding.showComments.visibility = visibility
                // The listener captures position at bind time, which is why insertItems and
                // removeItems rebind every later row.
                holder.binding.showComments.setOnClickListener(
                    ParentCommentClickListener(parentComment, this, position)
                )
                holder.binding.commentLine.visibility = visibility

                holder.binding.answerComment.setOnClickListener(ParentCommentClickListener(this, parentComment, position))

                // Fires each time position 1 is bound, including rebinds after scrolling or change
                // notifications, not once per screen.
                if (position == 1) {
                    onHeaderShown()
                }
            }

            is ChildCommentViewHolder -> {
                val childComment = adapterItems[position] as ChildComment

                bindComment(
                    holder.adapter,
                    holder.binding.ivProfile,
                    holder.binding.tvName,
                    holder.binding.tvDescription,
                    holder.binding.tvDate,
                    holder.binding.btnLike,
                    holder.binding.likesCount,
                    holder.binding.ivReport,
                    childComment.entity,
                    holder.binding.root.context
                )

                val commentLineView = holder.binding.commentLine
                val showMoreOrRemoveButton = holder.binding.btnSeeMoreORemove
                when {
                    // isExpanded is checked before hasAnswers, so an expanded child always shows
                    // the hide label.
                    childComment.isExpanded -> {
                        app.util.ViewUtils.show(commentLineView)
                        app.util.ViewUtils.show(showMoreOrRemoveButton)
                        showMoreOrRemoveButton.text = holder.binding.root.context.resources.getString(
                            R.string.comment_hide_answers_label
                        )
                    }
                    // Collapsed child with answers: the label is formatted with answersCount.
                    childComment.hasAnswers -> {
                        app.util.ViewUtils.show(commentLineView)
                        app.util.ViewUtils.show(showMoreOrRemoveButton)
                        showMoreOrRemoveButton.text = holder.binding.root.context.resources.getString(
                            R.string.comment_answers_amount_label,
                            childComment.answersCount
                        )
                    }
                    else -> {
                        // Neither expanded nor with answers: line and button are hidden, though
                        // the click listener below is still attached.
                        app.util.ViewUtils.hide(commentLineView)
                        app.util.ViewUtils.hide(showMoreOrRemoveButton)
                    }
                }

                // Set in every case so a recycled holder never keeps the listener of the child it
                // showed before.
                showMoreOrRemoveButton.setOnClickListener(
                    ChildCommentClickListener(childComment, position, 0, this)
                )

                holder.binding.answerComment.setOnClickListener(ClickRouter(21, this, childComment))
            }
            is LoadingViewHolder -> holder.onRetryClick?.let { it() }
        }
    }

    companion object {

        /**
         * Binds the views shared by parent and child rows, with each branch passing its own
         * binding's views. Every text and listener is set on every call because holders are
         * recycled.
         */
        fun bindComment(
            adapter: CommentsAdapter,
            avatarImageView: ImageView,
            nameTextView: TextView,
            commentTextView: TextView,
            dateTextView: TextView,
            likeBtn: LottieAnimationView,
            textViewLikes: TextView,
            reportButton: ImageView,
            comment: CommentEntity,
            context: Context
        ) {
            // The integer given to CommentClickListener differs per view: 0 for the avatar, 1 for
            // the name and 2 for the report button.
            avatarImageView.setOnClickListener(CommentClickListener(adapter, comment, 0))
            com.bumptech.glide.f_2.H(
                avatarImageView,
                comment.user?.profilePicture,
                R.drawable.ic_placeholder_smile,
                true,
                false
            )
            nameTextView.text = comment.user?.nameToShow
            nameTextView.setOnClickListener(CommentClickListener(adapter, comment, 1))
            
            val commentText = comment.comment ?: ""
            val commentProcessor = adapter.commentProcessor
            // bomberLinkWrapper runs first; when it returns a spannable, webSiteLinkWrapper is
            // applied on top and the movement method is set. When it returns null, only
            // webSiteLinkWrapper runs and movementMethod is left as it was, so a recycled view
            // keeps whatever an earlier bind set.
            commentProcessor.bomberLinkWrapper(commentText, context)?.let { spannable ->
                commentTextView.text = commentProcessor.webSiteLinkWrapper(spannable, context)
                commentTextView.movementMethod = adapter.movementMethod
            } ?: run { commentTextView.text = commentProcessor.webSiteLinkWrapper(comment.comment ?: "", context) }

            // createdAt is read with a pattern for UTC timestamps with milliseconds and a literal
            // Z.
            dateTextView.text = DateFormatter.format(comment.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)
            reportButton.setOnClickListener(CommentClickListener(adapter, comment, 2))

            com.bumptech.glide.c_2.F(likeBtn, comment.isLiked)
            likeBtn.setOnClickListener(ActionClickListener2(comment, adapter, textViewLikes, likeBtn, 1))

            val likes = comment.likes
            val id = comment.id
            // Example: 5 likes show 5 and make the count tappable; 0 or fewer clear the text and
            // remove the listener, wiping what a recycled holder showed for an earlier comment.
            if (likes > 0) {
                textViewLikes.text = likes.toString()
                textViewLikes.setOnClickListener(ClickRouter(20, adapter, id))
            } else {
                textViewLikes.text = ""
                textViewLikes.setOnClickListener(null)
            }
        }

    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches holders itself; any code
     * other than 1 to 4 throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> HeaderViewHolder(ItemCommentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> ParentCommentViewHolder(this, ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> ChildCommentViewHolder(this, ItemCommentChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        4 -> LoadingViewHolder(ItemCommentLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false), null)
        else -> throw IllegalArgumentException("Invalid view type")
    }

}
