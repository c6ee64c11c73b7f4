// Stand-in for the internals of Play Core's in-app review that the app's code calls directly
// (the Play Store's review service can't be had here): the review manager, holding its request
// side and the main-thread handler the review dialog answers on.
package data

import android.content.Context
import android.os.Handler
import android.os.Looper
import reviewflow.ReviewManagerHolder
import reviewflow.ReviewRequest

class PreferencesRepository(context: Context) : ReviewManagerHolder {
    @JvmField val reviewRequest = ReviewRequest(context.applicationContext ?: context)
    @JvmField val handler = Handler(Looper.getMainLooper())
}
