package app.nornevio.main

import android.util.Log
import app.repository.registerDeviceToken
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.flow

/**
 * Coroutine that registers the FCM token through the account repository.
 */
class FcmTokenLogCoroutine(private val viewModel: EventViewModel, private val fcmToken: String, private val status: String) {
    /** Registers the token and collects the result. */
    suspend fun run() {
        Log.i("fmToken", "fmToken received")
        flow<Resource<Any?>> { registerDeviceToken(fcmToken, viewModel.accountRepository, status) }
            .collect {}
    }
}
