package app.ui.sheets

import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import y5.a_2

/**
 * Subclassing records the map-of-ticket-lists type as the generic argument.
 */
class ShortOrderTicketMapType: a_2<Map<String, List<ShortOrderTicketEntity>>>()
