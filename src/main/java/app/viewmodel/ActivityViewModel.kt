/*
 * Loads today's calendar events from the repository and publishes Loading, then the result,
 * through one LiveData. refresh runs under a mutex, so overlapping refreshes wait in turn. Each
 * refresh requests the next page until page twelve has been fetched.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.NornevioRepository
import app.ui.userdetail.DateFormatter
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import app.reviews.UserProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.Calendar

class ActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * fetchData casts this value to UserEntity, so a null or different session object throws
     * there.
     */
    private val userSession: Lazy<Any?> = lazy(UserProvider(application, 1))

    private val repository: NornevioRepository = NornevioRepository(NornevioNetwork.nornevio, 0)

    private val _resultLiveData = MutableLiveData<Resource<Any>>()

    private val mutex = Mutex()

    /**
     * Starting at -1 makes the first refresh use attempt 0, which fetchData sends as page 1.
     */
    private var attempts = -1

    suspend fun fetchData(attempt: Int) {
        _resultLiveData.postValue(Resource.Loading())
        val resource =
            repository.getCalendarEvents((userSession.value as UserEntity).accessToken, DateFormatter.format(Calendar.getInstance().time, "yyyy-MM-dd", true), attempt + 1)
        _resultLiveData.postValue(resource)

    }

    fun refresh() {
        viewModelScope.launch {
            // one refresh at a time, each loads the next page
            mutex.lock()
            val newAttempt = attempts + 1
            // Attempts 0 to 11 fetch pages 1 to 12; from the thirteenth refresh on, the call
            // unlocks and returns without a request.
            if (newAttempt > 11) {
                mutex.unlock()
                return@launch
            }
            fetchData(newAttempt)
            // attempts advances only after fetchData returns and while the lock is still held, so
            // the next waiting refresh reads the new value.
            attempts = newAttempt
            mutex.unlock()
        }
    }


}
