package app.dordato

import app.repository.registerUser
import app.search.ResourceCollector
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.UserEntity
import kotlinx.coroutines.flow.flow

/**
 * Registers a new user from the sign-up form and hands each result to ResourceCollector 2, which
 * stores a registered user and posts every state to stateLiveData.
 */
class ArtistRegistrationCoroutine(
    val viewModel: SignUpViewModel,
    val name: String,
    val email: String,
    val password: String,
    val selectedGender: Gender?,
    val description: String,
    val isArtist: Boolean
) {

    suspend fun run() {
        // Loading is posted before the repository is called, so observers see it even if the
        // call suspends. postValue also works off the main thread.
        viewModel.stateLiveData.postValue(Resource.Loading<Any>())
        val repository = viewModel.authRepository
        val role = if (this.isArtist) Role.Artist else Role.Client
        // The arguments follow registerUser's order: first name, last name, email, gender,
        // password.
        val flow = flow<Resource<*>> {
            registerUser(
                repository,
                this@ArtistRegistrationCoroutine.name,
                this@ArtistRegistrationCoroutine.email,
                this@ArtistRegistrationCoroutine.password,
                this@ArtistRegistrationCoroutine.selectedGender,
                this@ArtistRegistrationCoroutine.description,
                role
            )
        }
        flow.collect(ResourceCollector(viewModel, 2))
    }
}
