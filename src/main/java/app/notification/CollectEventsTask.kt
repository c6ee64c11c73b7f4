/*
 * Wraps markNotificationReadFlow in a cold flow and feeds each emission to
 * ResourceStateCollector(vm, 1).
 */
package app.notification

import app.repository.markNotificationReadFlow
import kotlinx.coroutines.flow.flow

suspend fun collectEvents(vm: NotificationViewModel, s: String) {
    flow { markNotificationReadFlow(this, vm.notificationsFlow, vm.repository, s) }
        .collect(ResourceStateCollector(vm, 1))
}
