// Stand-in for Cloud Firestore (not served by the registry, and its servers can't be had here):
// the handle and its settings; the network switch is a plain flag. Its collections, documents,
// queries and snapshot listeners (Documents.kt) keep their data in memory, in this process.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    var networkEnabled = true
        private set

    fun enableNetwork(): Task<Void?> {
        networkEnabled = true
        return Tasks.forResult(null)
    }

    /** Every document of this database, by path ("chats/abc", "chats/abc/messages/xyz"). */
    internal val store = MemoryStore()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath)

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

class FirebaseFirestoreSettings private constructor(
    val isPersistenceEnabled: Boolean,
    val cacheSizeBytes: Long
) {
    class Builder {
        private var persistence = true
        private var cacheSize = 100L * 1024 * 1024

        fun setPersistenceEnabled(enabled: Boolean) = apply { persistence = enabled }
        fun setCacheSizeBytes(bytes: Long) = apply { cacheSize = bytes }
        fun build() = FirebaseFirestoreSettings(persistence, cacheSize)
    }
}

class FirebaseFirestoreException(message: String) : com.google.firebase.FirebaseException(message)
