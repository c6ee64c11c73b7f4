/*
 * Fetches the "android" document from the app_versions Firestore collection and maps it to an
 * AppVersionEntity, reporting through one of two callbacks. The collection reference is set once
 * at construction. Every failure path passes the same localized default error string, read from
 * the held context, to onError.
 */
package com.dalvinor.nornevio.data.firebase

import com.google.firebase.firestore.FirebaseFirestore
import android.content.Context
import com.dalvinor.nornevio.AppApplication
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.AppVersionEntity
import com.google.firebase.firestore.CollectionReference

class FBAppVersion(val context: Context) {

    private var refAppVersion: CollectionReference? = null

    init {
        refAppVersion = FirebaseFirestore.getInstance().collection(DataBaseConstant.APP_VERSIONS)
    }

    fun getAppVersion(onSuccess: (AppVersionEntity) -> Unit, onError: (String) -> Unit) {
        // If the reference is null, the method returns without calling either callback.
        if(refAppVersion==null) return
        refAppVersion!!.document("android")
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if(task.result != null && task.result!!.id.isNotEmpty()) {
                        // toObject yields null when the document does not exist, which lands in
                        // the error branch below.
                        val appVersion = task.result!!.toObject(AppVersionEntity::class.java)
                        if(appVersion!=null) onSuccess.invoke(appVersion)
                        else {
                            onError.invoke(context.getString(R.string.error_default_message))
                        }
                    }else {
                        onError.invoke(context.getString(R.string.error_default_message))
                    }
                } else {
                    onError.invoke(context.getString(R.string.error_default_message))
                }
            }
    }
}
