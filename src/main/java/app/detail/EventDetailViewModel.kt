package app.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.EventsRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.local.EventsRoomDataSource
import com.dalvinor.nornevio.data.local.getDatabase
import com.dalvinor.nornevio.data.remote.EventsDbDataSource
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.NornevioService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the event detail screen: the event, attending, review pages, reviews the user adds,
 * comment likes and reports. Every request result is posted to its LiveData.
 */
class EventDetailViewModel(application: Application) : AndroidViewModel(application) {

    val service: NornevioService = NornevioNetwork.nornevio

    val repository = EventsRepository(
        service,
        EventsRoomDataSource(getDatabase(application)),
        EventsDbDataSource()
    )

    /** The signed-in user; the screen is only opened with one stored. */
    val currentUser: UserEntity
        get() = AppPreferences.getUser(getApplication())!!

    /** The event detail as loaded by loadEvent. */
    val eventDetail = MutableLiveData<Resource<EventDetailEntity>>()

    /** Results of attend requests; attendJob is the newest one. */
    val attendLiveData: Lazy<MutableLiveData<Resource<*>>> = lazy { MutableLiveData<Resource<*>>() }
    var attendJob: Job? = null

    /** Pages of the event's reviews; page is the last page asked for. */
    val reviewsLiveData = MutableLiveData<Resource<*>>()
    var page = 1
    var endReached = false

    /** Result of a review the user adds. */
    val reviewState = MutableLiveData<Resource<*>>()

    /** Results of comment and picture reports. */
    val resourceLiveData = MutableLiveData<Resource<*>>()

    private var eventId: String? = null

    fun loadEvent(eventId: String) {
        this.eventId = eventId
        eventDetail.value = Resource.Loading()
        viewModelScope.launch { LoadEventDetailCoroutine(this@EventDetailViewModel, eventId)() }
    }

    /** Loads the first page of the event's reviews into reviewsLiveData (LoadMoreCommentsCoroutine loads review pages). */
    fun loadReviews(eventId: String) {
        viewModelScope.launch { LoadMoreCommentsCoroutine(this@EventDetailViewModel, eventId)() }
    }

    fun addReview(eventId: String, eventRating: Int, artistRating: Int, artistRatings: Map<String, Int>) {
        reviewState.value = Resource.Loading<Any>()
        viewModelScope.launch {
            LoadResourceCoroutine(this@EventDetailViewModel, eventId, eventRating, artistRating, artistRatings)()
        }
    }

    fun reportComment(commentId: String, reason: String) {
        viewModelScope.launch { ReportCommentLiveDataJob(this@EventDetailViewModel, commentId, reason)() }
    }

    /**
     * A screen started from the event detail with a request code that comes back with RESULT_OK
     * may have changed the event (tickets, attending), so the event is loaded again.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val id = eventId
        if (resultCode == Activity.RESULT_OK && id != null) loadEvent(id)
    }

    /**
     * None of the event detail's own actions asks for a permission, so grant results change
     * nothing here.
     */
    fun onPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
    }
}
