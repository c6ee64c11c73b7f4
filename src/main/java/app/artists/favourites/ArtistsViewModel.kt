package app.artists.favourites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.ArtistRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork

/** The favourite (top) artists of the user [userId], and removing one of them. */
class ArtistsViewModel(application: Application) : AndroidViewModel(application) {

    val repository = ArtistRepository(NornevioNetwork.nornevio)

    /** Loading, then the favourite artists or the error. */
    val topArtists = MutableLiveData<Resource<*>>()

    /** Whose favourites are shown; set by the screen before the first load. */
    lateinit var userId: String

    /** The user whose favourites topArtists holds. */
    private var loadedUserId: String? = null

    /** The signed-in user; the screens that use this view model need one. */
    fun currentUser(): UserEntity = AppPreferences.getUser(getApplication())!!

    /** True when the favourites held belong to another user than [userId]. */
    fun shouldReload(): Boolean = loadedUserId != null && loadedUserId != userId

    suspend fun loadFavourites() {
        loadedUserId = userId
        loadFavouritesCoroutine(this)
    }

    /** Removes [artist] from the signed-in user's favourites and, on success, from [artists]. */
    suspend fun removeFavourite(artists: MutableList<ArtistEntity>, artist: ArtistEntity) =
        removeArtistFromListCoroutine(artists, artist, this)

    /** Starts removing [artist] from the favourites in the view model's scope; see removeFavourite. */
    fun removeFromTop(artist: ArtistEntity, artists: MutableList<ArtistEntity>) {
        viewModelScope.launch { removeFavourite(artists, artist) }
    }

    /** Only the signed-in user's own top list can be edited, so only there can artists be picked. */
    fun canSelect(): Boolean = userId == currentUser().id
}
