package app.notification

import app.artistdetail.ResourceCollector

suspend fun collectRecords(vm: NotificationViewModel, s: String) {
    // Suspends until the flow completes, handing each emission to ResourceCollector.TWO.
    vm.repository.markAllNotificationsRead(vm.selectedTitle, s)
        .collect(ResourceCollector.TWO)
}
