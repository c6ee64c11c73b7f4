/*
 * Handles two-argument callbacks from the notification tab. Kind 0 reads a notification and a
 * Boolean accept flag, then launches filteredFetch in the view model's scope. Any other kind opens
 * the profile of the given short user, with the notification id attached as follow_request_id.
 */
package app.notification

import androidx.lifecycle.viewModelScope
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment
import app.util.ViewUtils
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class NotificationActionLambda(private val fragment: NotificationTabFragment, private val kind: Int) : Lambda<Any>(2), (Any, Any) -> Any {


    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {

            // The casts throw ClassCastException when a caller passes other types; both branches
            // return Unit.
            val activityRequest = p1 as NotificationEntity
            val isAccept = p2 as Boolean
            val notificationId = activityRequest.id
            fragment.viewModel.viewModelScope.launch {
                filteredFetch(fragment.viewModel, notificationId, isAccept)
            }
            Unit
        }
        else -> {

            val entity = p1 as NotificationEntity
            val user = p2 as ShortUserEntity
            // Nothing starts when the fragment has no context or profileIntent returns null.
            fragment.context?.let { context ->
                ViewUtils.profileIntent(context, user)?.run {
                    putExtra("follow_request_id", entity.id)
                    fragment.startActivity(this)
                }
            }
            Unit
        }
    }

}
