// Stand-in for the logging handle of the Firebase SDK that the app keeps beside the crash
// reporter (the SDK is not served by the registry): it hands messages on to the reporter it wraps.
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

class MessagingLogger(private val reporter: FirebaseCrashlytics?) {

    fun log(message: String) {
        reporter?.log(message)
    }
}
