/*
 * Decides where the app starts: onCreate installs the splash screen with keep-on-screen and
 * exit-animation callbacks from SplashScreenCallbacks, and navigateToNextScreen opens the login,
 * validator or main screen and closes the splash.
 */
package com.dalvinor.nornevio.ui.start

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.dordato.SplashScreenCallbacks
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.MainForValidatorActivity

class SplashActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Captured when the activity object is constructed, before onCreate runs.
     */
    val startTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The codename check lets an "S" preview build take this branch even when its SDK_INT is
        // below 31.
        if (Build.VERSION.SDK_INT >= 31 || Build.VERSION.CODENAME == "S") {
            val splashScreen = installSplashScreen()
            Log.i("TAG", "installSplashScreen")
            super.onCreate(savedInstanceState)
            splashScreen.setKeepOnScreenCondition(
                SplashScreenCallbacks(this, 0)
            )
            splashScreen.setOnExitAnimationListener(
                SplashScreenCallbacks(this, 1)
            )
        } else {
            super.onCreate(savedInstanceState)
            installSplashScreen().setOnExitAnimationListener(
                SplashScreenCallbacks(this, 2)
            )
        }
    }

    fun navigateToNextScreen() {
        val user = AppPreferences.getUser(this)
        // No saved user means login; the Validator role gets its own main screen and every other
        // role gets MainActivity.
        val target = when {
            user == null -> LoginActivity::class.java
            user.role == Role.Validator -> MainForValidatorActivity::class.java
            else -> MainActivity::class.java
        }
        Intent(this, target).apply {
            // Inside apply, intent is this activity's launching intent, so its extras and data
            // carry over to the next screen.
            intent.extras?.let { putExtras(it) }
            intent.data?.let { data = it }
            startActivity(this)
        }
        finish()
    }
}
