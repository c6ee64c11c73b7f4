/*
 * Each getter launches a coroutine in viewModelScope that builds one of the likes coroutines from
 * this view model and an id, then runs it in that scope. Because the coroutines are tied to
 * viewModelScope, they are cancelled when the view model is cleared. The repositories and LiveData
 * are public so that code outside the class can use them.
 */
package likes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.NornevioRepository
import app.repository.UserRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch
import likes.ui.EventsLikesCoroutine
import likes.ui.NewsLikesCoroutine
import likes.ui.PictureLikesCoroutine

/**
 * Who liked a news item, an event comment or a picture comment, and following one of them from
 * the list.
 */
class LikesViewModel(application: Application) : AndroidViewModel(application) {

    val userRepository = UserRepository(NornevioNetwork.nornevio)
    val eventsRepository = NornevioRepository(application, NornevioNetwork.nornevio)
    /**
     * This is the same NornevioRepository instance as eventsRepository, not a second one, so state
     * kept in it is shared by news and event work.
     */
    val newsRepository = eventsRepository

    /** The liked-by list. */
    val likes = MutableLiveData<Resource<Any?>>()

    /** The user whose follow state changed. */
    val followResult = MutableLiveData<Resource<Any?>>()

    /**
     * The !! throws when no user is stored, so this may only be called while a user is signed in.
     */
    fun currentUser(): UserEntity = AppPreferences.getUser(getApplication())!!

    fun getNewsLikes(newsId: String) {
        viewModelScope.launch { NewsLikesCoroutine(this@LikesViewModel, newsId).invoke(this) }
    }

    fun getEventsLikes(commentId: String) {
        viewModelScope.launch { EventsLikesCoroutine(this@LikesViewModel, commentId).invoke(this) }
    }

    fun getPictureLikes(commentId: String) {
        viewModelScope.launch { PictureLikesCoroutine(this@LikesViewModel, commentId).invoke(this) }
    }
}
