/*
 * Produces a value from the stored user, or an AccountRepository, through one function object
 * whose result depends on the kind given at construction; callers must cast the Any? to the type
 * their kind yields, and unlisted kinds return the stored user itself or null.
 */
package app.artistdetail

import android.app.Application
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import app.repository.AccountRepository

internal class CurrentUserProvider(
    private val application: Application,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val kind = kind
        return when (kind) {
            // Kind 12 builds a new repository on each call.
            12 -> {
                val nornevio = NornevioNetwork.nornevio
                AccountRepository(application, nornevio)
            }
            // In this group, 20 gives an empty string when no user is stored, 21 throws
            // NullPointerException, 3 gives the display name, 4 and 6 give the id, and the rest
            // give the access token or null.
            2, 3, 4, 5, 6, 7, 16, 17, 20, 21, 23 -> {
                val kind = kind
                when (kind) {
                    20 -> AppPreferences.getUser(application)?.accessToken ?: ""
                    21 -> {
                        val user = AppPreferences.getUser(application.applicationContext)
                        if (user == null) {
                            throw NullPointerException()
                        }
                        user.accessToken
                    }
                    3 -> {
                        val user = AppPreferences.getUser(application)
                        user?.nameToShow
                    }
                    6 -> AppPreferences.getUser(application)?.id
                    4 -> AppPreferences.getUser(application)?.id
                    else -> AppPreferences.getUser(application)?.accessToken
                }
            }
            else -> AppPreferences.getUser(application.applicationContext)
        }
    }
}
