package app.notification

import app.repository.UnreadNotificationsFlow
import kotlinx.coroutines.flow.flow

class CollectActivitiesLambda(private val viewModel: NotificationViewModel) {

    suspend operator fun invoke() {

        viewModel.run {
            val block = UnreadNotificationsFlow(getSelectedTitle(), repository)
            // The flow is cold, so the request starts only when collect runs below.
            val safeFlow = flow { block(this) }
            safeFlow.collect(ResourceStateCollector(this, 0))
        }


    }
}
