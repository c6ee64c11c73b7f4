/*
 * Fetches the order just paid through TicketRepository and reduces the reply to one of three
 * states for the screen: Loading, Success with the order, or Error with a type. Loading is set at
 * once, and the outcome is posted from a coroutine.
 */
package com.dalvinor.nornevio.ui.purchases.successfully

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.TicketRepository
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/** State of the purchase-done screen: the order just paid, as the server now has it. */
sealed class PurchaseSuccessfullyState {
    object Loading : PurchaseSuccessfullyState()
    class Success(val order: OrderEntity) : PurchaseSuccessfullyState()
    class Error(val errorType: ErrorType) : PurchaseSuccessfullyState()
}

class PurchaseSuccessfullyViewModel(application: Application) : AndroidViewModel(application) {

    private val ticketRepository = TicketRepository(NornevioNetwork.nornevio)

    val state = MutableLiveData<PurchaseSuccessfullyState>()

    fun loadOrder(orderId: String) {
        // Set synchronously, so observers see Loading before the request starts; setValue means
        // loadOrder must be called on the main thread.
        state.value = PurchaseSuccessfullyState.Loading
        viewModelScope.launch {
            // Throws if no user is stored.
            val token = AppPreferences.getUser(getApplication())!!.accessToken
            val result = ticketRepository.getPurchases(token, orderId)
            // A Success with null data throws at data!!; any other result becomes Error, using
            // Unknown when the result carries no errorType.
            state.postValue(
                if (result is Resource.Success) PurchaseSuccessfullyState.Success(result.data!!)
                else PurchaseSuccessfullyState.Error(result.errorType ?: ErrorType.Unknown)
            )
        }
    }
}
