package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import viewbinding.CheckableItemBinding

/**
 * A country row of [CountrySelectAdapter]'s single-choice list: flag, name and check box; the
 * adapter binds it and toggles the choice on a tap.
 */
class CountryViewHolder(
    @JvmField val parent: CountrySelectAdapter,
    @JvmField val binding: CheckableItemBinding,
) : RecyclerView.ViewHolder(binding.rootView)
