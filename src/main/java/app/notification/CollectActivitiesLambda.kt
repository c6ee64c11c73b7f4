/*
 * Runs unreadNotificationsFlow inside a flow builder and collects what it emits with a
 * ResourceStateCollector bound to the view model.
 */
package app.notification

import app.repository.unreadNotificationsFlow
import kotlinx.coroutines.flow.flow

class CollectActivitiesLambda(private val viewModel: NotificationViewModel) {

    suspend operator fun invoke() {

        viewModel.run {
            val safeFlow = flow { unreadNotificationsFlow(this, notificationsFlow, repository) }
            safeFlow.collect(ResourceStateCollector(this, 0))
        }


    }
}
