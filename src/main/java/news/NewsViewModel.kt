/*
 * Holds the news list and the paged calendar list for the news screens. It fetches each on the IO
 * dispatcher with the current user's access token and posts the resulting Resource to a LiveData
 * that views observe. News loads in one call into newsLiveData. Calendar pages load into
 * resultLiveData, with page, syncing and autoRefresh kept between calls: refreshNews advances the
 * page, clean resets the paging state, and submitLike cancels any running page load before sending
 * a like.
 */
package news

import com.dalvinor.nornevio.data.entities.UserEntity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.artistdetail.CurrentUserProvider
import app.repository.NornevioRepository
import app.ui.userdetail.DateFormatter
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class NewsViewModel(application: Application) : AndroidViewModel(application) {
    init {
        Log.i("NewsViewModel", "init")
    }

    /**
     * The user is computed on first access and then reused. The loaders unwrap it with !!, so a
     * null user makes them throw, while submitLike checks for null first.
     */
    private val userState = lazy { CurrentUserProvider(application, 19)() as UserEntity? }
    private val newsService = NornevioRepository(NornevioNetwork.nornevio, kind = 1)
    private val calendarService = NornevioRepository(NornevioNetwork.nornevio, kind = 0)
    /**
     * Last calendar page requested. refreshNews pre-increments it, so the first request after
     * construction or clean() asks for page 1.
     */
    private var page: Int = 0
    val newsLiveData = MutableLiveData<Resource<Any>>()
    val resultLiveData = MutableLiveData<Resource<Any>>()
    private var refreshJob: Job? = null
    /**
     * syncing blocks overlapping page loads. autoRefresh turns false once a page comes back empty,
     * after which refreshNews stops loading.
     */
    private var syncing: Boolean = false
    private var autoRefresh: Boolean = true

    // Returns whether the loaded page contained any events.
    suspend fun loadCalendarEvents(viewModel: NewsViewModel, p: Int): Boolean {
        viewModel.resultLiveData.postValue(Resource.Loading())
        Log.i("NewsViewModel", "getCalendarEvent p=$p")
        val resource = withContext(Dispatchers.IO) {
            with(viewModel.userState.value!!) {
                // The date sent is the current time formatted with PATTERN, giving a string shaped
                // like yyyy-MM-dd.
                viewModel.calendarService.getCalendarEvents(this.accessToken, DateFormatter.format(Calendar.getInstance().time, PATTERN, true), p)
            }
        }
        viewModel.resultLiveData.postValue(resource)
        // Null data counts as empty, so a failed load also ends paging until clean() is called.
        return resource.data?.isNotEmpty() ?: false
    }

    private suspend fun loadResource() {
        val resource = withContext(Dispatchers.IO) {
            with(userState.value!!) {
                newsService.getNews(this.accessToken)
            }
        }
        newsLiveData.postValue(resource)
    }

    // Loads the next page unless a load is running or the last page came back empty.
    /** Loads the news list into newsLiveData. */
    fun loadNews() {
        // Loading is set synchronously before the coroutine starts, so observers see it before the
        // result that loadResource posts.
        newsLiveData.value = Resource.Loading()
        viewModelScope.launch { loadResource() }
    }

    /** Starts the calendar over from its first page. */
    fun clean() {
        refreshJob?.cancel()
        page = 0
        autoRefresh = true
        syncing = false
    }

    fun refreshNews() {
        refreshJob = viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so a call made while an earlier load is
            // suspended sees syncing set and returns at once.
            if (syncing) return@launch
            syncing = true
            // Example: after clean() page is 0, so this requests page 1. If that page has no
            // events, autoRefresh becomes false and later calls load nothing.
            if (autoRefresh) autoRefresh = loadCalendarEvents(this@NewsViewModel, ++page)
            syncing = false
        }
    }

    fun submitLike(entity: NewsEntity) {

        if (userState.value == null) return
        refreshJob?.cancel()
        // Cancelling the page load skips the line that clears syncing, so it is cleared here.
        syncing = false
        refreshJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                with(userState.value!!) {
                    newsService.submitLike(entity.id, this.accessToken, entity.likeIt!!)
                }
            }
        }
    }

    override fun onCleared() {
        Log.i("NewsViewModel", "onCleared")
        refreshJob?.cancel()
        super.onCleared()
    }

    companion object {
        private const val PATTERN = "yyyy-MM-dd"
    }
}
