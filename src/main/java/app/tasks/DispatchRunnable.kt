/*
 * Runs one of many unrelated small jobs chosen by an integer kind, reading target and payload as
 * whatever types that kind expects. A mismatched pairing fails with a ClassCastException only when
 * run is called. Three constructors fill the same three fields: two take them in different orders,
 * and one fixes kind 2 and requires a non-empty string payload. Most kinds make a single call and
 * return. Kind 16 keeps draining queued runnables from a dispatcher and may resubmit itself, and
 * kind 13 runs an ejection pass over a set of trackers.
 */
package app.tasks

import android.os.Process
import android.os.StrictMode
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException
import com.google.firebase.database.tubesock.WebSocketException
import java.io.EOFException
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run; any value outside 0..16 falls to the final else branch.
     */
    val kind: Int
    val target: Any?
    var payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes kind 2. checkNotEmpty rejects an empty string here, at construction, rather than when
     * run executes.
     */
    constructor(auth: k3.e_2, payload: String) {
        kind = 2
        target = auth
        this.payload = Preconditions.checkNotEmpty(payload)
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Priority 10 is the Android background level, lower than the default of 0. It is
                // set before the payload runs and stays in effect for this thread afterwards.
                Process.setThreadPriority(10)
                (payload as Runnable).run()
                return
            }
            16 -> {
                // Counts the tasks run in this turn. payload is replaced by each next task, so the
                // same object carries the queue.
                var i = 0
                val dispatcher = this.target as ne.g_2
                do {
                    try {
                        (payload as Runnable).run()
                    } catch (th: Throwable) {
                        // A task that throws is reported to ze.l_2.r and does not stop the loop.
                        ze.l_2.r(nb.i_2.a, th)
                    }
                    // An empty queue ends the job without resubmitting it.
                    val next = dispatcher.v() ?: return
                    this.payload = next
                    i++
                } while (i < 16 || !dispatcher.a.isDispatchNeeded(dispatcher))
                dispatcher.a.dispatch(dispatcher, this)
                return
            }
            1 -> {
                val threadFactory = this.target as a0.b_2
                // When d is set, penaltyDeath makes any network access on this thread kill the
                // process; the policy is applied before the payload runs.
                if (threadFactory.d) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build()
                    )
                }
                try {
                    (payload as Runnable).run()
                } catch (th2: Throwable) {
                    // Throwables from the payload go to c.t instead of escaping the thread.
                    threadFactory.c.t(th2)
                }
                return
            }
            // Kinds 15 and 14 both call g on an ie.h_2, with target and payload in swapped roles.
            15 -> {
                (this.payload as ie.h_2).g(this.target as je.d)
                return
            }
            14 -> {
                (this.target as ie.h_2).g(this.payload as ie.u_2)
                return
            }
            13 -> {
                val detector = this.target as bb.o_2
                // The time read from f is stored on the detector and used as now for every
                // ejection and release check below.
                detector.i = (detector.f as m0.a_2).y()
                for (tracker in detector.c.a.values as Collection<bb.g_2>) {
                    // G runs on c, then b and c swap. The object G just handled becomes b, and the
                    // old b becomes c, which the rate checks below read.
                    tracker.c.G()
                    val previous = tracker.b
                    tracker.b = tracker.c
                    tracker.c = previous
                }
                val config = this.payload as bb.k_2
                // At most two strategies are added: the index-1 one when e is set and the index-0
                // one when f is set.
                val algorithms = ArrayList<bb.n_2>(4)
                if (config.e != null) {
                    algorithms.add(bb.i_2(config, 1))
                }
                if (config.f != null) {
                    algorithms.add(bb.i_2(config, 0))
                }
                for (algorithm in algorithms) {
                    val trackers = detector.c
                    val now: Long = detector.i
                    val ejector = algorithm as bb.i_2
                    val ejectorConfig = ejector.b
                    when (ejector.a) {
                        0 -> {
                            // Branch a == 0 uses config f. A tracker with at least d calls by c()
                            // is ejected when its c.b count divided by c() exceeds a percent.
                            val candidates = bb.o_2.h(trackers, ejectorConfig.f.d) as ArrayList<bb.g_2>
                            val ejection = ejectorConfig.f
                            // Nothing happens unless at least c candidates exist.
                            if (candidates.size >= ejection.c && candidates.size != 0) {
                                for (tracker in candidates) {
                                    // Stops ejecting once trackers.b() reaches the cap
                                    // ejectorConfig.d.
                                    if (trackers.b() >= ejectorConfig.d) {
                                        break
                                    }
                                    if (tracker.c() < ejection.d) {
                                        continue
                                    }
                                    // Example: a = 85 gives 0.85, so a tracker with 9 of 10
                                    // counted is above the threshold and is ejected with
                                    // probability b percent.
                                    val threshold = ejection.a / 100.0
                                    // nextInt(100) returns 0..99, so b = 100 always passes and b =
                                    // 0 never does.
                                    if ((tracker.c.b as AtomicLong).get().toDouble() / tracker.c() > threshold
                                        && Random().nextInt(100) < ejection.b
                                    ) {
                                        tracker.b(now)
                                    }
                                }
                            }
                        }
                        else -> {
                            // The other branch uses config e. It compares each tracker's c.c count
                            // divided by c() with the candidates' mean minus a multiple of their
                            // population standard deviation.
                            val candidates = bb.o_2.h(trackers, ejectorConfig.e.d) as ArrayList<bb.g_2>
                            val ejection = ejectorConfig.e
                            if (candidates.size >= ejection.c && candidates.size != 0) {
                                val rates = ArrayList<Double>()
                                for (tracker in candidates) {
                                    rates.add((tracker.c.c as AtomicLong).get().toDouble() / tracker.c())
                                }
                                var sum = 0.0
                                for (rate in rates) {
                                    sum = rate + sum
                                }
                                // Example: rates 0.9, 0.9 and 0.6 give a mean of 0.8, a variance
                                // of 0.06/3 = 0.02 and a deviation of about 0.141. With a = 1900
                                // the factor is 1.9, so the threshold is near 0.531 and 0.6 is not
                                // ejected.
                                val mean = sum / rates.size
                                var squares = 0.0
                                for (rate in rates) {
                                    val deviation = rate - mean
                                    squares = deviation * deviation + squares
                                }
                                // Mean minus the standard deviation scaled by the configured factor
                                val threshold = mean - sqrt(squares / rates.size) * (ejection.a / 1000.0f)
                                for (tracker in candidates) {
                                    if (trackers.b() >= ejectorConfig.d) {
                                        break
                                    }
                                    if ((tracker.c.c as AtomicLong).get().toDouble() / tracker.c() < threshold
                                        && Random().nextInt(100) < ejection.b
                                    ) {
                                        tracker.b(now)
                                    }
                                }
                            }
                        }
                    }
                }
                val detectionTime = detector.i
                for (tracker in detector.c.a.values as Collection<bb.g_2>) {
                    // A tracker for which d() is false has e lowered by one, never going below
                    // zero.
                    if (!tracker.d()) {
                        var multiplier = tracker.e
                        if (multiplier == 0) {
                            multiplier = 0
                        } else {
                            multiplier--
                        }
                        tracker.e = multiplier
                    }
                    // For a tracker where d() holds, tracker.e() runs once now passes ejectedAt
                    // plus a.b times e, with that delay capped at the larger of a.b and a.c.
                    // Example: a.b 30000, a.c 300000, e 3 and d 1000 fire once now exceeds 91000.
                    if (tracker.d()) {
                        val now: Long = detectionTime
                        val maxEjection = max(tracker.a.b.toLong(), tracker.a.c.toLong())
                        val ejectedAt = tracker.d
                        if (now > min(tracker.a.b.toLong() * tracker.e, maxEjection) + ejectedAt) {
                            tracker.e()
                        }
                    }
                }
                return
            }
            12 -> {
                val state = (this.payload as ua.l_2)
                val current = state.a
                // Doubles the value; if 2*current overflows to a smaller number, max keeps current
                // instead. Example: 5 becomes 10.
                val increased = max(2L * current, current)
                val backoff = state.b
                // The value is replaced, and the warning logged, only if backoff.b still equals
                // the value this job read; a concurrent change turns this into a no-op.
                if (backoff.b.compareAndSet(current, increased)) {
                    // java.util.logging fills {0} and {1} from the array: backoff.a and the new
                    // value.
                    ua.m_2.c.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>(backoff.a, java.lang.Long.valueOf(increased))
                    )
                }
                return
            }
            // Unregisters the receiver held in payload through q on the target.
            11 -> {
                (this.target as ta.a_2).q.unregisterReceiver(this.payload as f5.f_2)
                return
            }
            // Unregisters the callback held in payload through r on the target.
            10 -> {
                (this.target as ta.a_2).r.unregisterNetworkCallback(this.payload as com.bumptech.glide.manager.r_2)
                return
            }
            9 -> {
                // Events are raised in list order; an empty list does nothing.
                for (event in this.payload as ArrayList<j4.d>) {
                    val sink = this.target as k3.i_2
                    // The log message is built only when c() reports that logging is enabled.
                    if ((sink.b as l4.a_2).c()) {
                        (sink.b as l4.a_2).a("Raising " + event.toString(), null)
                    }
                    event.a()
                }
                return
            }
            // h on the target is cleared before the payload runs, so any value the payload stores
            // there during run is kept.
            8 -> {
                (this.target as e4.a_2).h = null
                (this.payload as Runnable).run()
                return
            }
            7 -> {
                val ws = this.payload as WebSocketException
                val cause = ws.cause
                val connection = (this.target as k3.i_2).b as d4.y_2
                // EOF is logged as a plain message, and any other cause is logged with the
                // exception attached. Both paths then call d4.y_2.a on the connection.
                if (cause != null && ws.cause is EOFException) {
                    connection.j.a("WebSocket reached EOF.", null)
                } else {
                    connection.j.a("WebSocket error.", ws)
                }
                d4.y_2.a(connection)
                return
            }
            6 -> {
                val connection = ((this.target as k3.i_2).b) as d4.y_2
                val s = this.payload as String
                // Nothing happens once c is set on the connection.
                if (!connection.c) {
                    connection.e()
                    // When e is non-null, the text goes whole to b; otherwise it is first tried as
                    // a number.
                    if (connection.e != null) {
                        connection.b(s)
                    } else {
                        var unparsed: String? = null
                        try {
                            // Text of up to six characters is tried as a number: "3" calls d(3)
                            // and forwards nothing, while "0" or "-5" are dropped. Longer text, or
                            // text that fails to parse such as "hello", calls d(1) and is
                            // forwarded to b.
                            if (s.length <= 6) {
                                val parseInt = Integer.parseInt(s)
                                if (parseInt > 0) {
                                    connection.d(parseInt)
                                }
                            } else {
                                connection.d(1)
                                unparsed = s
                            }
                        } catch (e: NumberFormatException) {
                            connection.d(1)
                            unparsed = s
                        }
                        if (unparsed != null) {
                            connection.b(unparsed)
                        }
                    }
                }
                return
            }
            // Passes the target and payload to the static r3.n_2.a.
            5 -> {
                r3.n_2.a(this.target as r3.n_2, this.payload as b1.i_2)
                return
            }
            4 -> {
                val tokenResult = this.target
                // The list is a CopyOnWriteArrayList, so the loop walks a snapshot, and listeners
                // added during it are not called. Each listener receives target as an n5.b_2.
                for (listener in (this.payload as FirebaseAuth).c as CopyOnWriteArrayList<k3.a_2>) {
                    listener.a(tokenResult as n5.b_2)
                }
                val it2 = (this.payload as FirebaseAuth).b.iterator()
                while (it2.hasNext()) {
                    ac.x_2.z(it2.next())
                    throw NullPointerException()
                }
                return
            }
            // Passes the exception in target to the payload's onVerificationFailed.
            3 -> {
                (this.payload as j3.s_2).onVerificationFailed(this.target as FirebaseAuthMissingActivityForRecaptchaException)
                return
            }
            2 -> {
                // The payload string, checked non-empty by the kind 2 constructor, goes through
                // a3.h_2.f to select the FirebaseAuth instance.
                val firebaseAuth = FirebaseAuth.getInstance(
                    a3.h_2.f(
                        this.payload as String
                    )
                )
                // b(true) is called only when f is set; otherwise the job ends without doing
                // anything.
                if (firebaseAuth.f != null) {
                    val task = firebaseAuth.b(true)
                    k3.e_2.f.v("Token refreshing started")
                    // Failures are handled by l.a_2, built with this job and 21; no success
                    // listener is attached here.
                    task.addOnFailureListener(l.a_2(this, 21))
                }
                return
            }
            else -> {
                // Any kind not handled above, such as 17, lands here. The payload is resumed
                // through resumeWith with the value ze.l_2.e builds from the exception in target.
                a3.b_2.C(
                    this.payload as nb.d
                ).resumeWith(ze.l_2.e(this.target as Exception))
                return
            }
        }
    }

    /**
     * Fills the same fields as the first constructor but in a different parameter order, so
     * positional calls must match the order used here.
     */
    constructor(payload: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }
}
