// Stand-in for Firebase Crashlytics (not served by the registry): keeps what would be reported in
// memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val recorded: MutableList<Throwable> = mutableListOf()
    val logs: MutableList<String> = mutableListOf()

    fun recordException(throwable: Throwable) {
        synchronized(recorded) { recorded.add(throwable) }
    }

    fun log(message: String) {
        synchronized(logs) { logs.add(message) }
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
