/*
 * Builds the purchase detail list by turning each DetailPurchaseItem into one of six row types: a
 * header, unsent tickets with send and view buttons, sent tickets with resend and cancel, a
 * shopping title, a payment summary with a nested ticket list, and a finish button.
 * getItemViewType maps each item to a number, and onCreateViewHolder inflates the matching binding
 * and hands listeners and the user to the holder. onBindViewHolder then picks a branch by holder
 * class and casts items[position] back to the item type. Both ticket rows share bindTicket for
 * name, date and image.
 */
package app.purchasedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.LayoutViewHolder
import app.ui.adapters.FreesAdapter
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import com.dalvinor.nornevio.databinding.ItemSendOneTicketBinding
import com.dalvinor.nornevio.databinding.ItemSendOneTicketSentBinding
import com.dalvinor.nornevio.databinding.ItemTicketsDetailFinishButtonBinding
import com.dalvinor.nornevio.databinding.ItemTicketsDetailHeaderBinding
import com.dalvinor.nornevio.databinding.ItemTicketsDetailShoppingInfoBinding
import com.dalvinor.nornevio.databinding.ItemTicketsDetailShoppingTitleBinding
import app.util.ViewUtils
import app.news.ViewHolderFactory.Companion.formatPriceWhole
import app.news.ViewHolderFactory.Companion.formatPriceWithCents
import proto.setItemSpacing

/**
 * The listeners are passed into the ticket holders at creation time, and canMint only controls the
 * finish button.
 */
class PurchaseDetailAdapter(
    val user: UserEntity,
    val canMint: Boolean,
    val items: List<DetailPurchaseItem>,
    val notSentListener: (OrderTicketEntity) -> Unit,
    val sentListener: (OrderTicketEntity) -> Unit,
    val cancelListener: (OrderTicketEntity) -> Unit,
    val resendListener: (OrderTicketEntity) -> Unit,
    val finishListener: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The detail screen's rows with its ticket actions, wired as PurchaseDetailObserver wires them. */
    constructor(items: List<DetailPurchaseItem>, activity: PurchaseDetailActivity) : this(
        activity.viewModel.currentUser,
        activity.intent.getBooleanExtra("showFinish", false),
        items,
        OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_RESEND),
        OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_COLLECTABLE),
        OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_MINT),
        OrderTicketActionHandler(activity, OrderTicketActionHandler.TYPE_CANCEL),
        FinishListener(activity, 1)
    )

    override fun getItemCount(): Int = items.size

    /**
     * These numbers are the viewType keys that onCreateViewHolder switches on, so a new item type
     * needs a matching branch in both methods.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HeaderItem -> 0
        is DetailPurchaseItem.NotSentTickets -> 1
        is DetailPurchaseItem.SentTickets -> 2
        is ShoppingTitleItem -> 3
        is DetailPurchaseItem.ShoppingInfo -> 4
        is SpacerItem -> 5
    }

    /**
     * Each branch casts items[position] to the type its holder was created for, which holds only
     * while getItemViewType and onCreateViewHolder stay paired; otherwise the cast throws a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketActionViewHolder -> {
                val ticketItem = (items[position] as DetailPurchaseItem.NotSentTickets).ticket

                val ticket = ticketItem.ticket
                val eventStartDate = ticket?.event?.dateStart?.let {
                    ViewUtils.formatDate(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                        "dd-MM-yyyy",
                        true
                    )
                }

                holder.binding.apply {
                    //Texts
                    tvTicketName.text = ticket?.name.orEmpty()
                    tvDate.text = eventStartDate.orEmpty()

                    f_2.G(ivNft, ticket?.nftTicket)

                    bindTicket(
                        holder.adapter,
                        tvTicketName,
                        tvDate,
                        ivNft,
                        ticketItem,
                    )

                    //Buttons
                    btnSend.setOnClickListener(TicketSendClickListener(holder, ticketItem, 0))
                    btnSeeTicket.setOnClickListener(TicketSendClickListener(holder, ticketItem, 1))

                    //Status
                    tvMainTicket.isVisible = ticketItem.isMain == true
                    btnSeeTicket.isVisible = ticketItem.used.not()
                    tvStatus.isVisible = ticketItem.used || ticketItem.expired == true
                    // The text is cleared first so a recycled row doesn't keep an old label. When
                    // a ticket is both used and expired, the used label wins because it is checked
                    // first.
                    tvStatus.text = ""
                    if (ticketItem.used) {
                        tvStatus.text = holder.itemView.context.getString(R.string.ticket_status_used)
                    } else if (ticketItem.expired == true) {
                        tvStatus.text = holder.itemView.context.getString(R.string.ticket_status_expired)
                    }

                    // Send is hidden only for a free, unused ticket whose event has finished. For
                    // example, a free unused ticket for a finished event loses the button, while a
                    // paid or used one keeps it. The explicit show in the else branch matters
                    // because holders are recycled.
                    if (ticket?.isFree() == true && !ticketItem.used && (ticket.event?.isFinished() == true)){
                        ViewUtils.hide(btnSend)
                    } else {
                        ViewUtils.show(btnSend)
                    }
                }
            }

            is TicketResendViewHolder -> {
                val ticketItem = (items[position] as DetailPurchaseItem.SentTickets).ticket

                holder.binding.apply {
                    //Texts
                    bindTicket(
                        holder.adapter,
                        tvTicketName,
                        tvDate,
                        ivNft,
                        ticketItem,
                    )

                    //Buttons
                    btnResend.setOnClickListener(TicketResendClickListener(holder, ticketItem, 0))
                    btnCancel.setOnClickListener(TicketResendClickListener(holder, ticketItem, 1))

                    //Status
                    val isPending = ticketItem.pending == true
                    // A pending flag of null counts as not pending, so the row shows the received
                    // label.
                    tvStatus.setText(
                        if (isPending) R.string.ticket_status_pending else R.string.ticket_status_received
                    )
                    // Falls back to the email when the full name is null or empty.
                    val userNamePurchase =
                        if (ticketItem.fullName.isNullOrEmpty()) ticketItem.email else ticketItem.fullName
                    tvEmail.text = userNamePurchase
                    // Cancel appears only for a pending transfer sent by the current user, which
                    // is the user passed to the holder at creation.
                    btnCancel.isVisible = isPending && ticketItem.userIdSend == holder.currentUser.id
                    // The same free, unused, finished-event rule used for send hides resend here;
                    // otherwise resend follows the cancel visibility rule.
                    if (ticketItem.ticket?.isFree() == true && !ticketItem.used && (ticketItem.ticket?.event?.isFinished() == true)){
                        ViewUtils.hide(btnResend)
                    } else {
                        btnResend.isVisible = isPending && ticketItem.userIdSend == holder.currentUser.id
                    }
                }
            }

            is SimpleViewHolder -> {
                val shoppingInfo = items[position] as DetailPurchaseItem.ShoppingInfo
                val data = shoppingInfo.items
                val order = shoppingInfo.order

                holder.binding.apply {
                    cardView.isVisible
                    partialPurchaseAmountTable.apply {
                        // Only the two payment method strings checked here map to a label, and any
                        // other value, including null, shows a dash.
                        val isMercadoPago = order.selectedPaymentMethod == "mercadopago"
                        val text = when {
                            isMercadoPago -> {
                                root.context.getString(R.string.mercado_pago)
                            }

                            order.selectedPaymentMethod == "binance" -> {
                                root.context.getString(R.string.binance_pay)
                            }

                            else -> {
                                "-"
                            }
                        }
                        tvModePayment.text = text

                        // The subtotal is formatted as a whole amount, while the service fee and
                        // total below keep cents.
                        val formattedSubtotal =
                            formatPriceWhole(order.subtotal)
                        tvSubtotal.text = formattedSubtotal
                        val formattedService =
                            formatPriceWithCents(order.service)
                        tvServiceAmount.text = formattedService
                        // Shows the discounted total when present and falls back to the plain
                        // total when it is null.
                        val formattedValue =
                            formatPriceWithCents(order.totalWithDiscount ?: order.total)
                        tvTotal.text = formattedValue
                    }
                    rvTickets.apply {
                        // A new LinearLayoutManager is set on every bind of this row.
                        val layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
                        this.layoutManager = layoutManager

                        // Decorations are added only once per nested RecyclerView. The list is
                        // rebound whenever the holder is reused, and without this check each bind
                        // would stack another spacing and divider.
                        if (this.itemDecorationCount == 0) {
                            this.setItemSpacing(R.dimen.size_big_0)

                            val divider = DividerItemDecoration(
                                root.context,
                                DividerItemDecoration.VERTICAL
                            )
                            this.addItemDecoration(divider)
                        }

                        // A fresh FreesAdapter over the order's items replaces the previous
                        // adapter on every bind.
                        this.adapter = FreesAdapter(data, 2)
                    }
                }
            }

            is ItemViewHolder -> {
                val adapter = holder.adapter
                // The finish button is shown only when canMint is true, which the secondary
                // constructor reads from the showFinish intent extra with a default of false. A
                // click calls finishListener.
                if (adapter.canMint) {
                    holder.binding.btnFinish.apply {
                        ViewUtils.show(this)
                        setOnClickListener { adapter.finishListener() }
                    }
                }
            }
        }
    }

    /**
     * Type 1 inflates a view and then binds it, while the other types inflate their binding
     * directly. Any number outside 0 to 5 throws an IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LayoutViewHolder(
                ItemTicketsDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_send_one_ticket, parent, false)
                TicketActionViewHolder(
                    this,
                    ItemSendOneTicketBinding.bind(view),
                    notSentListener,
                    sentListener,
                )
            }

            2 -> TicketResendViewHolder(
                this,
                ItemSendOneTicketSentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                cancelListener,
                resendListener,
                user,
            )

            3 ->
                LayoutViewHolder(
                    ItemTicketsDetailShoppingTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )

            4 -> SimpleViewHolder(
                ItemTicketsDetailShoppingInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            5 -> ItemViewHolder(
                this,
                ItemTicketsDetailFinishButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Reformats the event start date from an ISO-style timestamp with milliseconds and zone into
     * day-month-year form. The date text is left empty when the ticket, event or start date is
     * null.
     */
    fun bindTicket(
        adapter: PurchaseDetailAdapter,
        tvTicketName: TextView,
        tvDate: TextView,
        ivNft: ImageView,
        orderTicket: OrderTicketEntity,
    ) {
        val ticket = orderTicket.ticket
        val eventStartDate = ticket?.event?.dateStart?.let {
            ViewUtils.formatDate(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "dd-MM-yyyy",
                true
            )
        }

        tvTicketName.text = ticket?.name.orEmpty()
        tvDate.text = eventStartDate.orEmpty()

        f_2.F(ivNft, ticket?.nftTicket, R.color.colorBackgroundPicture)
    }

}
