/*
 * Wraps markAllNotificationsReadFlow, given the view model's flow, repository and s, in a cold
 * flow collected by ResourceCollector.TWO.
 */
package app.notification

import app.artistdetail.ResourceCollector
import app.repository.markAllNotificationsReadFlow
import kotlinx.coroutines.flow.flow

suspend fun collectRecords(vm: NotificationViewModel, s: String) {
    flow { markAllNotificationsReadFlow(this, vm.notificationsFlow, vm.repository, s) }
        .collect(ResourceCollector.TWO)
}
