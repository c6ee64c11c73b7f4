/*
 * Forwards the attend flag for the event's id to the repository and returns its result.
 */
package app.nornevio.main

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity

suspend fun EventViewModel.requestAttend(token: String, event: EventEntity, attend: Boolean): Resource<*> =
    eventRepository.attendEvent(token, event.id, attend)
