package app.ui.adapters

/**
 * The ticket list of an event with a quantity per ticket, as the cart and the event detail name
 * it: it is [TicketCartAdapter] (tickets, event, card layout, saved quantities; totalPrice).
 */
typealias ShoppingCardsAdapter = TicketCartAdapter
