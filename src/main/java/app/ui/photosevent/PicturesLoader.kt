/*
 * Fetches the user's pictures on the IO dispatcher, then posts the response to the view model's
 * photos LiveData.
 */
package app.ui.photosevent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PicturesLoader(private val viewModel: PhotosEventViewModel) {

    suspend fun load() {
        val response = withContext(Dispatchers.IO) {
            UserPicturesFetcher(viewModel).fetch()
        }
        viewModel.photos.postValue(response)
    }
}
