package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Remote config settings of the shopping cart screen. */
object RemoteConfigSetup {
    /** A minimum fetch interval of 0, so every fetch goes to the server instead of reusing cached values. */
    @JvmField
    val settingsBlock: (FirebaseRemoteConfigSettings.Builder) -> Unit = { it.minimumFetchIntervalInSeconds = 0L }
}
