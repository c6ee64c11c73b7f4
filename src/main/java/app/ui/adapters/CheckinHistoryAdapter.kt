/*
 * Shows either an artist list with character headers or a check-in history list, picked by which
 * constructor built the adapter. `kind` records the mode, and each override (count, view type,
 * holder creation, binding) branches on it first. `historyItems` holds a different kind of value
 * per mode: the artist click callback in mode 0, or the flattened check-in rows in mode 1. Each
 * method casts it back to that type. View type 0 marks header rows (a `Char` or a
 * `CheckInEntity`), and every other row uses `otherViewType`.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news.ArtistViewHolder
import app.utils.getDateMonthFull
import app.util.hide
import app.util.show
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.CheckInEntity
import com.dalvinor.nornevio.data.remote.CheckinResponse
import com.dalvinor.nornevio.databinding.HeaderBinding
import viewbinding.ItemBinding
import com.dalvinor.nornevio.databinding.ItemHistoryCheckinBinding
import com.dalvinor.nornevio.databinding.ItemHistoryEventBinding

class CheckinHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Is 0 for the artist constructor and 1 for the check-in constructor. Any value other than 0
     * takes the check-in branch in every override.
     */
    private val kind: Int
    private val items: List<*>
    /**
     * Typed `Any` because mode 0 stores the `(ArtistEntity) -> Unit` click handed to each
     * `ArtistViewHolder`, while mode 1 stores the flattened row list. Readers must cast to the
     * form of the current `kind`.
     */
    private val historyItems: Any
    /**
     * The view type for non-header rows. Both constructors set it to 1, which is distinct from the
     * header type 0.
     */
    private val otherViewType: Int

    constructor(items: ArrayList<*>, onClick: (ArtistEntity) -> Unit) {
        kind = 0

        this.items = items
        historyItems = onClick
        otherViewType = 1

    }
    /**
     * Flattens each check-in followed by its history entries. For example, A with history [r1, r2]
     * and B with null history gives [A, r1, r2, B]. `items` keeps only the check-ins, and the
     * counts and binds use the flattened list.
     */
    constructor(items: List<CheckInEntity>) {
        kind = 1

        this.items = items
        otherViewType = 1

        historyItems = items
            .fold(mutableListOf<Any>()) { acc, item ->
                acc.apply {
                    add(item)
                    // The `?: emptyList()` lets a check-in with null history add just its own row.
                    acc.addAll(item.history ?: emptyList())
                }
            }
    }

    /**
     * In check-in mode the count includes the history entries, not just the check-ins in `items`.
     */
    override fun getItemCount() = when (kind) {
        0 -> items.size
        else -> (historyItems as ArrayList<*>).size
    }

    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            0 -> {
                // Character rows are section headers (type 0). Any other element is bound as an
                // artist.
                if (items[position] is Char) 0 else otherViewType
            }
            else -> {
                // Check-ins get type 0, which equals `TYPE_CHECKIN_HEADER` in
                // `onCreateViewHolder`. Their history entries get `otherViewType`.
                if ((historyItems as ArrayList<*>)[position] is CheckInEntity) 0 else otherViewType
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (kind) {

            0 -> {

                items.let {
                    // The holder class was chosen from the view type of the same element, so each
                    // cast here matches the element at `position`.
                    if (holder is CharacterViewHolder) {
                        holder.bindCharacter(it[position] as Char)
                    } else if (holder is ArtistViewHolder) {
                        holder.bindItem(it[position] as ArtistEntity)

                    }
                }
            }
            else -> {
                (historyItems as ArrayList<*>).let {
                    if (holder is CheckInHistoryViewHolder) {
                        val history = it[position] as CheckInEntity
                        with(holder.binding) {

                            tvEvent.text = history.eventName
                            // Turns a "yyyy-MM-dd" date into weekday plus day/month/year text.
                            tvDate.text =
                                history.checkInDate
                                    .getDateMonthFull(
                                        "yyyy-MM-dd",
                                        "EEEE . dd/MM/yyyy"
                                    )
                        }

                    } else if (holder is CheckinResponseViewHolder) {
                        val history = it[position] as CheckinResponse
                        with(holder.binding) {
                            tvName.text = history.user?.nameToShow
                            // Only the exact status "failed" counts as a failure. Any other
                            // status, including null, gets the success colour and a hidden reason.
                            val failed = history.status == "failed"
                            val statusText = history.status
                            tvStatus.text = statusText
                            // Parses a UTC ISO timestamp with milliseconds and shows it as hours
                            // and minutes.
                            tvHour.text =
                                history.updatedAt
                                    .getDateMonthFull(
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                        "HH:mm",
                                        true,
                                        false
                                    )

                            // Both branches set the colour and the reason visibility, because a
                            // recycled holder still carries the previous row's state.
                            if (failed) {
                                tvStatus.setTextColor(
                                    root.context.getColor(
                                        R.color.colorBackgroundResultFailure
                                    )
                                )
                                tvFailReason.text = history.detail
                                tvFailReason.show()
                            } else {
                                tvStatus.setTextColor(
                                    root.context.getColor(
                                        R.color.colorBackgroundResultSuccess
                                    )
                                )
                                tvFailReason.hide()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The suppression covers the cast of `historyItems` back to the click lambda.
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                if (viewType == 0) {
                    CharacterViewHolder(
                        HeaderBinding.inflate(
                            LayoutInflater.from(parent.context), parent,
                            false
                        )
                    )
                } else {
                    (historyItems as (ArtistEntity) -> Unit)
                        .let {
                            // Every artist row gets the same click callback stored by the artist
                            // constructor.
                            ArtistViewHolder(
                                ItemBinding.inflateArtist(
                                    LayoutInflater.from(parent.context), parent
                                ), it
                            )
                        }
                }
            }
            else -> {
                // Check-in rows get the event layout. History entries get the check-in result
                // layout.
                if (viewType == TYPE_CHECKIN_HEADER) {
                    CheckInHistoryViewHolder(
                        ItemHistoryEventBinding.inflate(
                            LayoutInflater.from(parent.context), parent,
                            false
                        )
                    )
                } else {
                    CheckinResponseViewHolder(
                        ItemHistoryCheckinBinding.inflate(
                            LayoutInflater.from(parent.context), parent,
                            false
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val TYPE_CHECKIN_HEADER = 0
    }
}
