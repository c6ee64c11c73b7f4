/*
 * Observer for the friends list fragment: kinds 0 through 4 forward every emission to
 * fragment.onFriendsResult. Any other kind treats Success or Error data as one ShortUserEntity and
 * refreshes that user in the recycler's UserListAdapter when one is attached.
 */
package app.friends

import androidx.lifecycle.Observer

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.friends.FriendsListFragment

import app.ui.adapters.UserListAdapter

class FriendsListObserver (
    val fragment: FriendsListFragment,
    val kind: Int
) : Observer<Resource<*>> {

    private fun handleResource(resource: Resource<*>) {
        if (kind in 0..4) {
            fragment.onFriendsResult(resource)
            return
        }

        if (resource !is Resource.Loading<*>) {
            if (resource is Resource.Success<*> || resource is Resource.Error<*>) {
                val users = resource.data as ShortUserEntity
                val adapter = fragment.binding!!.recycler.adapter as? UserListAdapter
                adapter?.updateUser(users)
            }
        }
    }

    override fun onChanged(value: Resource<*>) {
        handleResource(value)
    }
}
