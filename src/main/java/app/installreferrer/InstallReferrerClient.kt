/*
 * One class with three unrelated roles, chosen by constructor and sharing four untyped fields.
 * From a Context, it binds the Play Store install referrer service: startConnection stores a
 * ServiceConnectionListener, and getInstallReferrer needs state 2 plus non-null service and
 * connection. From a Transport and Socket, state is the initial stream window, target the stream
 * table, service a flushable Sink and connection the connection-level Stream. sendData,
 * incrementWindow and flushPending use these to drain buffered bytes. From a zzadn response, state
 * holds an email action code.
 */
package app.installreferrer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import app.adid.PlayStoreReferrerHandler
import app.media.EmailInfo
import bytes.Buffer
import com.bumptech.glide.e_2
import com.google.android.gms.internal.firebase_auth_api.zzadn
import common.ErrorThrower
import frames.Sink
import java.io.IOException
import java.util.Collections
import jobs.FetchEventDetailJob
import kotlin.jvm.internal.j_2
import referrer.InstallReferrerServiceStub
import transport.Socket
import transport.Stream
import transport.StreamTable
import transport.Transport

class InstallReferrerClient {
    // Connection state, initial window size or action operation, depending on the constructor used.
    @JvmField
    var state = 0
    /**
     * Holds the application Context or the Transport. The flow-control methods cast it to
     * StreamTable, so the Transport passed in must also be one.
     */
    @JvmField
    val target: Any?
    @JvmField
    var service: Any? = null
    /**
     * Holds a ServiceConnectionListener, the connection-level Stream, or the action's detail
     * object, depending on the constructor.
     */
    @JvmField
    var connection: Any? = null

    constructor(context: Context) {
        this.state = 0
        // Keeps the application context rather than the caller's context, so the client does not
        // pin a shorter-lived Context.
        this.target = context.applicationContext
    }

    constructor(transport: Transport, socket: Socket) {
        // Both the initial per-stream window and the connection-level Stream (id 0) start at 65535
        // bytes.
        this.state = 65535
        this.target = transport
        this.service = socket
        this.connection = Stream(this, 0, 65535, null)
    }

    constructor(response: zzadn) {
        this.target = if (response.zzh()) response.zzd() else response.zzc()
        this.service = response.zzc()
        if (response.zzi()) {
            // Maps the action name to a code. Unknown names get 3, the same code used when no
            // action is present.
            this.state = when (response.zze()) {
                "PASSWORD_RESET" -> 0
                "VERIFY_EMAIL" -> 1
                "RECOVER_EMAIL" -> 2
                "EMAIL_SIGNIN" -> 4
                "VERIFY_AND_CHANGE_EMAIL" -> 5
                "REVERT_SECOND_FACTOR_ADDITION" -> 6
                else -> 3
            }
            val operation = this.state
            // Codes 3 and 4, that is unknown or missing actions and EMAIL_SIGNIN, carry no detail
            // object.
            if (operation != 4 && operation != 3) {
                this.connection = when {
                    response.zzg() -> FetchEventDetailJob(response.zzc(), j_2.S0(response.zzb()))
                    response.zzh() -> FetchEventDetailJob(response.zzd(), response.zzc())
                    response.zzf() -> EmailInfo(response.zzc())
                    else -> null
                }
            } else {
                this.connection = null
            }
        } else {
            this.state = 3
            this.connection = null
        }
    }

    @Throws(RemoteException::class)
    fun getInstallReferrer(): ReferrerDetails {
        // Any other state, including a client closed with 3, is rejected before a Bundle is built.
        if (this.state != 2 || this.service == null || this.connection == null) {
            throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        }
        val bundle = Bundle().apply {
            putString("package_name", (target as Context).packageName)
        }
        return try {
            ReferrerDetails((this.service as InstallReferrerServiceStub).getInstallReferrer(bundle))
        } catch (remoteException: RemoteException) {
            e_2.h0("RemoteException getting install referrer information")
            // After a RemoteException, the state drops to 0 and the exception is rethrown, so the
            // caller must call startConnection again.
            this.state = 0
            throw remoteException
        }
    }

    /**
     * For example, with a window of 100 and nothing buffered, 60 bytes go out at once with the
     * finish flag. With 150 bytes, 100 are sent unfinished and the rest is queued in the stream
     * buffer.
     */
    fun sendData(outFinished: Boolean, stream: Stream, source: Buffer, flush: Boolean) {
        val windowBuffer = stream.window()
        val buffered = stream.buffer
        val hasBuffered = buffered.size > 0L
        val dataLength = source.size.toInt()

        // Sends directly only when nothing is already buffered, so new bytes never overtake queued
        // ones.
        if (!hasBuffered && windowBuffer >= dataLength) {
            stream.send(dataLength, source, outFinished)
        } else {
            if (!hasBuffered && windowBuffer > 0)
                stream.send(windowBuffer, source, false)

            buffered.write(source, source.size.toInt())

            // endPending is sticky: once set, a later unfinished write does not clear it.
            stream.endPending = outFinished || stream.endPending
        }

        if (flush) {
            try {
                (service as Sink).flush()
            } catch (e: IOException) {
                // IOException from the flush is rethrown unchecked, and the same applies in the
                // other flush blocks.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * state holds the previous initial window, and the difference is added to every active stream.
     * For example, going from 65535 to 100000 adds 34465 to each stream and returns true, while
     * shrinking returns false.
     */
    fun setInitialWindowSize(size: Int): Boolean {
        if (size < 0) {
            throw IllegalArgumentException(ErrorThrower.concatInt("Invalid initial window size: ", size))
        }

        val diff = size - this.state
        this.state = size

        for (stream in (target as StreamTable).activeStreams()) {
            stream.adjustWindow(diff)
        }
        return diff > 0
    }

    fun startConnection(listener: PlayStoreReferrerHandler) {
        // Listener codes follow from the checks below: 0 means already connected, 3 means
        // connecting or closed, 2 means unavailable or incompatible, 4 means no permission, and 1
        // means blocked.
        if (state == 2 && service != null && connection != null) {
            e_2.g0("Service connection is valid. No need to re-initialize.")
            listener.handleReferrerResponse(0)
            return
        }

        if (state == 1) {
            e_2.h0("Client is already in the process of connecting to the service.")
            listener.handleReferrerResponse(3)
            return
        }

        if (state == 3) {
            e_2.h0("Client was already closed and can't be reused. Please create another instance.")
            listener.handleReferrerResponse(3)
            return
        }

        e_2.g0("Starting install referrer service setup.")
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
        intent.component = ComponentName(
            "com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
        )

        val context = target as Context
        val resolveInfoList = context.packageManager.queryIntentServices(intent, 0)

        // Only the first resolved service is checked, and it must come from com.android.vending
        // and have a class name.
        if (resolveInfoList != null && resolveInfoList.isNotEmpty()) {
            val resolveInfo = resolveInfoList[0]
            val serviceInfo = resolveInfo.serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val className = serviceInfo.name
                if ("com.android.vending" != packageName || className == null) {
                    e_2.h0("Play Store missing or incompatible. Version 8.3.73 or later required.")
                    this.state = 0
                    listener.handleReferrerResponse(2)
                    return
                }

                val isVersionAcceptable = try {
                    val packageInfo = context.packageManager.getPackageInfo("com.android.vending", 128)
                    // Versions below 80837300, or a missing Play Store package, fail the check and
                    // report code 2.
                    packageInfo.versionCode >= 80837300
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                if (!isVersionAcceptable) {
                    e_2.h0("Play Store missing or incompatible. Version 8.3.73 or later required.")
                    state = 0
                    listener.handleReferrerResponse(2)
                    return
                }

                val playStoreIntent = Intent(intent)
                val serviceConnection = ServiceConnectionListener(this, listener)
                // The listener is stored before binding. A successful bind returns without calling
                // the listener in this method.
                connection = serviceConnection

                val isBound = try {
                    context.bindService(playStoreIntent, serviceConnection, 1)
                } catch (e: SecurityException) {
                    e_2.h0("No permission to connect to service.")
                    state = 0
                    listener.handleReferrerResponse(4)
                    return
                }
                if (isBound) {
                    e_2.g0("Service was bonded successfully.")
                    return
                }

                e_2.h0("Connection to service is blocked.")
                state = 0
                listener.handleReferrerResponse(1)
                return
            }
        }

        // Reached when no service resolves or the first match has no serviceInfo.
        state = 0
        e_2.g0("Install Referrer service unavailable on device.")
        listener.handleReferrerResponse(2)
    }

    fun incrementWindow(stream: Stream?, delta: Int) {
        // A null stream means a connection-level update, which is spread over all streams by
        // flushPending.
        if (stream == null) {
            (this.connection as Stream).adjustWindow(delta)
            flushPending()
            return
        }

        stream.adjustWindow(delta)

        val initialWindow = stream.window()
        var written = 0
        var frames = 0
        // Writes at most the stream's window. For example, with a window of 30 and 50 bytes
        // buffered, 30 bytes are sent unfinished and then toWrite becomes 0. With 20 bytes
        // buffered, all 20 are sent with endPending.
        var toWrite = minOf(initialWindow, stream.window())

        while (true) {
            val pending = stream.buffer
            val currentSize = pending.size

            if (currentSize <= 0L || toWrite <= 0) break

            if (toWrite >= currentSize) {
                val chunk = currentSize.toInt()
                written += chunk
                stream.send(chunk, pending, stream.endPending)
            } else {
                written += toWrite
                stream.send(toWrite, pending, false)
            }

            frames++
            toWrite = minOf(initialWindow - written, stream.window())
        }

        // Flushes only when at least one frame was sent.
        if (frames > 0) {
            try {
                (this.service as Sink).flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    // Shares the connection window among streams with buffered data, then writes each stream's share.
    fun flushPending() {
        val table = target as StreamTable
        val streams = table.activeStreams()
        // asList wraps the array, so shuffling reorders streams itself. This varies which streams
        // get the rounded-up shares.
        Collections.shuffle(streams.asList())
        var connectionWindow = (connection as Stream).windowSize
        var activeCount = streams.size

        while (activeCount > 0 && connectionWindow > 0) {
            // The share is rounded up. For example, a window of 10 over 3 streams gives shares of
            // 4, so allotments can be 4, 4 and 2.
            val share = Math.ceil((connectionWindow.toFloat() / activeCount).toDouble()).toInt()
            var kept = 0
            var index = 0

            while (index < activeCount && connectionWindow > 0) {
                val stream = streams[index]
                // A stream can take at most the lesser of its window and its buffered bytes, minus
                // what this pass already allotted it.
                val available = maxOf(0, minOf(stream.windowSize, stream.buffer.size.toInt())) - stream.pendingBytes
                val toSend = minOf(connectionWindow, minOf(available, share))

                if (toSend > 0) {
                    stream.pendingBytes += toSend
                    connectionWindow -= toSend
                }

                // Streams that can still take bytes are compacted to the front for the next round.
                // Rounds end when none remain or the connection window is spent.
                val remaining = maxOf(0, minOf(stream.windowSize, stream.buffer.size.toInt())) - stream.pendingBytes
                if (remaining > 0) {
                    streams[kept++] = stream
                }
                index++
            }
            activeCount = kept
        }

        var frames = 0
        // Sends each stream's allotment using the same chunking as incrementWindow.
        for (stream in table.activeStreams()) {
            val allotted = stream.pendingBytes
            var written = 0
            var toWrite = minOf(allotted, stream.window())

            while (true) {
                val pending = stream.buffer
                val currentSize = pending.size

                if (currentSize <= 0L || toWrite <= 0) break

                if (toWrite >= currentSize) {
                    val chunk = currentSize.toInt()
                    written += chunk
                    stream.send(chunk, pending, stream.endPending)
                } else {
                    written += toWrite
                    stream.send(toWrite, pending, false)
                }

                frames++
                toWrite = minOf(allotted - written, stream.window())
            }

            // Clearing the allotment makes the next call start from zero.
            stream.pendingBytes = 0
        }

        // As in incrementWindow, the socket is flushed only if some frame was written.
        if (frames > 0) {
            try {
                (this.service as Sink).flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }
}
