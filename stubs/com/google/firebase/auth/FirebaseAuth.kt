// Stand-in for Firebase Authentication, a sign-in service (not served, and its servers can't be
// had here): it only keeps whether a session was opened with a custom token or a credential.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> = signIn(token)

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = signIn(credential.toString())

    fun signOut() {
        currentUser = null
    }

    private fun signIn(uid: String): Task<AuthResult> {
        val user = FirebaseUser(uid)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)

open class AuthCredential

class FirebaseAuthInvalidCredentialsException(code: String, message: String) : FirebaseException(message)
