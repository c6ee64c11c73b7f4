/*
 * Runs an AddEditEventCall on the IO dispatcher, then posts the service result to the view model's
 * cacheTrigger for its observers.
 */
package app.artistdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddEditEventPublisher(
    val viewModel: ProfileViewModel,
    val eventId: String?,
    val title: String,
    val description: String
) {

    suspend fun publish() {
        val result = withContext(Dispatchers.IO) { AddEditEventCall(viewModel, eventId, title, description).execute() }
        viewModel.cacheTrigger.postValue(result)
    }
}
