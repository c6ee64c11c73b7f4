/*
 * Reacts to Resource emissions for the attended-friends screen by updating the RecyclerView held
 * in the activity's binding. The kind given at construction picks the mode: kind 0 treats each
 * Success or Error payload as one ShortUserEntity to refresh in the existing adapter, and any
 * other kind treats each Success payload as a page of users. The first non-empty page sets up the
 * layout manager and a UserListAdapter, and later pages are appended, so the list keeps the order
 * in which pages are delivered.
 */
package app.friends

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.friends.FriendsAttendedActivity

import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.UserListAdapter

class FriendsAttendedObserver(
    val activity: FriendsAttendedActivity,
    val kind: Int
) : Observer<Resource<*>> {

    /** The screen's list (the binding keeps it untyped). */
    private val list: RecyclerView get() = activity.binding!!.thirdView as RecyclerView

    private fun handleResource(resource: Resource<*>) {
        // Mode 0 expects the adapter to be set already and expects data to be a ShortUserEntity
        // for both Success and Error.
        if (kind == 0) {
            if ((resource is Resource.Success<*>) || (resource is Resource.Error<*>)) {
                val user = resource.data as ShortUserEntity
                (list.adapter as UserListAdapter)
                    .updateUser(user)
            }
        } else {
            if (resource is Resource.Loading<*>) {
                list.adapter
            } else if (resource is Resource.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val userList = resource.data as List<ShortUserEntity>
                if (userList.isNotEmpty()) {
                    // A null adapter marks the first page: the adapter is built from a copy of the
                    // page, the signed-in user's id from AppPreferences, a ProfileLaunchFunction
                    // of kind 0 and a CallbackDispatcher with the number 8. Empty pages leave the
                    // list as it is.
                    if (list.adapter == null) {
                        val recyclerView2: RecyclerView = list
                        recyclerView2.layoutManager = LinearLayoutManager(
                            activity,
                            RecyclerView.VERTICAL,
                            false
                        )
                        recyclerView2.setAdapter(
                            UserListAdapter(
                                ArrayList(userList),
                                false,
                                AppPreferences.getUser(activity)!!.id,
                                ProfileLaunchFunction(
                                    activity,
                                    0
                                ),
                                CallbackDispatcher(activity, 8)
                            )
                        )
                    } else {
                        (list.adapter as UserListAdapter).appendUsers(
                            userList
                        )
                    }
                } else {
                    list.adapter
                }
            }
        }
    }

    override fun onChanged(value: Resource<*>) {
        handleResource(value)
    }
}
