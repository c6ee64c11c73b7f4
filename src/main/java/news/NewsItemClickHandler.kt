/*
 * Turns a tap on a news item into an action for the owning NewsListFragment. It is invoked as a
 * function with the tapped entity and forwards to onItemClick, which picks the action by mode.
 */
package news

import android.os.Bundle
import analytics.AnalyticsHolder
import app.tickets.NavigationHelper
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.ui.main.news.NewsListFragment

class NewsItemClickHandler(private val fragment: NewsListFragment, val mode : Int) : (NewsEntity) -> Unit {

    override fun invoke(entity : NewsEntity) {
        onItemClick(entity)
    }

    // Mode 0 opens the news detail screen, any other mode sends the like state.
    fun onItemClick(entity : NewsEntity) = when (mode) {

           0 ->  {
                AnalyticsHolder.analytics.logEvent( "app_tapped_button_novedad", Bundle().apply {
                    // The entity must have a non-null id, or the !! throws before the detail
                    // screen is launched.
                    putString( "app_novedad_id", entity.id!!)
                })

                fragment.refreshLauncher.launch(NavigationHelper.newsDetailIntent( fragment.requireContext(), entity))
            }
            else -> {
                fragment.viewModel.submitLike(entity)
            }
        }
}
