package app.nornevio.main

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.HomeSectionEntity
import app.ui.adapters.EventsState
import app.ui.adapters.HeaderInfo
import app.ui.adapters.NewsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Flattens the home sections into one adapter list. Each section adds a header, then an events
 * row, then one row per news item.
 */
class BuildHomeItems(
    private val viewModel: EventViewModel,
    private val token: String
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.homeRepository.getHomeSections(token)
        }
        // A failed request is posted as the error, which the home screen shows with a retry. The
        // repository reports a home with nothing to show the same way.
        if (result is Resource.Error) {
            viewModel.loadingEvents.postValue(result)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val sections = result.data as List<HomeSectionEntity>?
        var itemsList: MutableList<Any>? = null
        if (sections != null) {
            val list = ArrayList<Any>()
            itemsList = list
            for (section in sections) {
                val name = section.name
                // A section without a name gets no header, but its events and news are still
                // added.
                if (name != null) {
                    list.add(HeaderInfo(name, section.hasNews))
                }
                val events = section.events
                if (events != null) {
                    list.add(EventsState(events))
                }
                val news = section.news
                if (news != null) {
                    for (news in news) {
                        list.add(NewsState(news))
                    }
                }
            }
        }
        // Missing data still posts Success, with an empty list.
        viewModel.loadingEvents.postValue(Resource.Success(itemsList ?: emptyList()))
    }
}
