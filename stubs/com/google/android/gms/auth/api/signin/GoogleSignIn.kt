// Stand-in for Google Sign-In, a sign-in service that can't be had here: the sign-in screen is
// whatever answers the intent; its result intent carries the chosen account's email and id token
// (extras "email", "idToken", "displayName"), and no account means the user cancelled.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email")
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        return Tasks.forResult(
            GoogleSignInAccount(email, data.getStringExtra("idToken"), data.getStringExtra("displayName"))
        )
    }
}

class GoogleSignInClient(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
            .putExtra("serverClientId", options.serverClientId)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestsEmail: Boolean) {
    class Builder(private val base: GoogleSignInOptions) {
        private var clientId = base.serverClientId
        private var email = base.requestsEmail

        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(clientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInAccount(val email: String, val idToken: String?, val displayName: String?) {
    val account: Account
        get() = Account(email, "com.google")
}
