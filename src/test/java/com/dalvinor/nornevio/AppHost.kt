package com.dalvinor.nornevio

import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * What Android does around the app and Robolectric doesn't: it starts the manifest's content
 * providers (Firebase's init provider) with the process, and each test's new application gets a
 * process of its own, so the Koin context started by the last one is gone.
 */
abstract class AppHost {

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.dalvinor.nornevio.firebaseinitprovider")
    }

    @After
    fun endProcess() {
        stopKoin()
    }
}
