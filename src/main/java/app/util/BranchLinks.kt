package app.util

import android.app.Activity

/**
 * A link tapped in a comment. The app's own (Branch) links come back to the app through its
 * intent filters, any other link opens in the browser; a link no app can open is ignored.
 */
fun handleBranchLink(activity: Activity, url: String) {
    activity.openUrl(url)
}
