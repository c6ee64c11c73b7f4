// Stand-in for the Branch deep-link SDK, whose link service can't be had here: a session hands the
// opening link's query parameters (the control params a Branch link carries) to the app's callback,
// on the main thread, as the SDK does once its session is open.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

class Branch private constructor() {

    var trackingDisabled = false
        private set

    fun disableTracking(disable: Boolean) {
        trackingDisabled = disable
    }

    fun interface BranchUniversalReferralInitListener {
        fun onInitFinished(branchUniversalObject: BranchUniversalObject?, linkProperties: LinkProperties?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchUniversalReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchUniversalReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            val uri = data
            val params = HashMap<String, String?>()
            uri?.queryParameterNames?.forEach { params[it] = uri.getQueryParameter(it) }
            val properties = if (uri == null) null else LinkProperties(params)
            Handler(Looper.getMainLooper()).post { callback?.onInitFinished(null, properties, null) }
        }
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = instance ?: Branch().also { instance = it }

        @JvmStatic
        fun getInstance(): Branch = instance ?: throw IllegalStateException("Branch is not initialized")

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}

class BranchUniversalObject

class LinkProperties(val controlParams: HashMap<String, String?>) {
    /** The link's channel; links opened here name none. */
    var channel: String? = null
}

class BranchError(val message: String)
