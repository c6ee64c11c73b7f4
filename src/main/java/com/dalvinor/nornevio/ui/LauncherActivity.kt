/*
 * Entry screen that resolves an incoming link and then forwards to the right start screen. onStart
 * handles links on two known hosts directly and hands every other launch to a Branch session,
 * whose callback supplies the link parameters. Both paths end in handleDeepLinkData, which stores
 * any link in AppPreferences for later use. It then opens login, the validator main screen or the
 * regular main screen, depending on the saved user.
 */
package com.dalvinor.nornevio.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.MainForValidatorActivity
import com.dalvinor.nornevio.ui.start.LoginActivity
import io.branch.referral.Branch

class LauncherActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
    }

    override fun onStart() {
        super.onStart()

        // App links path
        val uri = intent.data
        if (uri != null) {
            // These hosts skip Branch: the whole URI is put under the same key that
            // handleDeepLinkData reads from Branch control params, so both paths are handled
            // alike.
            if (uri.host == "links.example" || uri.host == "web.example") {
                val referringLink = uri.toString()
                val referringParams: HashMap<String, String?> = HashMap()
                // The backslash escapes Kotlin string templating, so the key is literally
                // $desktop_url.
                referringParams["\$desktop_url"] = referringLink
                handleDeepLinkData(referringParams)
                return
            }
        }


        // init branch io
        intent.apply {
            putExtra("branch_force_new_session", true)

            Branch.sessionBuilder(this@LauncherActivity)
                .withCallback(Branch.BranchUniversalReferralInitListener { _, linkProperties, _ ->
                    handleDeepLinkData(linkProperties?.controlParams)
                })
                .withData(data)
                .init()
        }
    }

    /** Handles the deep link  */
    fun handleDeepLinkData(referringParams: HashMap<String, String?>?) {
        val deeplink = referringParams?.get("\$desktop_url")
        // A blank or missing link is ignored, which keeps any deep link stored earlier.
        if (!deeplink.isNullOrBlank()){
            AppPreferences.setDeepLink(this, deeplink)
        }

        var startActivity: Intent
        val user = AppPreferences.getUser(this)
        startActivity = Intent(
            this, when {
                user == null -> {
                    // User not logged in, first go to Login screen to provide login info before redirecting
                    LoginActivity::class.java
                }
                user.role == Role.Validator -> {
                    MainForValidatorActivity::class.java
                }
                else -> {
                    MainActivity::class.java
                }
            }
        )

        startActivity(startActivity)
        // Finishing removes the launcher from the back stack, so pressing Back on the target
        // screen does not return here.
        finish()
    }

}
