/*
 * Adapter for a mixed list of EventEntity and ArtistEventEntity items. getItemViewType maps each
 * item's class to view type 0 or 1, and onCreateViewHolder builds the matching holder. Type 1
 * binds the item_artist_event views by hand into an ArtistEventViewHolder. Type 0 gets its holder
 * from ViewHolderFactory. onBindViewHolder then casts the item at the position to the entity that
 * holder expects, so list contents, view types and holder kinds must stay in step.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.utils.TopCropImageView
import app.news.ArtistEventViewHolder
import app.news.EventViewHolder
import kotlin.jvm.functions.Function1
import app.artistdetail.EventOpenCallback
import app.artistdetail.DeleteEventDialogFunction
import analytics.events.ModuleLambda
import viewbinding.SocialLinksBinding as TicketItemBinding
import app.news.ViewHolderFactory

class EventsAdapter(
    li: ArrayList<Any>,
    private val onEventClick: EventOpenCallback,
    private val onFavouriteClick: DeleteEventDialogFunction?,
    private val onShareClick: EventOpenCallback,
    private val onCalendarClick: CallbackDispatcher
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count, type and bind calls all read this list. Every element must be one of the two
     * entity types that getItemViewType accepts.
     */
    var li: ArrayList<Any> = li
    /**
     * Always false; it is only passed to the factory for plain event holders.
     */
    private val showDates = false
    private val viewTypeArtist = 1
    /**
     * Artist event holders get this handler as their click action, not onEventClick.
     */
    private val onItemClick: (Any?) -> Any? = ModuleLambda(4)

    override fun getItemCount(): Int {
        return li.size
    }

    /**
     * Any other element type throws, so one stray object in li fails as soon as its row is laid
     * out.
     */
    override fun getItemViewType(position: Int): Int {
        return when (li[position]) {
            is EventEntity ->
                0
            is ArtistEventEntity -> {
                viewTypeArtist
            }
            else ->
                throw Exception("Invalid type")

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeArtist) {
            val onClickEvent = onItemClick
            // The parent is passed with attachToRoot false, so the inflated view picks up the
            // parent's layout params type but is not attached.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_artist_event, parent, false)
            // Tracks the view id to report if a required child is missing
            var missingId = R.id.infoContainer
            // Before each lookup, missingId is set to the id about to be looked up. A null result
            // therefore leaves it naming the first absent child: if ivPicture is absent, the
            // message names ivPicture, not tvDate.
            val infoContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.infoContainer)
            if (infoContainer != null) {
                missingId = R.id.ivMore
                val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.ivMore)
                if (ivMore != null) {
                    missingId = R.id.ivPicture
                    val ivPicture = ViewBindings.findChildViewById<TopCropImageView>(view, R.id.ivPicture)
                    if (ivPicture != null) {
                        missingId = R.id.tvDate
                        val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate)
                        if (tvDate != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // The root of item_artist_event is taken to be a MaterialCardView;
                                // any other root type makes this cast throw.
                                val cardView = view as MaterialCardView
                                val binding = TicketItemBinding(
                                    cardView, infoContainer, ivMore, ivPicture, tvDate, tvTitle, 8
                                )
                                // This replaces the inflated layout params with full width and the
                                // fixed card height from resources, converted to whole pixels.
                                val height = parent.context.resources
                                    .getDimension(R.dimen.size_height_event_card).toInt()
                                cardView.layoutParams =
                                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                                return ArtistEventViewHolder(binding, onClickEvent, onFavouriteClick)
                            }
                        }
                    }
                }
            }
            // Only reached when one of the child lookups returned null.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        // View type 0 and any other value than 1 go to the factory, with dates off and the last
        // flag false.
        return ViewHolderFactory.createEventViewHolder(
            parent,
            onEventClick,
            onShareClick,
            onCalendarClick,
            showDates,
            false
        )
    }

    /**
     * The holder's class decides the cast. A holder whose item has the other entity type throws
     * ClassCastException, and other holder classes are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> {
                holder.bindEvent(li[position] as EventEntity)
            }
            is ArtistEventViewHolder -> {
                holder.bindItem(li[position] as ArtistEventEntity)
            }
        }

    }
}
