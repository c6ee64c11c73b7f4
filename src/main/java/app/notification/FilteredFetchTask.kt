/*
 * Collects the flow from followNotification, given s and z, into ResourceCollector.THREE.
 */
package app.notification

import app.artistdetail.ResourceCollector

suspend fun filteredFetch(vm: NotificationViewModel, s: String, z: Boolean) {
    vm.repository.followNotification(vm.notificationsFlow, s, z)
        .collect(ResourceCollector.THREE)
}
