/*
 * Packages one of fourteen deferred actions as a Runnable, picked by the selector passed last to
 * the constructor. Up to three captured objects b, c and d are cast to what that action needs.
 * Several cases delegate to static helpers of camera processing and Room classes. Others run
 * inline: settling a TaskCompletionSource from a Callable's task, delivering a listener event
 * unless muted, and writing a mutation batch locally while registering its source under the batch
 * id. The rest allocate a listen target id, handle an Intent, call a JavaScript function in a
 * WebView, or forward a response or failure to a target.
 */
package androidx.camera.core.processing;

import android.content.Intent;
import android.webkit.WebView;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;

import b5.g_2;
import b5.z0_2;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;

import app.firestore.serializer.h_2;

import f4.l_2;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import kb.r_2;

import app.tasks.y_2;
import app.tasks.z_2;

import app.firebase.e_2;

import coroutines.q0_2;

import z4.c0_2;
import z4.d0_2;
import z4.p_2;

public final class a_2 implements Runnable {
    // Selects which captured call run() performs.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Objects map in order to b, c and d; the selector comes last, unlike the other classes here.
     */
    public a_2(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.j((DefaultSurfaceProcessor) this.b, (Runnable) this.c, (Runnable) this.d);
                return;
            case 1:
                InternalImageProcessor.a((InternalImageProcessor) this.b, (ImageProcessor.Request) this.c, (CallbackToFutureAdapter.Completer) this.d);
                return;
            case 2:
                SurfaceProcessorNode.b((SurfaceProcessorNode) this.b, (SurfaceEdge) this.c, (Map.Entry) this.d);
                return;
            case 3:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            case 4:
                QueryInterceptorDatabase.m((QueryInterceptorDatabase) this.b, (String) this.c, (List) this.d);
                return;
            case 5: {
                Callable callable = (Callable) this.b;
                Executor executor = (Executor) this.c;
                TaskCompletionSource source = (TaskCompletionSource) this.d;
                ExecutorService executorService = z_2.a;
                // The task returned by the callable is continued on the given executor with a y_2
                // built around source.
                try {
                    ((Task) callable.call()).continueWith(executor, new y_2(1, source));
                } catch (Exception e) {
                    // If the callable throws before yielding a task, source takes the exception,
                    // so waiters on its task see the failure instead of no result.
                    source.setException(e);
                }
                return;
            }
            case 6: {
                z4.c_2 listener = (z4.c_2) this.b;
                Object value = this.c;
                FirebaseFirestoreException error = (FirebaseFirestoreException) this.d;
                // Events are only delivered while the listener is not muted.
                if (!listener.c) {
                    listener.b.a(value, error);
                }
                return;
            }
            case 7: {
                p_2 client = (p_2) this.b;
                List mutations = (List) this.c;
                TaskCompletionSource source = (TaskCompletionSource) this.d;
                c0_2 syncEngine = client.h;
                syncEngine.a("writeMutations");
                b5.j_2 localStore = syncEngine.a;
                a3.j_2 timestamp = new a3.j_2(new Date());
                // Collects the key of each mutation; duplicate keys collapse into one set entry.
                HashSet keys = new HashSet<>();
                for (h_2 mutation : (List<h_2>) mutations) {
                    keys.add(mutation.a);
                }
                c1.h_2 write = new c1.h_2(localStore, keys, mutations, timestamp);
                // The whole write runs through localStore.a.Y under a label, and the returned g_2
                // carries the new batch id in a.
                g_2 result = (g_2) localStore.a.Y("Locally write mutations", write);
                int batchId = result.a;
                HashMap callbacksByUser = syncEngine.y;
                Map callbacks = (Map) callbacksByUser.get(syncEngine.B);
                // The per-user callback map is created on the first write for the user keyed by
                // syncEngine.B, then reused.
                if (callbacks == null) {
                    callbacks = new HashMap<>();
                    callbacksByUser.put(syncEngine.B, callbacks);
                }
                // The caller's source is filed under the batch id in that user's map.
                callbacks.put(batchId, source);
                syncEngine.b(result.b, null);
                syncEngine.b.b();
                return;
            }
            case 8: {
                b5.j_2 localStore = (b5.j_2) this.b;
                h0.a_2 holder = (h0.a_2) this.c;
                d0_2 target = (d0_2) this.d;
                y3.a_2 idGenerator = localStore.l;
                // Ids advance by 2, so a generator at 4 hands out 4 and next yields 6, keeping the
                // parity of its start value.
                int targetId = idGenerator.a;
                idGenerator.a = targetId + 2;
                holder.a = targetId;
                // The target data pairs the query with the new id and the value from
                // localStore.a.A().j(), marked with the LISTEN purpose.
                z0_2 targetData = new z0_2(target, targetId, localStore.a.A().j(), b5.c0_2.LISTEN);
                holder.b = targetData;
                localStore.i.h(targetData);
                return;
            }
            case 9: {
                p5.h_2 service = (p5.h_2) this.b;
                Intent intent = (Intent) this.c;
                TaskCompletionSource source = (TaskCompletionSource) this.d;
                int flags = p5.h_2.u;
                try {
                    service.b(intent);
                } finally {
                    // The finally completes source with null even when service.b throws, while the
                    // exception still propagates out of run().
                    source.setResult(null);
                }
                return;
            }
            case 10: {
                BiConsumer listener = (BiConsumer) this.b;
                String key = (String) this.c;
                e_2 container = (e_2) this.d;
                Pattern pattern = t5.i_2.e;
                listener.accept(key, container);
                return;
            }
            case 11: {
                WebView webView = (WebView) this.b;
                String function = (String) this.c;
                List stringArgs = (List) this.d;
                // Builds "javascript:" + function + "(" + what r_2.u0 returns for the list with a
                // "," separator + ")", so the arguments enter the script as given.
                webView.loadUrl("javascript:" + function + "(" + r_2.u0((Iterable) stringArgs, ",", null, null, null, 62) + ")");
                return;
            }
            case 12: {
                l_2 callback = (l_2) this.b;
                xf.f_2 target = (xf.f_2) this.c;
                q0_2 response = (q0_2) this.d;
                xf.m_2 call = (xf.m_2) callback.c;
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived reports an IOException with message "Canceled" instead.
                if (call.b.isCanceled()) {
                    target.onFailure(call, new IOException("Canceled"));
                } else {
                    target.onResponse(call, response);
                }
                return;
            }
            // Every selector above 12 forwards the captured Throwable to the target as a failure
            // of the callback's call.
            default: {
                l_2 callback = (l_2) this.b;
                xf.f_2 target = (xf.f_2) this.c;
                Throwable failure = (Throwable) this.d;
                target.onFailure((xf.m_2) callback.c, failure);
                return;
            }
        }
    }
}
