package app.nornevio.main

import android.util.Log

/**
 * Coroutine that registers the FCM token through the account repository.
 */
class FcmTokenLogCoroutine(private val viewModel: EventViewModel, private val fcmToken: String, private val status: String) {
    /** Registers the token and collects the result. */
    suspend fun run() {
        Log.i("fmToken", "fmToken received")
        viewModel.accountRepository.registerFcmToken(fcmToken, status)
            .collect(s6.p0_2.c)
    }
}
