package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Helpers for creating an asynchronous Handler on the main thread.
 */
object MainHandler {

    @Volatile
    private var choreographerInstance: Choreographer? = null

    /**
     * Create an asynchronous handler for [looper] using what the current API level offers.
     *
     *  - API 28+ uses Handler.createAsync(looper), looked up by reflection.
     *  - Older APIs use the hidden constructor `Handler(Looper, Callback, boolean)` with async = true.
     *  - If that constructor does not exist, a plain Handler(looper) is returned.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the reflective lookup is not caught here, so a missing createAsync throws to
        // the caller; the holder below turns that into null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // The receiver is null because createAsync is static.
            createAsync.invoke(null, looper) as Handler
        } else {
            val ctor: Constructor<Handler>? = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // A null constructor selects the synchronous fallback below instead of failing.
                null
            }
            if (ctor != null) {
                // async = true
                ctor.newInstance(looper, null, true)
            } else {
                // Without the hidden constructor, fall back to synchronous delivery.
                Handler(looper)
            }
        }
    }

    // Wrapper around the main-thread handler, or null if creating it failed
    private val HandlerHolder = runCatching {
        // Any exception while building the handler leaves the holder null rather than failing
        // initialisation of this object.
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()
}
