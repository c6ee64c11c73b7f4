/*
 * Builds the home screen's sections from two calls made one after the other, upcoming events then
 * news, and maps the events to domain models.
 */
package app.repository

import android.app.Application
import app.util.authHeader
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.asDomainModel
import com.dalvinor.nornevio.data.entities.HomeSectionEntity
import com.dalvinor.nornevio.data.remote.NornevioService

class HomeSectionsRepository(application: Application,private val service: NornevioService) {
    suspend fun getHomeSections(token:String):Resource<List<HomeSectionEntity>>{
        val events = service.getHomeEvents(accessToken = token.authHeader())
        val news = service.getHomeNews(accessToken = token.authHeader())
        val sections = mutableListOf<HomeSectionEntity>()
        // A section is added only for a Success with a non-empty list. For example, empty events
        // plus a news list with items gives a single news section.
        if(events is Resource.Success){
            events.data?.let {
                if(it.isNotEmpty()) sections.add(HomeSectionEntity("próximos eventos", it.map {it.asDomainModel()}))
            }
        }
        if(news is Resource.Success){
            news.data?.let {
                if(it.isNotEmpty()) sections.add(HomeSectionEntity("dentro de la escena", news = it))
            }
        }
        // With no sections, the error takes the error type of the events result, or Unknown when
        // it has none; the news error type is never used.
        return if(sections.isEmpty()) Resource.Error(events.errorType?:ErrorType.Unknown)
        else Resource.Success(sections)
    }
}
