/*
 * Renders an event detail screen as two fixed rows: a header at position 0 and the event body at
 * position 1. The holders receive this adapter when created. Binding reads its public state
 * (`event`, `attending`, `reviews`, `attendees`) and hands user actions to the callback fields.
 * The body bind fills tickets and their buy button, NFT tickets, address, the detail-only line-up
 * and media, and reviews. The header bind fills date, name, friends, the attend animation and
 * attendees. Changes to the mutable fields show up on the next bind of the affected row.
 */
package app.ui.adapters

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.detail.EventDetailActionRef
import app.detail.EventDetailTripleRef
import app.detail.EventDetailValueRef
import app.extensions.addSpacingDecoration
import app.ui.widgets.GridSpacingDecoration
import app.utils.getDateMonthFull
import app.util.hide
import app.util.show
import com.google.android.gms.maps.MapView
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.ReviewEntity as EventReviewEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.dialogs.AddReviewDialog
import com.dalvinor.nornevio.ui.eventDetail.AllSellersActivity
import com.dalvinor.nornevio.ui.eventDetail.EventPhotosActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.util.Date

/**
 * `clickListener` receives the event, the ticket list and the quantity map. `onEventClick`
 * receives the requested attend state. The two `EventDetailActionRef` callbacks take no argument.
 */
open class EventAdapter(
    @JvmField
    var event: EventEntity?,
    @JvmField
    val selectUserLauncher: ActivityResultLauncher<*>,
    val clickListener: EventDetailTripleRef,
    val reviewClickListener: EventDetailValueRef,
    @JvmField
    val onTicketClick: EventDetailActionRef,
    @JvmField
    val onFriendClick: EventDetailActionRef,
    val onMediaClick: EventDetailValueRef,
    @JvmField
    val onEventClick: EventDetailValueRef
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Seeded once from `event.attend` in `init`. Later changes to `event` don't reseed it. The
     * header reads it to choose the animation frame and the toggle value.
     */
    @JvmField
    var attending: Boolean = false

    /**
     * Set when the body binds a link-type media, so the owner can reach the player view that got
     * the listener.
     */
    var youTubePlayerView: YouTubePlayerView? = null
    var mapView: MapView? = null
    /**
     * While null, the reviews section is left untouched. A non-null list shows the section even
     * when empty.
     */
    var reviews: List<EventReviewEntity>? = null
    /**
     * Once non-null, the header shows attendees in place of the friends view.
     */
    var attendees: List<ShortUserEntity>? = null

    init {
        attending = event?.attend ?: false
    }

    /**
     * Always two rows, header and body, whatever the event holds.
     */
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER
        else {
            TYPE_EVENT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            EventHeaderViewHolder(this, parent)
        } else {
            EventViewHolder(this, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            holder.apply {
                event?.let { event ->

                    val tickets = event.purchasableTickets
                    val sale = event.fullDateTicketSale

                    // Current time, compared with the ticket-sale date just below.
                    val date = Date()

                    // Shown only while a sale date exists and now is not after it. A sale date of
                    // yesterday hides the tickets and leaves the buy button as it was.
                    binding.containerTickets.isVisible = sale != null && !date.after(
                        sale
                    )

                    if (binding.containerTickets.isVisible) {


                        binding.ticketsRecycler
                            .apply {

                                // The same RecyclerView comes back on rebinds, so the decoration
                                // is added only when none exists, to avoid stacking spacing.
                                if (itemDecorationCount == 0) {
                                    addSpacingDecoration(
                                        R.dimen.margin_app_small,
                                        R.dimen.size_small_3
                                    )
                                }
                                // On reuse, every ticket id is reset to quantity 0, so a rebind
                                // clears earlier selections. Duplicate ids collapse into one map
                                // key.
                                if (adapter is ShoppingCardsAdapter) {
                                    (adapter as ShoppingCardsAdapter).run {
                                        this.event = event
                                        items = tickets
                                        quantities = LinkedHashMap(tickets
                                            .associate { it.id to 0 })
                                        notifyDataSetChanged()
                                        quantityListener = BuyButtonUpdater(holder, event, this, 0)
                                    }
                                } else {
                                    adapter = ShoppingCardsAdapter(tickets, event, true, null).apply {
                                        quantityListener = BuyButtonUpdater(holder, event, this, 1)
                                    }
                                }
                            }

                        binding.buyButton.apply {
                            // The click reads the adapter's items and quantities at click time,
                            // not at bind time.
                            setOnClickListener { (binding.ticketsRecycler.adapter as? ShoppingCardsAdapter)?.let { clickListener.invoke(event, it.items, it.quantities) } }
                            isEnabled =
                                (binding.ticketsRecycler.adapter as? ShoppingCardsAdapter)?.run {
                                    // Enabled only when the event can be bought and some quantity
                                    // is above 0. After the reset above, that means the button
                                    // starts disabled.
                                    event.canBuy() && quantities.values.find { it > 0 } != null
                                } ?: false
                        }
                    }

                    binding.nftTicketsRecycler
                        .apply {

                            if (itemDecorationCount == 0) {
                                addSpacingDecoration(
                                    R.dimen.margin_app_extra_small,
                                    R.dimen.margin_app_extra_small
                                )
                            }

                            // NFT tickets are the purchasable ones with a non-blank `nftTicket`.
                            // They are shown whether or not the sale container is visible.
                            val nftTickets = tickets.filter {
                                !it.nftTicket.isNullOrBlank()
                            }

                            // The section is visible only when NFT tickets exist. The first bind
                            // creates the adapter, and later binds swap its list and refresh.
                            binding.containerNftTickets.isVisible =
                                if (nftTickets.isNotEmpty()) {
                                    if (adapter == null) {
                                        adapter = NftTicketAdapter(ArrayList(nftTickets))
                                    } else {
                                        (adapter as NftTicketAdapter).run {
                                            this.tickets = nftTickets
                                            notifyDataSetChanged()
                                        }
                                    }
                                    true
                                } else {
                                    false
                                }
                        }

                    //Location
                    val address = "${event.place?.name ?: ""}\n${
                        event.place?.address ?: ""
                    }"

                    // Each part falls back to an empty string, so an event with no place shows
                    // only a line break.
                    binding.addressText.text = address

                    // The line-up and media are bound only for detailed events (the buy click again). A plain
                    // EventEntity leaves these views unchanged.
                    if (event is EventDetailEntity) {
                        with(binding) {
                            buyButton.setOnClickListener {
                                (ticketsRecycler.adapter as? ShoppingCardsAdapter)?.let { clickListener.invoke(event, it.items, it.quantities) }
                            }

                            // A 3-column grid spacing, added only on the first bind.
                            if (lineUpRecycler.itemDecorationCount == 0) {
                                val spaceDecoration = GridSpacingDecoration(
                                    root.context,
                                    3,
                                    R.dimen.size_small_3
                                )

                                lineUpRecycler.addItemDecoration(spaceDecoration)
                            }

                            // Null line-up entries are dropped, and a null line-up becomes an
                            // empty list. A new `LineUpAdapter` is built on every bind.
                            val lineup = (event as EventDetailEntity).lineUp
                                ?.filterNotNull() ?: emptyList()

                            lineUpRecycler
                                .adapter = LineUpAdapter(
                                lineup,
                                { onMediaClick.invoke(it) },
                                3
                            )

                            // The sellers and the pictures each open their own list, shown
                            // only when the event has any.
                            tvSellers.isVisible = !(event as EventDetailEntity).sellers.isNullOrEmpty()
                            // The sellers go to `AllSellersActivity` as JSON under the "sellers"
                            // extra. That activity must read the same key.
                            tvSellers.setOnClickListener {
                                it.context.startActivity(Intent(it.context, AllSellersActivity::class.java)
                                    .putExtra("sellers", Gson().toJson((event as EventDetailEntity).sellers)))
                            }
                            // The pictures are passed as JSON under "pictures", the same way.
                            tvPhotos.isVisible = event.pictures.isNotEmpty()
                            tvPhotos.setOnClickListener {
                                it.context.startActivity(Intent(it.context, EventPhotosActivity::class.java)
                                    .putExtra("pictures", Gson().toJson(event.pictures)))
                            }

                            // Only the first media item is shown. With none, the multimedia views
                            // keep the state given by the layout or an earlier bind.
                            val media = (event as EventDetailEntity).medias
                                ?.firstOrNull()

                            if (media != null) {
                                dividerMultimedia.show()
                                mMultimedia.show()

                                //youtube
                                if (media.mediaType?.contains("link") == true) {
                                    ivMedia.hide()
                                    containerYouTube.show()
                                    // The player view is saved in the adapter field as it gets a
                                    // listener for this media.
                                    this@EventAdapter.youTubePlayerView = youTubePlayerView
                                        .apply {
                                            addYouTubePlayerListener(
                                                YouTubeMediaListener(media)
                                            )
                                        }
                                } else {
                                    ivMedia.show()
                                    containerYouTube.hide()

                                    com.bumptech.glide.f_2.F(
                                        ivMedia,
                                        media.mediaUrl,
                                        R.color.colorBackgroundPicture
                                    )
                                }
                            }
                        }


                    }
                }

                this@EventAdapter.reviews?.let { reviews ->
                    binding.containerReviews.show()

                    val count = reviews.size

                    with(binding.tvReviewCount) {
                        // With reviews, the count text is hidden. With an empty list, it shows the
                        // "no reviews" message.
                        if (count > 0) {
                            hide()
                        } else {
                            show()
                            text = binding.root.context.getString(R.string.no_reviews)
                        }
                    }

                    with(binding.reviewsRecycler) {
                        // Created once and reused on later binds. Reviews it doesn't show yet are
                        // appended to its items.
                        val reviewAdapter = adapter as? ReviewAdapter2
                            ?: ReviewAdapter2(reviewClickListener).also { adapter = it }
                        // Skips reviews the adapter already holds (by equality), so rebinds don't
                        // duplicate them. Given [r1, r2] held and [r1, r2, r3] passed, r3 is
                        // appended and insertion is reported at 2 for 1 item, as long as
                        // `itemCount` equals the reviews size. Reviews dropped from the source
                        // stay in the adapter.
                        val newReviews = reviews.filterNot { it in reviewAdapter.reviews }
                        reviewAdapter.reviews.addAll(newReviews)
                        reviewAdapter.notifyItemRangeInserted(
                            reviewAdapter.itemCount - newReviews.size,
                            newReviews.size
                        )
                    }

                    // The user's review of the event is written in a sheet over the detail.
                    binding.tvAddReview.setOnClickListener {
                        // The whole event goes to the dialog as JSON under "EVENT_DETAIL". The
                        // click's context must be a `FragmentActivity` for the cast to succeed.
                        AddReviewDialog().apply { arguments = bundleOf("EVENT_DETAIL" to Gson().toJson(event)) }
                            .show((it.context as FragmentActivity).supportFragmentManager, null)
                    }
                }
                // Runs on every body bind after all sections, even when `event` is null.
                adjustMaxHeight()
            }
        } else {
            if (holder is EventHeaderViewHolder) {
                val binding = holder.binding

                // The header button only signals the ticket action. Ticket state lives in the body
                // row.
                binding.button.setOnClickListener {
                    onTicketClick.invoke()
                }

                event?.run {
                    // Parses an ISO start time with a zone offset and shows a short weekday and
                    // day/month, with the first letter capitalised. A null start leaves the text
                    // null.
                    binding.tvDate.text =
                        dateStart
                            ?.getDateMonthFull("yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEE dd/MM", true)
                            ?.replaceFirstChar { it.titlecase() }
                    binding.tvName.text = name
                    binding.tvAbout.text = about

                    with(binding.viewFriendsAlready) {
                        // The friends view is filled only when friends exist, but its visibility
                        // is set from the same flag on every bind. Missing counts show as 0.
                        if (!hasEmptyFriends) {
                            friends = friendsPic ?: emptyList()
                            updateFirstCount(friendsWithTickets?.count ?: 0, null)
                            updateSecondCount(friendsAttend?.count ?: 0)
                            setOnClickListener {
                                onFriendClick.invoke()
                            }
                        }
                        isVisible = !hasEmptyFriends
                    }

                    binding.attendAnimation.run {
                        com.bumptech.glide.c_2.J(this) {
                            pauseAnimation()
                        }
                        // Frame 6 stands for attending and frame 0 for not attending. Both are
                        // read from the adapter's `attending`.
                        setFrame(if (attending) 6 else 0)
                        setOnClickListener {
                            // Sends the opposite of the current state. The adapter doesn't flip
                            // `attending` here, so the owner must update it and rebind.
                            onEventClick.invoke(!attending)
                        }
                    }
                }

                // This runs after the friends block, so attendee data overrides the friends view's
                // visibility set above.
                attendees?.let { attendees ->
                    binding.viewFriendsAlready.hide()
                    with(binding.viewAttendees) {
                        if (attendees.isNotEmpty()) {
                            // Shows at most the first four pictures, with null pictures as empty
                            // strings, while the count uses the full size. For example, 7
                            // attendees give 4 pictures and a count of 7.
                            friends =
                                attendees.subList(0, Math.min(attendees.size, 4))
                                    .map { it.profilePicture.orEmpty() }
                            updateFirstCount(attendees.size, null)
                            setOnClickListener {
                                onFriendClick.invoke()
                            }
                        }
                        isVisible = attendees.isNotEmpty()
                    }
                }
            }

        }
    }

    companion object {

        /**
         * These must match `getItemViewType`: position 0 is the header and position 1 is the event
         * body.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_EVENT = 1
    }
}
