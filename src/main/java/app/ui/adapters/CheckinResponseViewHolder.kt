package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.databinding.ItemHistoryCheckinBinding

/** One entry under a check-in (who, status, hour, why it failed); CheckinHistoryAdapter fills its views. */
class CheckinResponseViewHolder(@JvmField val binding: ItemHistoryCheckinBinding) : RecyclerView.ViewHolder(binding.root)
