package lambdas

import app.repository.LabelRepository
import com.dalvinor.nornevio.data.remote.NornevioNetwork

/**
 * Lazy initializers that need no owner. LAZY_STATE builds the label repository that
 * ProfileViewModel keeps in lazyState (LabelsLoadCoroutine reads it as a LabelRepository).
 */
object LazyInitializers {

    @JvmField
    val LAZY_STATE: () -> Any = { LabelRepository(NornevioNetwork.nornevio) }
}
