package news

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvinor.nornevio.ui.main.news.NewsListFragment

/**
 * Reloads the news list of [fragment], both on pull-to-refresh and when a screen started through
 * its refreshLauncher (the news detail) returns.
 */
class NewsListObserver(private val fragment: NewsListFragment) :
    ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        fragment.refreshEvents()
    }

    override fun onRefresh() {
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
        fragment.refreshEvents()
    }
}
