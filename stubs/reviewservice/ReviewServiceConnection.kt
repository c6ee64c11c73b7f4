// Stand-in for the internals of Play Core's in-app review that the app's code calls directly
// (the Play Store's review service can't be had here): the logger, the service connection and the
// tasks posted on it. Without a Play Store no connection is made (see reviewflow.ReviewRequest),
// so a connection's tasks only fail their requests.
package reviewservice

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewException
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class PlayCoreLogger(@JvmField val tag: String) {
    fun log(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, format, args))
    }

    companion object {
        @JvmStatic
        fun format(tag: String, format: String, args: Array<out Any?>): String =
            "$tag : " + if (args.isEmpty()) format else String.format(Locale.US, format, *args)
    }
}

class ReviewServiceConnection {
    @JvmField val lock = Any()
    @JvmField val pendingSources: MutableSet<TaskCompletionSource<*>> = HashSet()
    @JvmField val connectionCount = AtomicInteger()
    @JvmField val logger = PlayCoreLogger("ReviewService")
    private val handler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler = handler
}

/** A step of a review request posted on the connection; with no service bound it fails the request. */
class ReviewTask(
    private val owner: Any?,
    private val source: TaskCompletionSource<*>,
    private val next: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        source.trySetException(ReviewException(-1))
    }
}
