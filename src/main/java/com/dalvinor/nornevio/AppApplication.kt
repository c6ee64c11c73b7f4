/*
 * Sets up process-wide services at app start. onCreate stores the instance and a crash logger in
 * the companion, forces light theme, starts the Branch session, then starts Koin with a module
 * whose Firestore singleton is built lazily through getFirestore. getFirestore caches the instance
 * in a private field, so the settings are applied only on the first call.
 */
package com.dalvinor.nornevio

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import io.branch.referral.Branch as BranchSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import logging.MessagingLogger
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module
import di.AppModules

class AppApplication : Application() {

    private var firestore: FirebaseFirestore? = null

    companion object {
        /**
         * Both fields are set in onCreate and stay null until then.
         */
        var instance: AppApplication? = null
        var crashlytics: MessagingLogger? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        crashlytics = MessagingLogger(FirebaseCrashlytics.getInstance())

        // Forces light mode for every activity, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Branch object initialization
        BranchSession.getAutoInstance(this)


        val branch = BranchSession.getInstance()
        branch.disableTracking(false)

        val appModule = module {

            // With createdAtStart = false, getFirestore runs only when Firestore is first
            // injected, not during startKoin.
            single<FirebaseFirestore>(createdAtStart = false) { getFirestore() }
        }

        startKoin {
            androidLogger()

            androidContext(this@AppApplication)
            modules(appModule, AppModules.dataModule, AppModules.uiModule)
        }


    }

    fun getFirestore(): FirebaseFirestore {
        // Later calls return the cached instance and call enableNetwork on it each time.
        firestore?.let {
            it.enableNetwork()
            return it
        }
        // A cache size of -1 equals FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED, so the local
        // cache is never trimmed by size.
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true) // enable offline persistence
            .setCacheSizeBytes(-1)
            .build()

        val customFirestore = FirebaseFirestore.getInstance()

        this.firestore = customFirestore

        // Settings must be applied before the instance is first used, because Firestore throws if
        // they change after use.
        customFirestore.firestoreSettings = settings

        return customFirestore
    }

}
