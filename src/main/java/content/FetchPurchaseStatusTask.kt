/*
 * Posts PurchaseLoading, then the purchase status built from the view model's send list and
 * selection. A PurchaseError also resets the events state to ContentIdle.
 */
package content

import events.ContentIdle
import purchase.PurchaseError
import purchase.PurchaseLoading

suspend fun fetchPurchaseStatus(vm: TicketsViewModel) {
    vm.purchaseLiveData.postValue(PurchaseLoading)

    val result = vm.purchaseRepository.fetchPurchaseStatus(
        vm.getUser().accessToken,
        vm.ticketList,
        vm.selectedTickets ?: emptyList(),
        vm.selectedCount ?: 0
    )

    vm.purchaseLiveData.postValue(result)

    if (result is PurchaseError) {
        vm.state.postValue(ContentIdle)
    }
}
