/*
 * Signs in to Firebase Authentication with a custom token. On success it logs the new user's uid
 * and calls onSuccess. On failure it logs the exception and shows a short toast, and the caller
 * receives no callback at all.
 */
package com.dalvinor.nornevio.data.firebase

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth

class FBAuth(val context: Context) {

    private var auth = FirebaseAuth.getInstance()
    private val TAG = FBAuth::class.simpleName


    fun saveCustomToken(activity: Activity, customToken: String, onSuccess: () -> Unit) {
        // Tying the listener to the activity means it is removed when that activity stops, so
        // onSuccess may never fire if the user leaves first.
        auth.signInWithCustomToken(customToken)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCustomToken:success")
                    Log.d(TAG, "auth.currentUser: " + auth.currentUser?.uid)
                    onSuccess.invoke()
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInWithCustomToken:failure", task.exception)
                    Toast.makeText(activity.baseContext, "Authentication failed.",
                        Toast.LENGTH_SHORT).show()
                }
            }
    }
}
