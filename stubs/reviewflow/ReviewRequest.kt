// Stand-in for the internals of Play Core's in-app review that the app's code calls directly
// (the Play Store's review service can't be had here): the request side of the review manager.
// Without a Play Store app on the device no service connection is made, so every review request
// fails with ReviewException(-1), as Play Core does there.
package reviewflow

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.tasks.TaskCompletionSource
import reviewservice.PlayCoreLogger
import reviewservice.ReviewServiceConnection

/** What the review manager is handed out as. */
interface ReviewManagerHolder

class ReviewRequest(context: Context) {
    @JvmField val packageName: String = context.packageName

    /** The connection to the Play Store's review service; there is none without a Play Store. */
    @JvmField val serviceConnection: ReviewServiceConnection? = null

    companion object {
        @JvmField
        val logger = PlayCoreLogger("ReviewService")
    }
}

/** The result of a review-flow request. */
open class ReviewFlowResult

/** The review flow to launch: the Play Store's confirmation intent, or none to skip the dialog. */
class ReviewFlowInfo(
    @JvmField val confirmationIntent: PendingIntent?,
    @JvmField val skipDialog: Boolean
) : ReviewFlowResult()

/** Completes the launch task when the review dialog reports back. */
class ReviewResultReceiver(handler: Handler?, private val source: TaskCompletionSource<Any?>) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        source.trySetResult(null)
    }
}
