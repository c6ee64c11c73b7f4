// Stand-in for Firebase Remote Config (not served by the registry, and its servers can't be had
// here): values come from the defaults the app sets, overridden by what was set on this stand-in
// through setValue (the place of the console).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, Any>()
    private val published = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    /** Publishes a value, as the console would; the app sees it after its next fetchAndActivate. */
    fun setValue(key: String, value: String) {
        published[key] = value
    }

    /** Whether a fetchAndActivate has run, so the active values are the published ones. */
    private var activated = false

    fun isReady(): Boolean = activated

    fun fetchAndActivate(): Task<Boolean> {
        activated = true
        val changed = active != published
        active.clear()
        active.putAll(published)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key]?.toString() ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
