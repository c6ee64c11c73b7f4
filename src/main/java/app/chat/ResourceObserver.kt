/*
 * Renders Resource updates for the new-conversation screen into its list. Index 0 handles the full
 * user list: it toggles the progress bar, shows a placeholder when nothing came back, and
 * otherwise filters the users by the search box text. Any other index reads the data as a
 * SearchResponse, sorts the found users by display name and shows them, unless the search box is
 * empty.
 */
package app.chat

import app.ui.adapters.TextPlaceholderAdapter
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.remote.SearchResponse
import com.dalvinor.nornevio.ui.chat.NewConversationActivity
import app.repository.ArtistNameComparator
import app.util.ViewUtils

internal class ResourceObserver(
    private val activity: NewConversationActivity,
    private val index: Int
) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        if (index == 0) {
            // Shows the loaded users, filtered by the current search text.
            val data = value
            val activity = this.activity
            if (data is Resource.Loading) {
                val mProgress = activity.binding.mProgress
                ViewUtils.show(mProgress)
            } else if (data is Resource.Success<*>) {
                val mProgress2 = activity.binding.mProgress
                ViewUtils.hide(mProgress2)
                // A null list and an empty list both end here with the empty-chats placeholder.
                if ((data.data as Collection<*>?).isNullOrEmpty()) {
                    val mListNotificationsPlaceholder = activity.binding.mList
                    val string = activity.getString(R.string.empty_chats)
                    mListNotificationsPlaceholder.adapter = TextPlaceholderAdapter(string, R.drawable.placeholder_chat, false, 0)
                } else {
                    val query = activity.binding.searchView.query
                    @Suppress("UNCHECKED_CAST")
                    val filteredList = (data.data as Iterable<ShortUserEntity>).filter {
                        it.nameToShow.contains(query, true)
                    }.toMutableList()
                    // The filtered list is stored on the activity as well as shown; showUsers gets
                    // its own ArrayList copy.
                    activity.filteredUsers = filteredList
                    activity.showUsers(ArrayList(filteredList))
                }
            } else if (data is Resource.Error) {
                val mProgress3 = activity.binding.mProgress
                ViewUtils.hide(mProgress3)
            }
            return
        }
        this.onChanged2(value)
    }

    // Handles the results of a user search.
    private fun onChanged2(value: Resource<*>) {
        val data = value
        val activity = this.activity
        if (data is Resource.Loading) {
            if (activity.binding.searchView.query.isNotEmpty()) {
                activity.binding.searchView.query.length
            }
        } else if (data is Resource.Success<*>) {
            // If the search box is empty by the time results arrive, the results are dropped, the
            // search is cleared and the keyboard is hidden.
            if (activity.binding.searchView.query.isEmpty()) {
                activity.clearSearch()
                ViewUtils.hideKeyboard(activity)
            } else {
                val users = (data.data as SearchResponse?)?.users
                val mutableList = users!!.toMutableList()
                activity.searchResults = mutableList
                if (mutableList.size > 1) {
                    // Sorting uses plain String order, so uppercase names come before lowercase
                    // ones.
                    mutableList.sortWith(compareBy { it.nameToShow })
                }
                // With no matches, showUsers is not called and this code leaves the current list
                // as it is.
                if (!activity.searchResults.isEmpty()) {
                    activity.showUsers(ArrayList(activity.searchResults))
                }
            }
        } else {
            val isError = data is Resource.Error
        }
    }
}
