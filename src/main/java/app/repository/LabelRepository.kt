/*
 * Looks up one label by fetching the full label list from the service and returning the first one
 * whose id matches. A failed fetch keeps its error type, while a list with no match yields
 * ErrorType.Unknown.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.remote.NornevioService

class LabelRepository(val service: NornevioService) {
    suspend fun getLabelById(id: String): Resource<LabelEntity> {
        return when (val result = service.getAllLabels()) {
            is Resource.Success -> result.data!!.firstOrNull { it.id == id }
                ?.let {
                    Resource.Success(it)
                } ?: Resource.Error(ErrorType.Unknown)

            else -> Resource.Error(result.errorType!!)
        }
    }
}
