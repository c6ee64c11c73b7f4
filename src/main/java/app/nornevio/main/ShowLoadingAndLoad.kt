/*
 * Loads the next page of events for the query and appends it to viewModel.conversations. It marks
 * loading and posts Loading first, then on the IO dispatcher posts either the whole accumulated
 * list or the failed result.
 */
package app.nornevio.main

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowLoadingAndLoad(
    private val viewModel: EventViewModel,
    private val query: String
) {
    suspend fun run() {
        viewModel.loading = true
        viewModel.loadingUser.postValue(Resource.Loading())
        // Pide la página siguiente y la agrega a los eventos ya cargados
        withContext(Dispatchers.IO) {
            val nextPage = viewModel.page + 1
            // The page counter advances before the request, so it stays advanced even if the
            // request fails. For example, page 2 requests page 3 and is left at 3.
            viewModel.page = nextPage
            val result = viewModel.eventRepository.refreshEvents(query, nextPage)
            val items = result.data as Collection<*>?
            val hasItems = !(items == null || items.isEmpty())
            // initialized becomes false for an empty page, null data or an error.
            viewModel.initialized = hasItems
            viewModel.loading = false
            when (result) {
                is Resource.Success -> {
                    @Suppress("UNCHECKED_CAST") viewModel.conversations.addAll(result.data as List<EventEntity>)
                    viewModel.loadingUser.postValue(
                        Resource.Success(
                            viewModel.conversations.toList()
                        )
                    )
                }
                else -> {
                    viewModel.loadingUser.postValue(result)
                }
            }
        }
    }
}
