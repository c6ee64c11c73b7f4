/*
 * Asks the remote service, on the IO dispatcher, to mint the given ticket to a wallet address
 * using the current user's auth header, then posts the outcome to the view model's address
 * LiveData: the ticket and mint hash on success, the error type otherwise.
 */
package app.purchasedetail

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.remote.MintRequest
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mintAndSave(
    viewModel: PurchaseDetailViewModel,
    ticket: OrderTicketEntity,
    walletAddress: String
) {
    withContext(Dispatchers.IO) {
        viewModel.userRepository.service.mint(
            ViewUtils.authHeader(viewModel.currentUser.accessToken),
            MintRequest(ticket.id, walletAddress)
        )
    }.also { result ->
        if (result is Resource.Success) {
            // A null currentTicket stays null, so the posted hash falls back to empty even after a
            // successful mint.
            viewModel.currentTicket =
                viewModel.currentTicket?.copy(
                    minted = true,
                    hashMint = result.data!!.hash
                )
            viewModel.getAddressLiveData().postValue(
                Resource.Success(
                    Pair(
                        ticket,
                        viewModel.currentTicket?.hashMint.orEmpty()
                    )
                )
            )
        } else {
            viewModel.getAddressLiveData().postValue(Resource.Error(result.errorType!!))
        }
    }
}
