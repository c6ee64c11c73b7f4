package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.databinding.ItemHistoryEventBinding

/** A check-in of the history list (event and day); CheckinHistoryAdapter fills its views. */
class CheckInHistoryViewHolder(@JvmField val binding: ItemHistoryEventBinding) : RecyclerView.ViewHolder(binding.root)
