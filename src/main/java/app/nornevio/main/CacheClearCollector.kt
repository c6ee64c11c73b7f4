package app.nornevio.main

import com.google.firebase.messaging.FirebaseMessaging
import com.dalvinor.nornevio.AppApplication
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.local.AppPreferences

class CacheClearCollector(private val viewModel: EventViewModel) : le.i_2<Resource<*>> {
    override suspend fun emit(value: Resource<*>) { handleResource(value) }

    suspend fun handleResource(resource: Resource<*>) {
        if (resource !is Resource.Success) {
            viewModel.sessionResult.postValue(resource)
            return
        }
        viewModel.localRepository.dao.clear()
        AppPreferences.Companion.clear(viewModel.getApplication())
        val cacheDir = viewModel.getApplication<AppApplication>().cacheDir
        if (cacheDir != null) {
            tb.h_2.D(cacheDir)
        }
        val messaging: FirebaseMessaging = com.bumptech.glide.e_2.R()
        // queue the Firebase Messaging topic task for "all"
        messaging.h.onSuccessTask(
            androidx.constraintlayout.core.state.a_2("all", 1)
        ).addOnCompleteListener(u3.a_2(25))
        viewModel.sessionResult.postValue(resource)
    }
}
