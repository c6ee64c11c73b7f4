// Stand-in for the Firebase SDK (not served by the registry, and its servers can't be had here):
// the entry object of Firebase's Kotlin extensions, the app handle and the exception types the
// app's code catches.
package com.google.firebase

import android.content.Context

object Firebase

open class FirebaseException(message: String) : Exception(message)

class FirebaseNetworkException(message: String) : FirebaseException(message)

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)

/** The default app: holds the application context that the other stand-ins are created with. */
class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized")
    }
}
