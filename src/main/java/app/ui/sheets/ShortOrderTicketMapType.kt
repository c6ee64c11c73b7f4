/*
 * Gson TypeToken for a map of String to ShortOrderTicketEntity lists.
 */
package app.ui.sheets

import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.google.gson.reflect.TypeToken

class ShortOrderTicketMapType: TypeToken<Map<String, List<ShortOrderTicketEntity>>>()
