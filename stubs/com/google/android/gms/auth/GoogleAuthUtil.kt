// Stand-in for Google's OAuth token service (a sign-in service that can't be had here): no access
// token can be fetched, which the caller handles as it handles a failed request.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import java.io.IOException

object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, account: Account, scope: String): String =
        throw IOException("No OAuth token service for ${account.name} ($scope)")
}

open class GoogleAuthException(message: String) : Exception(message)

class UserRecoverableAuthException(message: String) : GoogleAuthException(message)
