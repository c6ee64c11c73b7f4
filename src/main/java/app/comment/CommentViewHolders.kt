package app.comment

import androidx.recyclerview.widget.RecyclerView
import viewbinding.ItemCommentBinding
import viewbinding.ItemCommentChildBinding
import viewbinding.ItemCommentHeaderBinding
import viewbinding.ItemCommentLoadingBinding

/** Row of a top-level comment. */
class ParentCommentViewHolder(@JvmField val adapter: CommentsAdapter, @JvmField val binding: ItemCommentBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Row of a reply. */
class ChildCommentViewHolder(@JvmField val adapter: CommentsAdapter, @JvmField val binding: ItemCommentChildBinding) :
    RecyclerView.ViewHolder(binding.root)

/** The header row above the comments. */
class HeaderViewHolder(@JvmField val binding: ItemCommentHeaderBinding) : RecyclerView.ViewHolder(binding.root)

/** The trailing loading row; onRetryClick runs each time it is bound, when set. */
class LoadingViewHolder(@JvmField val binding: ItemCommentLoadingBinding, @JvmField val onRetryClick: (() -> Any?)?) :
    RecyclerView.ViewHolder(binding.root)
