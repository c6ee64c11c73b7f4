/*
 * Captures List<TicketEntity> as a runtime type so Gson can deserialize ticket lists.
 */
package app.checkout

import com.dalvinor.nornevio.data.entities.TicketEntity

class TicketListTypeToken : com.google.gson.reflect.TypeToken<List<TicketEntity>>()
