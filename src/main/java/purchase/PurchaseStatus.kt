package purchase

import com.dalvinor.nornevio.data.ErrorType

/** Progress of sending purchased tickets to their receivers. */
open class PurchaseStatus

/** The send request is running. */
object PurchaseLoading : PurchaseStatus()

/** The send request failed with [errorType]. */
data class PurchaseError(val errorType: ErrorType?) : PurchaseStatus()
