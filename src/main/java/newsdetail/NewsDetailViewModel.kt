package newsdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ViewUtils
import app.repository.NornevioRepository
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import com.dalvinor.nornevio.data.remote.ReportRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the news item NewsDetailActivity shows. The activity posts a passed entity to [news]
 * itself; without one it calls [loadNewsDetail] with the id it was opened with.
 */
class NewsDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val newsService = NornevioRepository(NornevioNetwork.nornevio, kind = 1)

    /** The news item shown, once known. */
    var newsEntity: NewsEntity? = null

    /** The news item as a Resource: Loading, then Success with the NewsEntity, or Error. */
    val news = MutableLiveData<Resource<Any?>>()

    /** Result of an action on a comment, shown as "reported" on success. */
    val commentResult = MutableLiveData<Resource<Any?>>()

    /** Fetches the news item [id] for the stored user and posts the result to [news]. */
    suspend fun loadNewsDetail(id: String) {
        // NewsDetailActivity stops before loading when no user is stored.
        val user = AppPreferences.getUser(getApplication())!!
        val resource = withContext(Dispatchers.IO) { newsService.getNewsById(user.accessToken, id) }
        newsEntity = resource.data
        news.postValue(resource)
    }

    /** Sends the like state [likeIt] of the news item [newsId] for the stored user. */
    fun submitLike(newsId: String, likeIt: Boolean) {
        val user = AppPreferences.getUser(getApplication())!!
        viewModelScope.launch(Dispatchers.IO) {
            newsService.submitLike(newsId, user.accessToken, likeIt)
        }
    }

    /** Likes or unlikes the news comment [commentId] for the stored user. */
    fun toggleLikeComment(commentId: String) {
        val user = AppPreferences.getUser(getApplication())!!
        viewModelScope.launch(Dispatchers.IO) {
            NornevioNetwork.nornevio.toggleLikeCommentNews(ViewUtils.authHeader(user.accessToken), commentId)
        }
    }

    /** Reports the news comment [commentId] for [reason]; the outcome goes to [commentResult]. */
    fun reportComment(commentId: String, reason: String?) {
        val user = AppPreferences.getUser(getApplication())!!
        commentResult.value = Resource.Loading()
        viewModelScope.launch {
            val resource = withContext(Dispatchers.IO) {
                NornevioNetwork.nornevio.reportNewsComment(
                    ViewUtils.authHeader(user.accessToken),
                    ReportRequest(commentId = commentId, reason = reason),
                )
            }
            commentResult.postValue(resource)
        }
    }
}
