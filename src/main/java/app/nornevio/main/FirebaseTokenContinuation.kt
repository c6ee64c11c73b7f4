/*
 * Signs out of Firebase, then asks the backend for a custom Firebase token, sending the id token
 * as the auth header. On success it stores the token in preferences and signs in with it through
 * FBAuth.
 */
package app.nornevio.main

import android.app.Activity
import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.firebase.FBAuth
import com.dalvinor.nornevio.data.local.AppPreferences

suspend fun EventViewModel.fetchFirebaseToken(idToken: String, context: Context, onComplete: () -> Unit) {
    val auth = FirebaseAuth.getInstance()
    auth.signOut()
    when (val response = artistRepository.service.generateFirebaseToken(ViewUtils.authHeader(idToken))) {
        is Resource.Success -> response.data?.token?.let {
            AppPreferences.saveFirebaseToken(context, it)
            // The cast requires an Activity context. onComplete reaches only FBAuth, so a failed
            // or tokenless response never calls it.
            FBAuth(context).saveCustomToken(context as Activity, it, onComplete)
        }
        else -> {}
    }
}
