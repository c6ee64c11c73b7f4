/*
 * Runs one of many deferred actions, chosen by kind, against the object stored in target; the
 * creator must pair each kind with a target of the type that branch casts to, or run throws
 * ClassCastException. Most branches call one listener or static helper, but several carry their
 * own logic: kind 16 runs an index backfill transaction and enqueues a new instance of itself to
 * repeat it, kind 17 runs garbage collection and then asks the collector to schedule again, kind
 * 18 performs a one-time overlay migration, and kinds 21 and 23 exist to throw on whichever thread
 * runs them.
 */
package androidx.camera.core.impl;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;

import local.CollectionResults;
import local.DocumentOverlays;
import local.DocumentStore;
import local.GarbageCollector;
import local.IndexFiller;
import local.LocalDocuments;
import local.LruCollector;
import local.MutationStore;
import local.OverlayStore;
import local.RowConsumer;
import local.SqlPersistence;
import local.StreamCallback;

import store.DialogActionListener;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dalvinor.nornevio.ui.chat.ChatActivity;
import com.dalvinor.nornevio.ui.chat.NewConversationActivity;

import app.remote.OnlineStateTracker;
import remote.RemoteStream;
import remote.StreamPhase;
import remote.StreamTask;

import indexing.ScheduledTask;

import internal.Defaults;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import async.RandomSource;
import async.TaskQueue;
import async.TimerKind;
import auth.UserId;
import app.focus.FocusState;
import focus.ToggleController;
import futures.FutureHandle;
import logging.Logger;
import model.Batch;
import scheduling.WorkScheduler;
import support.Holder;
import sync.Refresher;
import timers.DelayedTask;

import sheets.LoadingViewHolder;

import messaging.LoadInitialCoroutine;
import messaging.StreamState;

import app.ui.adapters.TextPlaceholderAdapter;

import client.FirestoreClient;
import client.OnlineState;

/** Runnable whose action is selected by {@code kind} and applied to {@code target}. */
public final class d implements Runnable {
    /**
     * Selects the branch in run; kind and target are fixed at construction, so an instance repeats
     * the same action each time it runs.
     */
    public final int kind;
    /**
     * Kept as Object so every branch can cast it to what it needs; its real type must match kind.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public d(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 1:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            case 2:
                DeferrableSurfaces.a((FutureHandle) this.target);
                return;
            case 3:
                Futures.d((ScheduledFuture) this.target);
                return;
            case 4:
                ProcessCameraProvider.b((ProcessCameraProvider) this.target);
                return;
            case 5:
                Carousel.a((Carousel) this.target);
                return;
            case 6:
                DefaultSpecialEffectsController.g((ArrayList) this.target);
                return;
            case 7:
                Fragment.e((Fragment) this.target);
                return;
            case 8:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 9:
                InvalidationTracker.a((InvalidationTracker) this.target);
                return;
            case 10: {
                WorkScheduler workScheduler = (WorkScheduler) this.target;
                // Wraps the scheduler in a c_2 of kind 11 and runs it through the event store's
                // runGuarded rather than calling it directly.
                c_2 work = new c_2(workScheduler, 11);
                ((DialogActionListener) workScheduler.eventStore).runGuarded(work);
                return;
            }
            case 12: {
                // Keeps settling the side sheet until the drag helper is done.
                LoadingViewHolder settle = (LoadingViewHolder) this.target;
                // Clears pending first, then either posts another settle step with the same target
                // state while continueSettling reports movement left, or, once settling is over
                // and only if w equals 2, applies the target state through h.
                settle.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settle.behavior;
                ViewDragHelper dragHelper = behavior.x;
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settle.schedule(settle.targetState);
                } else if (behavior.w == 2) {
                    behavior.h(settle.targetState);
                }
                return;
            }
            case 13:
                ((ToggleController) this.target).setActive(true);
                return;
            case 14: {
                FocusState focusState = (FocusState) this.target;
                // Copies the popup's visibility into both the active flag and popupShowing, so the
                // two agree after this runs.
                boolean popupShowing = focusState.textView.isPopupShowing();
                focusState.setActive(popupShowing);
                focusState.popupShowing = popupShowing;
                return;
            }
            case 15:
                ((FirestoreClient) this.target).callback.invoke();
                return;
            case 16: {
                // Runs one backfill pass and schedules the next one.
                Object[] args = new Object[1];
                ScheduledTask scheduledTask = (ScheduledTask) this.target;
                IndexFiller indexFiller = (IndexFiller) scheduledTask.backfiller;
                c_2 backfill = new c_2(indexFiller, 24);
                // The transaction returns the number of documents written, which is boxed into
                // args for the %s log format.
                args[0] = ((Integer) indexFiller.persistence.runTransaction("Backfill Indexes", backfill)).intValue();
                Logger.log(1, "IndexBackfiller", "Documents written: %s", args);
                long delay = IndexFiller.scheduleDelay;
                // The new instance is kind 16 again with the same task, so each pass enqueues the
                // following one after IndexFiller.scheduleDelay; its handle replaces pendingTask.
                scheduledTask.pendingTask = ((TaskQueue) scheduledTask.queue).enqueueAfterDelay(TimerKind.INDEX_BACKFILL, delay, new d(scheduledTask, 16));
                return;
            }
            case 17: {
                GarbageCollector garbageCollector = (GarbageCollector) this.target;
                DocumentStore documentStore = (DocumentStore) garbageCollector.localStore;
                LruCollector collector = (LruCollector) garbageCollector.collector;
                androidx.camera.camera2.interop.e_2 collect = new androidx.camera.camera2.interop.e_2(7, documentStore, collector);
                // Collection runs inside a named transaction through an e_2 of kind 7 over the
                // store and collector; hasRun is set before schedule() queues the next round.
                CollectionResults results = (CollectionResults) documentStore.persistence.runTransaction("Collect garbage", collect);
                garbageCollector.hasRun = true;
                garbageCollector.schedule();
                return;
            }
            case 18: {
                // Rebuilds document overlays for every user once, then removes the migration marker.
                Holder migration = (Holder) this.target;
                // One-element array so the row callback can report back; found[0] is read
                // afterwards and unboxed.
                Boolean[] found = {Boolean.FALSE};
                ((SqlPersistence) migration.value).query("SELECT migration_name FROM data_migrations").forEachRow(new RowConsumer(found, 3));
                // Proceeds only if found[0] was set to true while reading data_migrations;
                // otherwise nothing is changed.
                if (found[0]) {
                    HashSet<String> uids = new HashSet<>();
                    ((SqlPersistence) migration.value).query("SELECT DISTINCT uid FROM mutation_queues").forEachRow(new RowConsumer(uids, 4));
                    LocalDocuments documents = ((SqlPersistence) migration.value).documents;
                    for (String uid : uids) {
                        UserId user = new UserId(uid);
                        SqlPersistence persistence = (SqlPersistence) migration.value;
                        MutationStore mutations = persistence.getMutationStore(user, persistence.getIndexManager(user));
                        Set keys = new HashSet<>();
                        // Unions the keys of every mutation batch for the user, so a document
                        // touched by several batches is recalculated once.
                        for (Batch batch : (ArrayList<Batch>) ((com.google.android.material.datepicker.d) mutations).j()) {
                            keys.addAll(batch.getKeys());
                        }
                        OverlayStore overlays = ((SqlPersistence) migration.value).getOverlayStore(user);
                        // Recalculates overlays only for documents the user's batches touch, using
                        // that user's mutation, overlay and index stores.
                        new DocumentOverlays(documents, mutations, overlays, ((SqlPersistence) migration.value).getIndexManager(user)).recalculate(documents.getDocuments(keys));
                    }
                    SqlPersistence persistence = (SqlPersistence) migration.value;
                    int defaults = Defaults.value;
                    // The marker row is deleted only after every user is processed, so an
                    // exception part way through leaves it in place.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                }
                return;
            }
            case 19: {
                Object[] args = new Object[1];
                RemoteStream stream = (RemoteStream) ((StreamCallback) this.target).stream;
                String simpleName = stream.getClass().getSimpleName();
                // The identity hash tells stream instances apart in the log; %x prints it in hex,
                // so 255 appears as ff.
                args[0] = System.identityHashCode(stream);
                Logger.log(1, simpleName, "(%x) Stream is open", args);
                // Marks the stream open and resets its backoff now that the open has succeeded.
                stream.state = StreamPhase.Open;
                stream.backoff.reset();
                // Starts the idle timer only if none is pending, so repeated open callbacks don't
                // stack timers; it runs a StreamTask of kind 1 after RemoteStream.idleTimeout.
                if (stream.idleTimer == null) {
                    StreamTask idleTask = new StreamTask(stream, 1);
                    long timeout = RemoteStream.idleTimeout;
                    stream.idleTimer = stream.queue.enqueueAfterDelay(stream.timerKind, timeout, idleTask);
                }
                return;
            }
            case 20: {
                OnlineStateTracker tracker = (OnlineStateTracker) this.target;
                // Clears timeoutTask first because this timer has now fired.
                tracker.timeoutTask = null;
                com.bumptech.glide.d.p(tracker.state == OnlineState.UNKNOWN,
                        "Timer should be canceled if we transitioned to a different state.");
                tracker.warn(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n",
                        Integer.valueOf(10)));
                // Switches to OFFLINE after logging a warning that reports the 10-second wait.
                tracker.setState(OnlineState.OFFLINE);
                return;
            }
            case 21: {
                Throwable cause = (Throwable) this.target;
                // Exists to throw on the thread that runs it: an OutOfMemoryError is rethrown as a
                // new OutOfMemoryError with the original as cause, and anything else is wrapped in
                // a RuntimeException.
                if (cause instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (24.6.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(cause);
                    throw error;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (24.6.0).", cause);
            }
            case 22: {
                DelayedTask delayedTask = (DelayedTask) this.target;
                ((TaskQueue) delayedTask.queue).checkThread();
                if ((ScheduledFuture) delayedTask.future != null) {
                    delayedTask.clear();
                    ((Runnable) delayedTask.action).run();
                }
                return;
            }
            case 23: {
                RuntimeException exception = (RuntimeException) this.target;
                SecureRandom random = RandomSource.random;
                // Rethrows the stored exception unchanged on the running thread.
                throw exception;
            }
            case 24: {
                Refresher refresher = (Refresher) this.target;
                Object lock = Refresher.lock;
                refresher.refresh(false);
                return;
            }
            case 25: {
                // Persists the queued items as one separator-joined string.
                StreamState queue = (StreamState) this.target;
                // Holds the deque's monitor while iterating so code locking the same deque cannot
                // change it during the loop.
                synchronized ((ArrayDeque) queue.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                    String key = (String) queue.key;
                    StringBuilder builder = new StringBuilder();
                    // Every item is followed by the separator, the last one included: items a and
                    // b with separator ; are stored as "a;b;", and an empty queue stores an empty
                    // string.
                    for (String item : (ArrayDeque<String>) queue.items) {
                        builder.append(item);
                        builder.append((String) queue.separator);
                    }
                    // commit() writes synchronously, and does so while the lock is still held.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
            case 26: {
                LoadInitialCoroutine request = (LoadInitialCoroutine) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                // Completes the task with null even though the intent was not finished, so
                // whatever waits on it can go on; trySetResult does nothing if the task is already
                // complete.
                request.completion.trySetResult(null);
                return;
            }
            case 27: {
                ChatActivity chatActivity = (ChatActivity) this.target;
                int stableValue = ChatActivity.stableValue;
                RecyclerView messageList = chatActivity.binding().messageList;
                RecyclerView.Adapter adapter = chatActivity.binding().messageList.getAdapter();
                // Scrolls to the last message; with an empty adapter the position passed is -1.
                messageList.scrollToPosition(adapter.getItemCount() - 1);
                return;
            }
            default: {
                NewConversationActivity conversationActivity = (NewConversationActivity) this.target;
                int stableValue = NewConversationActivity.stableValue;
                // Loads conversations only while the list has no adapter or still shows the
                // placeholder, so a list already filled with real data is not fetched again.
                if (conversationActivity.viewBinding().conversationList.getAdapter() == null
                        || conversationActivity.viewBinding().conversationList.getAdapter() instanceof TextPlaceholderAdapter) {
                    Log.i("getConversations", "getConversations");
                    conversationActivity.viewModel().getConversations(conversationActivity);
                }
                return;
            }
        }
    }
}
