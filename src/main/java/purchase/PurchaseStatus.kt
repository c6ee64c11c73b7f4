package purchase

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.entities.purchases.SendTicketsResponse

/** Progress of sending purchased tickets to their receivers. */
open class PurchaseStatus

/** The send request is running. */
object PurchaseLoading : PurchaseStatus()

/** The send request failed with [errorType]. */
data class PurchaseError(val errorType: ErrorType?) : PurchaseStatus()

/** The tickets were sent; [response] is the server's answer. */
data class PurchaseSent(val response: SendTicketsResponse?) : PurchaseStatus()
