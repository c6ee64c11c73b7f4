/*
 * Serves two roles with the same four fields: as a CallbackToFutureAdapter resolver it passes
 * owner, executor, the awaitThread flag and the surfaces collection to DeferrableSurfaces.b, and
 * as a failure callback it reads owner as PendingWork, executor as a TaskCompletionSource and
 * surfaces as a TaskResult. The callback fails the task on a non-null exception; otherwise it
 * completes it with the stored result, first starting a worker thread and waiting up to two
 * seconds for it when awaitThread is set.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import callbacks.Buffer;
import futures.FutureHandle;
import app.tasks.DefaultExecutors;
import tasks.TaskResult;
import work.PendingWork;

public final class f_2 implements CallbackToFutureAdapter.Resolver, Buffer {
    /**
     * Forwarded unchanged by attachCompleter; in onFailure it decides between completing at once
     * and waiting for a helper thread.
     */
    public final boolean awaitThread;
    public final Object executor;
    public final Object owner;
    public final Object surfaces;

    public f_2(boolean awaitThread, Object owner, Object executor, Object surfaces) {
        this.owner = owner;
        this.executor = executor;
        this.awaitThread = awaitThread;
        this.surfaces = surfaces;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DeferrableSurfaces.b((FutureHandle) this.owner, (Executor) this.executor, this.awaitThread, (Collection) this.surfaces, completer);
    }

    @Override // callbacks.Buffer
    public final void onFailure(Exception exc) {
        PendingWork pendingWork = (PendingWork) this.owner;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.executor;
        TaskResult taskResult = (TaskResult) this.surfaces;
        if (exc != null) {
            taskCompletionSource.trySetException(exc);
        } else if (this.awaitThread) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // The new thread receives the pending work and the latch that ends the wait below.
            new Thread(new androidx.browser.trusted.c_2(19, pendingWork, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = DefaultExecutors.sharedExecutor;
            // Waits up to two seconds for the worker, without giving up on interruption.
            boolean interrupted = false;
            try {
                // Keeps a deadline so an interruption does not restart the full wait: interrupted
                // 0.5 s in, the next await gets about 1.5 s.
                long nanos = timeUnit.toNanos(2L);
                long nanoTime = System.nanoTime() + nanos;
                while (true) {
                    try {
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException unused) {
                        interrupted = true;
                        nanos = nanoTime - System.nanoTime();
                    }
                }
            } finally {
                // Restores the interrupt flag cleared by the caught exception so callers still see
                // it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Reached whether the latch counted down or the two seconds ran out, so the task is
            // completed either way.
            taskCompletionSource.trySetResult(taskResult);
        } else {
            taskCompletionSource.trySetResult(taskResult);
        }
    }
}
