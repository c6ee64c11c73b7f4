package app.notification

suspend fun collectEvents(vm: NotificationViewModel, s: String) {
    // Suspends until the flow completes, and every emission goes to ResourceStateCollector.
    vm.repository.markNotificationRead(vm.selectedTitle, s)
        .collect(ResourceStateCollector(vm, 1))
}
