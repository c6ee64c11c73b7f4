package app.nornevio.main

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.HomeFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The installed version code as text, or null when the package can't be read. */
fun Context.getAppVersionCode(): String? = try {
    val info = packageManager.getPackageInfo(packageName, 0)
    if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toString() else @Suppress("DEPRECATION") info.versionCode.toString()
} catch (e: Exception) {
    null
}

/**
 * Runs when Remote Config has fetched: an installed version below APP_MIN_VERSION gets a dialog
 * that can't be dismissed and leads to the store (UpdateDialogClickListener). A version that can't
 * be read, or a fragment no longer attached, shows nothing.
 */
class AppVersionCheckListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val currentVersion: String?,
    private val fragment: HomeFragment,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val current = currentVersion?.toLongOrNull() ?: return
        val minimum = remoteConfig.getString("APP_MIN_VERSION").toLongOrNull() ?: return
        val context = fragment.context ?: return
        if (current < minimum) {
            AlertDialog.Builder(context)
                .setTitle(R.string.update_app_title)
                .setMessage(R.string.update_app_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update_app_button, UpdateDialogClickListener(fragment, 0))
                .show()
        }
    }
}
