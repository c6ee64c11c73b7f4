// Stand-in for Firebase's phone-number sign-in (PhoneAuthProvider, PhoneAuthOptions), a code sender
// that can't be had here: no SMS goes out. Verifying a number answers at once, on the main thread,
// with a verification id made from the number; the credential for that id and any code signs in.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException
import java.util.concurrent.TimeUnit

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String) : AuthCredential() {
    override fun toString() = "phone:$verificationId"
}

class PhoneAuthOptions private constructor(
    val auth: FirebaseAuth,
    val phoneNumber: String,
    val timeoutSeconds: Long,
    val activity: Activity?,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var timeoutSeconds: Long? = null
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = apply { timeoutSeconds = unit.toSeconds(timeout) }
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }

        fun build(): PhoneAuthOptions {
            val number = requireNotNull(phoneNumber) { "You must specify a phone number" }
            require(number.isNotEmpty()) { "The given phoneNumber is empty" }
            val seconds = requireNotNull(timeoutSeconds) { "You must specify an auto-retrieval timeout" }
            require(seconds in 0L..120L) { "Only 0-120 seconds are supported for the timeout" }
            return PhoneAuthOptions(auth, number, seconds, activity, requireNotNull(callbacks) { "You must specify callbacks" })
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}

object PhoneAuthProvider {

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
    }

    class ForceResendingToken internal constructor()

    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        Handler(Looper.getMainLooper()).post {
            options.callbacks.onCodeSent("verification:${options.phoneNumber}", ForceResendingToken())
        }
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
}
