package app.ui.sheets

import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/** A screen that can show a ticket's blockchain transaction when a sheet asks for it. */
interface DialogActionListener {
    /** Opens the transaction of [ticket], when there is one to show. */
    fun viewTransaction(ticket: OrderTicketEntity)
}
