/*
 * Signs in with a Google account. It posts Loading, tries to fetch an OAuth access token for the
 * account, then runs RegisterGoogleFlow with the account's ID token and that access token, and
 * SignInCollector posts the outcome to signInResult.
 */
package app.dordato

import android.app.Application
import android.util.Log
import app.repository.RegisterGoogleFlow
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dalvinor.nornevio.data.Resource
import kotlinx.coroutines.flow.flow
import java.io.IOException

class GoogleTokenCoroutine(
    private val viewModel: SignInViewModel,
    private val account: GoogleSignInAccount
) {

    suspend fun run() {
        viewModel.signInResult.postValue(Resource.Loading<Any>())

        // Stays null if any of the three caught exceptions is thrown; the failure is only logged,
        // and registration still runs with a null access token.
        var token: String? = null
        try {
            // account.account must be non-null; otherwise the !! throws, and none of the catches
            // below handles that.
            token = GoogleAuthUtil.getToken(
                viewModel.getApplication<Application>(),
                account.account!!,
                "oauth2:profile email"
            )
        } catch (e: IOException) {
            Log.e("Google Token Error", e.message ?: "", e)
        } catch (e: UserRecoverableAuthException) {
            Log.e("Google Token Error", e.message ?: "", e)
        } catch (e: GoogleAuthException) {
            Log.e("Google Token Error", e.message ?: "", e)
        }

        val idToken = account.idToken
        val safeFlow =
            RegisterGoogleFlow(
                viewModel.authRepository,
                idToken,
                token
            )

        safeFlow.collect(SignInCollector(viewModel))
    }
}
