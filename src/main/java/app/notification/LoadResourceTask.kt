package app.notification

import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offloads wrapped-result retrieval to [Dispatchers.IO]
 * and publishes the outcome to the observable live data.
 */
suspend fun loadResource(vm: NotificationViewModel, s: String) {
    // postValue hands the result to the main thread, so publishing right after the IO block needs
    // no switch back.
    val result: Resource<*> = withContext(Dispatchers.IO) { MarkReadLambda(vm, s).invoke() as Resource<*> }
    vm.actionStatusFlow.postValue(result)
}
