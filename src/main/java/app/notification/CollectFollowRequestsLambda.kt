/*
 * Builds a ToggleNotificationsFlow from the view model's notificationsFlow and repository. It
 * re-emits that flow through a flow builder and collects it with an UpdateNotificationCollector
 * that receives onComplete.
 */
package app.notification

import app.repository.ToggleNotificationsFlow
import kotlinx.coroutines.flow.flow

class CollectFollowRequestsLambda(private val viewModel: NotificationViewModel, private val onComplete: () -> Unit) {

    suspend operator fun invoke() {


        viewModel.run {
            val block = ToggleNotificationsFlow(notificationsFlow, repository)
            val safeFlow = flow { block.collect(this) }
            safeFlow.collect(UpdateNotificationCollector(this, onComplete))
        }


    }
}
