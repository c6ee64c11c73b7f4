/*
 * One holder class serves four row kinds, and the constructor used fixes which one. Kind 0 is a
 * ticket row with a quantity selector, kind 1 a sent-ticket card, kind 2 a review card, and kind 3
 * a label/number pair. bind switches on that kind and casts the binding, the data and the owner to
 * the types that kind needs. Owner is the adapter or listener given at construction, and the two
 * update methods read its expanded map to show or hide a nested list. Kinds 1 and 2 each set a
 * nested adapter on every bind. Kind 2's LabelReviewAdapter shows kind-3 rows.
 */
package app.ui.adapters

import android.view.animation.LinearInterpolator
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ReviewEntity
import com.dalvinor.nornevio.data.entities.SentTicket
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import app.belnonia.holders.BaseViewHolder
import app.util.ViewUtils
import app.util.hide
import app.util.show
import app.ui.quantity.QuantityListener
import viewbinding.ItemUserReviewBinding as ReviewItemBinding
import viewbinding.ItemAdminSentTicketBinding as TicketItemBinding
import com.dalvinor.nornevio.databinding.TicketRowBinding
import viewbinding.TextPairBinding
// The user's reviews are FreesAdapter's review mode.
import app.ui.adapters.FreesAdapter as ArtistReviewAdapter

class MultiViewHolder : BaseViewHolder<Any?> {
    companion object {
        /**
         * Same value as the ticket-row kind set by the TicketRowBinding constructor.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Its real type depends on the constructor, and bind and the update methods cast it back.
     */
    val owner: Any?
    private val viewType: Int
    private val binding: ViewBinding

    constructor(owner: SentTicketAdapter, binding: TicketItemBinding) : super(binding.root) {
        this.viewType = 1
        this.binding = binding
        this.owner = owner
    }

    constructor(owner: ArtistReviewAdapter, binding: ReviewItemBinding) : super(binding.root) {
        this.viewType = 2
        this.binding = binding
        this.owner = owner
    }

    /**
     * In this kind the owner slot holds the listener, not an adapter.
     */
    constructor(binding: TicketRowBinding, listener: CallbackDispatcher) : super(binding.root) {
        this.viewType = 0
        this.binding = binding
        this.owner = listener
    }

    constructor(owner: LabelReviewAdapter, binding: TextPairBinding) : super(binding.root) {
        this.viewType = 3
        this.binding = binding
        this.owner = owner
    }

    override fun bind(data: Any?) {
        val binding = binding
        when (viewType) {
            0 -> {
                // All entries in the list are shown as one row: the first entry's ticket name, and
                // the list size as the highest selectable quantity.
                val tickets = data as List<ShortOrderTicketEntity>

                val ticketRow = binding as TicketRowBinding
                ticketRow.firstView.text =
                    (tickets.firstOrNull() as ShortOrderTicketEntity?)?.ticket?.name
                ticketRow.thirdView.quantityMax = tickets.size
                // The listener is detached while the quantity is restored from itemView.tag, so
                // restoring it reaches no listener. The tag must already hold an Int, or the cast
                // throws.
                ticketRow.thirdView.listener = null
                ticketRow.thirdView.quantity = itemView.tag as Int
                ticketRow.thirdView.listener = QuantityListener(this, 4)
            }
            1 -> {
                binding as TicketItemBinding
                data as SentTicket
                owner as SentTicketAdapter
                // Each map entry becomes its ticket count and the first ticket's name; an entry
                // with no tickets gives 0 and an empty name. Entries of 2 tickets named A and 1
                // named B give "2 x A, 1 x B".
                val ticketsDetail = data.tickets.map { entry ->
                    val key = entry.value.size
                    val ticket = (entry.value.firstOrNull())?.ticket
                    key to ((ticket?.name) ?: "")
                }.joinToString {
                    "${it.first} x ${it.second}"
                }
                // The name falls back from the receiver's name, to the first ticket's email, to
                // "-". The ticket summary follows on a new line.
                binding.firstView.text =
                    (data.receiver?.nameToShow ?: (data.tickets.entries.firstOrNull()
                        ?.let { it.value.firstOrNull()?.email }) ?: "-") + "\n$ticketsDetail"
                // Sum of all entry sizes, so 2 and 1 tickets give "<b>3</b>" plus the plural unit
                // text chosen for 3.
                val quantity = data.tickets.values.map { it.size }.sum()
                val quantityText = "<b>${quantity}</b> " +
                        itemView.context.resources.getQuantityString(
                            R.plurals.format_d_units,
                            quantity
                        )
                binding.secondView.text = HtmlCompat.fromHtml(quantityText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.rootView.setOnClickListener(ActionClickListener(owner, data, this, 7))

                // Reapplied on every bind so a recycled view shows this ticket's state, not the
                // previous one's.
                updateTicketsVisibility(data)

                // All entries are flattened into one list for the nested ticket list.
                val allTickets = mutableListOf<ShortOrderTicketEntity>()
                data.tickets.values.forEach { ticketList ->
                    allTickets.addAll(ticketList)
                }

                binding.rvOrderTickets.adapter = MultiViewAdapter(allTickets, owner.onItemClick, 2)
            }
            2 -> {
                binding as ReviewItemBinding
                data as ReviewEntity
                owner as ArtistReviewAdapter

                binding.firstView.text = data.event?.name
                // Converts the ISO UTC timestamp pattern to day/month/year for display.
                binding.secondView.text = ViewUtils.formatDate(data.date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )

                updateReviewsVisibility()

                binding.root.setOnClickListener(ClickRouter(13, owner, this))

                val question1Str =
                    binding.root.context.getString(R.string.review_question_1)
                val question2Str =
                    binding.root.context.getString(R.string.review_question_2)

                // Null when the review has no artist reviews; then only the two question rows are
                // shown.
                val ratingArtist = data.artistReviews?.map {
                    it.artist?.nameToShow to it.rating
                }

                // The two question rows always come first, followed by one row per artist review.
                val ratings = mutableListOf<Pair<String?, Int?>>(
                    question1Str to data.personalExperience,
                    question2Str to data.eventRating,
                )
                ratingArtist?.let { ratings.addAll(it) }

                binding.recyclerReviews.adapter = LabelReviewAdapter(ratings, 2)
            }
            else -> {
                // Kind 3 and any unknown kind land here; a null rating is shown as 0.
                val textPairBinding = this.binding as TextPairBinding
                val data = data as Pair<String, Int?>
                textPairBinding.first.text = data.first
                textPairBinding.second.text = (data.second ?: 0).toString()
            }
        }
    }

    /**
     * State is keyed by sentId, and a missing key counts as collapsed. The arrow turns instantly,
     * to 270 degrees when expanded and 90 when collapsed.
     */
    fun updateTicketsVisibility(data: SentTicket) {
        val expanded = (owner as SentTicketAdapter).expanded[data.sentId] ?: false
        val binding = binding as TicketItemBinding
        val viewId = binding.rvOrderTickets
        if (expanded) {
            viewId.show()
            binding.fourthView.rotation = 270f
        } else {
            viewId.hide()
            binding.fourthView.rotation = 90f
        }
    }

    fun updateReviewsVisibility() {
        // State is keyed by adapter position, not by review. The owner's map must hold a Boolean
        // for this position, or the cast throws.
        val expanded = (owner as ArtistReviewAdapter).expanded[this.adapterPosition] as Boolean
        val binding = binding as ReviewItemBinding
        val viewId = binding.recyclerReviews
        if (expanded) {
            viewId.show()
            // Unlike the ticket card, the arrow here animates, turning linearly over 300 ms.
            binding.fourthView.animate().rotation(270.0f).setInterpolator(LinearInterpolator())
                .setDuration(300L).start()
        } else {
            viewId.hide()
            binding.fourthView.animate().rotation(90.0f).setInterpolator(LinearInterpolator())
                .setDuration(300L).start()
        }
    }
}
