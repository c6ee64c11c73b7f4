package app.nornevio.main

import com.google.firebase.messaging.FirebaseMessaging
import com.dalvinor.nornevio.AppApplication
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences
import kotlinx.coroutines.flow.FlowCollector

class CacheClearCollector(private val viewModel: EventViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) { handleResource(value) }

    suspend fun handleResource(resource: Resource<*>) {
        if (resource !is Resource.Success) {
            viewModel.profileLiveData.postValue(resource)
            return
        }
        viewModel.localRepository.clear()
        AppPreferences.Companion.clear(viewModel.getApplication())
        val cacheDir = viewModel.getApplication<AppApplication>().cacheDir
        if (cacheDir != null) {
            cacheDir.deleteRecursively()
        }
        val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
        // the device leaves the Firebase Messaging topic "all"
        messaging.unsubscribeFromTopic("all")
        viewModel.profileLiveData.postValue(resource)
    }
}
