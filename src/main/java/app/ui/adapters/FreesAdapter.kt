/*
 * Feeds a RecyclerView with one of several list kinds, chosen by the mode stored in viewType, and
 * every override branches on that mode. The FreesEntity constructor sets mode 1 and flattens the
 * entity into a summary row followed by orders grouped under day headers. The other constructor
 * takes a list and a mode and builds items plus a side structure in data. onCreateViewHolder and
 * onBindViewHolder go through createHolder and bindItem, which pick layout and binding by mode
 * and, in mode 1, by the row type from getItemViewType. data is state handed to holders: a set in
 * mode 1, a ticket-id map in mode 2, per-review flags in mode 3 and a user-id map for any other
 * mode.
 */
package app.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.belnonia.holders.BaseViewHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.FreeOrderInfo
import com.dalvinor.nornevio.data.entities.FreesEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import viewbinding.ItemBinding
import viewbinding.ItemContainerBinding
import viewbinding.ItemFreeOrderBinding
import viewbinding.ItemTotalFreesBinding
import viewbinding.ItemUserReviewBinding as ReviewItemBinding
import viewbinding.ShoppingCartFinishedOldBinding
import viewbinding.StatsHeaderBinding

class FreesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which kind of list this adapter shows (0 artists, 1 frees, 2 order tickets, 3 reviews)
    val viewType: Int
    /**
     * Rows in display order: in mode 1 a mixed list (the FreesEntity first, then headers and
     * orders); in mode 2 the distinct ticket ids; otherwise the list exactly as passed in.
     */
    val items: List<Any?>
    /**
     * Holds a different type per mode, so each use casts it; reading expanded outside mode 3
     * throws ClassCastException because data is then a set or a map.
     */
    @JvmField val data: Any

    /** Mode 3: whether each review's ratings are unfolded, one flag per review (the flags in data). */
    @Suppress("UNCHECKED_CAST")
    val expanded: MutableList<Any?>
        get() = data as MutableList<Any?>

    /**
     * Builds the mode 1 rows in a single pass over entity.orders; if orders is null, only the
     * summary row remains.
     */
    constructor(entity: FreesEntity) {
        viewType = 1
        val locale = Locale("es", "ES")
        // 'Z' is quoted, so it is matched as a literal letter and the time is read in the
        // formatter's default time zone, not as UTC; a createdAt that does not fit this pattern
        // makes parse throw ParseException out of the constructor.
        val apiTimestampFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
        val prettyTimestampFormat = SimpleDateFormat("dd.MM.yyyy", locale)
        // The entity itself is position 0, which getItemViewType maps to type 0, the totals row.
        val items = arrayListOf<Any?>(entity).apply {
            var lastDateTag: String? = null

            // Orders are listed under one header per creation day
            for (user in entity.orders ?: emptyList()) {
                // Orders without a timestamp get no row at all.
                if (user.createdAt == null) continue

                val createdAt = apiTimestampFormat.parse(user.createdAt)
                val prettyDate = createdAt?.let { prettyTimestampFormat.format(it) }
                if (prettyDate != null) {
                    // Only consecutive orders from the same day share a header; for days A, A, B,
                    // A the rows are header A, order, order, header B, order, header A, order, so
                    // unsorted input repeats a day's header.
                    if (lastDateTag != prettyDate) {
                        add(ItemHeader(prettyDate))
                        lastDateTag = prettyDate
                    }
                    // The order itself becomes row type 2 if it is a FreeOrderInfo, otherwise type
                    // 3 (the placeholder).
                    add(user)
                }
            }
        }
        this.items = items
        // Starts empty; this one set instance is handed to every FreeOrderViewHolder created in
        // createHolder.
        data = mutableSetOf<String?>()
    }

    /**
     * Elements must match the mode: OrderTicketEntity for 2, ShortUserEntity for every mode other
     * than 2 and 3; any other element makes the cast throw ClassCastException.
     */
    constructor(list: List<*>, viewType: Int) {
        this.viewType = viewType
        when (viewType) {
            2 -> {
                // groupBy keeps first-seen key order, and null ticket ids form their own group;
                // tickets t1(a), t2(b), t3(a) give items [a, b] and data {a: [t1, t3], b: [t2]},
                // so two rows.
                val grouped = list.groupBy { (it as OrderTicketEntity).ticket?.id }
                data = grouped
                this.items = grouped.keys.toList()
            }

            3 -> {
                this.items = list
                // One false flag per review, same size and order as items, so position n's flag is
                // at index n.
                data = list
                    .map { false }
                    .toMutableList()
            }

            else -> {
                this.items = list
                // Every user id maps to 0; duplicate ids collapse into one entry, so the map can
                // be smaller than items.
                data = list.associateTo(HashMap<Any?, Int>()) { (it as ShortUserEntity).id to 0 }
            }
        }
    }

    /**
     * Only mode 1 has several row types; other modes return the default type 0, which createHolder
     * ignores there because it first branches on the mode.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        1 -> when (items[position]) {
            is FreesEntity -> 0
            is ItemHeader -> 1
            is FreeOrderInfo -> 2
            else -> 3
        }

        else -> super.getItemViewType(position)
    }

    /**
     * createHolder only returns BaseViewHolder instances, so the class cast holds; its type
     * argument is unchecked.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> bindItem(holder as BaseViewHolder<Any?>, position)
            1 -> bindItem(holder as BaseViewHolder<Any?>, position)
            2 -> bindItem(holder as BaseViewHolder<Any?>, position)
            else -> bindItem(holder as BaseViewHolder<Any?>, position)
        }
    }

    /**
     * The viewType parameter is the row type and shadows the field, so this.viewType is needed to
     * reach the mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            0 -> createHolder(parent, viewType)
            1 -> createHolder(parent, viewType)
            2 -> createHolder(parent, viewType)
            else -> createHolder(parent, viewType)
        }

    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        1 -> items.size
        // Same value as items.size, since items are exactly the map's keys.
        2 -> (data as Map<*, *>).size
        else -> items.size
    }

    /**
     * Picks the data for a position from items (or, in mode 2, data) and hands it to the holder's
     * bind method for that mode.
     */
    fun bindItem(
        holder: BaseViewHolder<Any?>,
        position: Int
    ) {
        when (viewType) {
            0 -> holder.bind(items[position])
            // A PlaceholderViewHolder matches none of these branches, so type 3 rows are left
            // unbound.
            1 -> when (holder) {
                is FreesViewHolder -> holder.bindFrees(items[position] as FreesEntity)
                is ItemHeaderViewHolder -> holder.binding.textView.text = (items[position] as ItemHeader).day
                is FreeOrderViewHolder -> holder.bindOrder(items[position] as FreeOrderInfo)
            }

            // The holder gets the whole list of tickets sharing this row's ticket id; the error is
            // logged only when the elvis sees null from the lookup or the let block.
            2 -> (data as Map<*, *>)[items[position]]
                ?.let { holder.bind(it as List<Any>) }
                ?: Log.e("ShoppingCardsFinishedAdapter", "holder.onBind() was not called")

            else -> holder.bind(items[position])
        }
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (this.viewType) {
        // Every rating holder receives the same id map, so a value one holder stores there is
        // visible to all others.
        0 -> UserRatingViewHolder(
            ItemBinding.inflateReview(LayoutInflater.from(parent.context), parent),
            (data as HashMap<String, Int>),
        )

        1 -> when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the row itself; each
                // required child is then looked up by ID, and a layout lacking one throws
                // NullPointerException naming that resource.
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_total_frees, parent, false)
                val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline))
                val guideline2 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideline2))
                val mEntered = ViewBindings.findChildViewById<TextView>(view, R.id.mEntered)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mEntered))
                val mNotEntered = ViewBindings.findChildViewById<TextView>(view, R.id.mNotEntered)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mNotEntered))
                val mSent = ViewBindings.findChildViewById<TextView>(view, R.id.mSent)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mSent))
                val tvEntered = ViewBindings.findChildViewById<TextView>(view, R.id.tvEntered)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEntered))
                val tvNotEntered = ViewBindings.findChildViewById<TextView>(view, R.id.tvNotEntered)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNotEntered))
                val tvSent = ViewBindings.findChildViewById<TextView>(view, R.id.tvSent)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSent))
                // The binding takes the root as a ConstraintLayout, so item_total_frees must have
                // one as its root or the cast fails.
                FreesViewHolder(
                    ItemTotalFreesBinding(
                        view as ConstraintLayout, guideline, guideline2, mEntered, mNotEntered, mSent,
                        tvEntered, tvNotEntered, tvSent, 9
                    )
                )
            }
            1 -> ItemHeaderViewHolder(
                StatsHeaderBinding.inflateHeader(LayoutInflater.from(parent.context), parent)
            )
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_free_order, parent, false)
                val containerAll = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerAll)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerAll))
                val ivArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.ivArrow)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivArrow))
                val rvOrderTickets = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvOrderTickets)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvOrderTickets))
                val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvContent))
                val tvEntered = ViewBindings.findChildViewById<TextView>(view, R.id.tvEntered)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEntered))
                val tvNotEntered = ViewBindings.findChildViewById<TextView>(view, R.id.tvNotEntered)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvNotEntered))
                // All order rows share the one set from the constructor, so a change made through
                // one holder is seen on every later bind of any row.
                FreeOrderViewHolder(
                    ItemFreeOrderBinding(
                        view as LinearLayout, containerAll, ivArrow, rvOrderTickets, tvContent, tvEntered, tvNotEntered
                    ),
                    data as MutableSet<String?>
                )
            }
            else -> {
                // Rows of type 3 get item_default wrapped in a placeholder binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                PlaceholderViewHolder(
                    ItemContainerBinding(0, view)
                )
            }
        }

        // Mode 2 rows use item_shopping_cart_finished_old, whose root must be a ConstraintLayout.
        2 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shopping_cart_finished_old, parent, false)
            val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.barrier))
            val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDate))
            val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDescription))
            val tvPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tvPrice)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvPrice))
            val tvQuantity = ViewBindings.findChildViewById<TextView>(view, R.id.tvQuantity)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvQuantity))
            val tvQuantityTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvQuantityTitle)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvQuantityTitle))
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
            OrderTicketsViewHolder(
                ShoppingCartFinishedOldBinding(
                    view as ConstraintLayout, barrier, tvDate, tvDescription, tvPrice, tvQuantity,
                    tvQuantityTitle, tvTitle, 3
                )
            )
        }

        else -> {
            // Reached for mode 3 and for any mode number above 2 other than 2 itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_review, parent, false)
            val ivArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.ivArrow)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivArrow))
            val recyclerReviews = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerReviews)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerReviews))
            val tvDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvDate)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDate))
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
            // The holder receives the adapter itself, through which items and the expanded flags
            // for its position can be reached.
            MultiViewHolder(
                this,
                ReviewItemBinding(view as ConstraintLayout, ivArrow, recyclerReviews, tvDate, tvTitle, 22)
            )
        }
    }
}
