/*
 * Reacts to Resource updates for the likes screen in one of two modes chosen by type. Mode 0
 * drives the placeholder through loading and error states and, on success, fills the list with a
 * fresh adapter of liked users; any other mode pushes a single returned user into the adapter
 * already shown.
 */
package likes.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.GetLikesResponse
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import app.ui.adapters.CallbackDispatcher
import app.ui.adapters.UserListAdapter
import app.ui.widgets.PlaceholderController

class LikesObserver(private val activity: LikesListActivity, private val type: Int) :
	Observer<Resource<*>> {

	override fun onChanged(resource: Resource<*>) {
		dispatch(resource)
	}

	private fun dispatch(resource: Resource<*>) = with(activity) {
		when (type) {
			0 -> {
				val placeholder: PlaceholderController = placeholderManager
				when (resource) {
					is Resource.Success -> {
						placeholder.setLoading(false)
						// Each liked entry is converted with toShortUser and copied into a new
						// ArrayList, so every success replaces the whole list along with its
						// layout manager.
						val likes = (resource.data as GetLikesResponse?)?.likedBy?.toMutableList()!!
						likes.map { it.toShortUser() }.let {
							val shortUsers = it
							with(binding.list) {
								layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
								// The adapter gets the signed-in user's id from AppPreferences and
								// LaunchProfileFunction for opening a tapped user's profile.
								adapter = UserListAdapter(
									ArrayList(shortUsers),
									false,
									AppPreferences.getUser(this.context)!!.id,
									LaunchProfileFunction(activity),
									CallbackDispatcher(activity, 10),
								)
							}
						}
					}
					is Resource.Error -> {
						placeholder.showMessage(activity.getString(R.string.error_default_message), null)
					}
					is Resource.Loading -> {
						placeholder.setLoading(true)
					}
				}
			}
			else -> {
				when (resource) {
					is Resource.Success -> {
						// Success and Error both update the existing adapter; if no
						// UserListAdapter is set, the safe cast turns the update into a no-op.
						placeholderManager.setLoading(false)
						(resource.data!! as ShortUserEntity).let {
							(binding.list.adapter as? UserListAdapter)?.updateUser(it)
						}
					}
					is Resource.Loading -> {
						placeholderManager.setLoading(true)
					}
					is Resource.Error -> {
						(resource.data!! as ShortUserEntity).let {
							(binding.list.adapter as? UserListAdapter)?.updateUser(it)
						}
					}
				}
			}
		}
	}
}
