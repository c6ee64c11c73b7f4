/*
 * Posts UserStatusLoading, then the user-status result fetched for the current user, to
 * ticketsLiveData.
 */
package content

import app.ui.tickets.UserStatusLoading

suspend fun fetchUserStatus(vm: TicketsViewModel) {
    vm.ticketsLiveData.postValue(UserStatusLoading)

    val result = vm.sendRepository.fetchUserStatus(
        vm.getUser().accessToken,
        vm.getUser().id
    )

    vm.ticketsLiveData.postValue(result)
}
