package app.notification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the user's short profile and posts it to profileNavigation, which opens the profile. */
suspend fun openProfile(vm: NotificationViewModel, userId: String) {
    val result = withContext(Dispatchers.IO) { vm.remoteRepository.getUserProfile(vm.notificationsFlow, userId) }
    vm.profileNavigation.postValue(result)
}
