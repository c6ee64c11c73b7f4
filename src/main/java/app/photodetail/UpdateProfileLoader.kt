/*
 * Runs the repository profile update with the stored access token on the IO dispatcher, then posts
 * its result to userSettings.
 */
package app.photodetail



import com.dalvinor.nornevio.data.entities.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateProfileLoader(
    private val viewModel: LegalPageViewModel,
    private val firstname:String,
    private val lastname:String,
    private val dob:String,
    private val gender:String
) {
    suspend fun load()  {
        viewModel.userSettings.postValue(
            withContext(Dispatchers.IO) {
                // appPrefs must hold a UserEntity here, or the cast throws before any request is
                // made.
                val token = (viewModel.appPrefs.value as UserEntity).accessToken
                viewModel.repository.updateProfile(
                    token,
                    firstname, lastname, dob,
                    gender
                )
            })
    }
}
