package viewbinding

/**
 * Name under which the ticket adapters use MultiItemBinding: the (root, three views, kind)
 * constructor and inflateTicket are that binding's.
 */
typealias TicketRowBinding = MultiItemBinding
