/*
 * Checks under Robolectric that the running application registers itself as
 * AppApplication.instance. It also checks that the Firestore provided by Koin has persistence on
 * and an unlimited cache.
 */
package com.dalvinor.nornevio

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppHost() {

    @Test
    fun startRegistersTheAppAndItsLazyFirestore() {
        val app = RuntimeEnvironment.getApplication() as AppApplication
        assertSame(app, AppApplication.instance)

        val firestore = GlobalContext.get().get<FirebaseFirestore>()
        assertTrue(firestore.firestoreSettings.isPersistenceEnabled)
        // -1 is Firestore's constant for an unlimited cache size.
        assertEquals(-1L, firestore.firestoreSettings.cacheSizeBytes)
        // A second lookup gets the single instance, whose settings are not applied again.
        assertSame(firestore, app.getFirestore())
    }
}
