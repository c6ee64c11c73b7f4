/*
 * Wraps nineteen unrelated deferred actions in a single Runnable. The constructor stores an
 * integer selector and two untyped objects, and run() switches on the selector, casts both objects
 * to the types that branch expects, and performs the action. The branches restart remote streams
 * on a reachability change, complete TaskCompletionSource tasks from a computation, run a runnable
 * and then release a semaphore or stamp a time first, update chat and photo screens, and pass
 * player events to every listener of a YouTube web view. No state is shared between branches; each
 * reads only its own payload and extra.
 */
package app.remote;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.ConversationEntity;
import com.dalvinor.nornevio.ui.chat.ChatActivity;
import com.dalvinor.nornevio.ui.chat.ConversationActivity;
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity;
import com.dalvinor.nornevio.utils.scannerQR.ScannerQrHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.adapters.TextPlaceholderAdapter;
import app.comment.ChildCommentInsert;
import app.comment.CommentPosted;
import core.OnlineState;
import listeners.YouTubePlayerListener;
import logging.MessagingLogger;
import messaging.IntentHandler;
import messaging.ResultProvider;
import player.PlaybackQuality;
import player.PlaybackRate;
import player.PlayerError;
import player.PlayerState;
import player.YouTubePlayer;
import player.YouTubePlayerListenerHolder;
import rpc.Logger;
import runtime.RuntimeChecks;
import scheduling.ReleasingRunner;
import scheduling.SemaphoreGuard;
import scheduling.TimestampedRunner;
import util.ErrorThrower;
import youtube.YouTubeWebView;

/**
 * Runs one of several deferred actions, selected by {@code type}, on the given payload and extra.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 1 to 18 have their own case, and every other value,
     * including 0 and negatives, runs the player-error default.
     */
    public final int type;
    /**
     * Main argument of the chosen branch, cast in run() to that branch's type. A mismatch raises
     * ClassCastException when run() executes, not at construction.
     */
    public final Object payload;
    /**
     * Second argument, usually the value or callback the branch applies to the payload, cast the
     * same way as payload.
     */
    public final Object extra;

    /**
     * Only stores the three values; the selector and the argument types are first checked when
     * run() executes.
     */
    public DispatchRunnable(int type, Object payload, Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (type) {
            case 1: {
                RemoteStore remoteStore = (RemoteStore) payload;
                ReachabilityState reachabilityState = (ReachabilityState) extra;
                // Dereferences the store, so a null payload fails with NullPointerException before
                // any state is read.
                remoteStore.getClass();
                boolean isReachable = reachabilityState.equals(ReachabilityState.REACHABLE);
                OnlineStateTracker onlineStateTracker = remoteStore.onlineStateTracker;
                // Nothing to do when the new reachability already matches the tracked state, that
                // is reachable while ONLINE or unreachable while OFFLINE. For example, REACHABLE
                // while the tracker is OFFLINE passes on to the restart check.
                if ((isReachable && onlineStateTracker.state.equals(OnlineState.ONLINE)) || (reachabilityState.equals(ReachabilityState.UNREACHABLE) && onlineStateTracker.state.equals(OnlineState.OFFLINE))) {
                    return;
                }
                // Streams are restarted only once the store has started; before that, the change
                // is dropped without logging.
                if (remoteStore.started) {
                    Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.restartStreams();
                    return;
                }
                return;
            }
            case 2: {
                AtomicReference reference = (AtomicReference) payload;
                ErrorRelay relay = ErrorRelay.instance;
                // The value held in the reference is read when the runnable executes, not when it
                // was built, and is handed to ErrorThrower.throwError.
                ErrorThrower.throwError(reference.get());
                return;
            }
            case 3: {
                // Runs the callable on the executing thread and completes the task with its return
                // value.
                try {
                    ((TaskCompletionSource) payload).setResult(((Callable) extra).call());
                    return;
                } catch (Exception e) {
                    ((TaskCompletionSource) payload).setException(e);
                    // After failing the task, the exception is also rethrown wrapped in
                    // RuntimeException, so it escapes run() and reaches the executing thread.
                    // Cases 8 and 9 only fail their task.
                    throw new RuntimeException(e);
                }
            }
            case 4: {
                SemaphoreGuard semaphoreGuard = (SemaphoreGuard) payload;
                Runnable runnable = (Runnable) extra;
                semaphoreGuard.getClass();
                // The permit is released only after the runnable returns, so a thread waiting on
                // this semaphore proceeds once the work has finished.
                runnable.run();
                semaphoreGuard.semaphore.release();
                return;
            }
            case 5: {
                TimestampedRunner timestampedRunner = (TimestampedRunner) payload;
                Runnable runnable = (Runnable) extra;
                timestampedRunner.getClass();
                // Records epoch milliseconds before the work runs, so the stamp marks when
                // execution began, not when it ended.
                timestampedRunner.timestamp = new Date().getTime();
                runnable.run();
                return;
            }
            case 6: {
                ReleasingRunner releasingRunner = (ReleasingRunner) payload;
                Runnable runnable = (Runnable) extra;
                releasingRunner.getClass();
                // Same order as case 4: the runnable runs first, then the permit is released.
                runnable.run();
                releasingRunner.semaphore.release();
                return;
            }
            case 7: {
                IntentHandler intentHandler = (IntentHandler) payload;
                Intent intent = (Intent) extra;
                intentHandler.getClass();
                // Dispatches through the static IntentHandler.handle; the instance is only
                // dereferenced, so a null handler still fails before handling.
                IntentHandler.handle(intent);
                return;
            }
            case 8: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                MessagingLogger messagingLogger = FirebaseMessaging.l;
                firebaseMessaging.getClass();
                try {
                    // The task gets the return value of a(); an exception fails the task and is
                    // not rethrown, so run() returns normally.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            }
            case 9: {
                ResultProvider resultProvider = (ResultProvider) payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                resultProvider.getClass();
                try {
                    // Same pattern as case 8 with compute(): success sets the result, and any
                    // Exception becomes the task's failure without leaving run().
                    taskCompletionSource.setResult(resultProvider.compute());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            }
            case 10: {
                ChatActivity chatActivity = (ChatActivity) payload;
                String text = (String) extra;
                int mode = ChatActivity.defaultMode;
                RuntimeChecks.checkNotNullParameter(chatActivity, "this$0");
                RuntimeChecks.checkNotNullParameter(text, "$this_apply");
                // A finishing activity is skipped, so the title view of a closing screen is not
                // touched.
                if (chatActivity.isFinishing()) {
                    return;
                }
                chatActivity.getBinding().titleText.setText(text);
                return;
            }
            case 11: {
                ConversationActivity conversationActivity = (ConversationActivity) payload;
                ConversationEntity conversationEntity = (ConversationEntity) extra;
                RuntimeChecks.checkNotNullParameter(conversationActivity, "this$0");
                RuntimeChecks.checkNotNullParameter(conversationEntity, "$it");
                int mode = ConversationActivity.defaultMode;
                // The conversation is published as a one-item Success list only while the list has
                // no adapter or just the text placeholder. Once a real adapter is attached, this
                // update is ignored.
                if (conversationActivity.getBinding().recyclerView.getAdapter() == null || (conversationActivity.getBinding().recyclerView.getAdapter() instanceof TextPlaceholderAdapter)) {
                    ConversationActivity.publish(conversationActivity, new Resource.Success(RuntimeChecks.asList(new ConversationEntity[]{conversationEntity})));
                    return;
                }
                return;
            }
            case 12: {
                PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) payload;
                ChildCommentInsert childCommentInsert = (ChildCommentInsert) extra;
                boolean flag = PhotoDetailActivity.isFlagged;
                RuntimeChecks.checkNotNullParameter(photoDetailActivity, "this$0");
                RuntimeChecks.checkNotNullParameter(childCommentInsert, "$childCommentInsert");
                // Scrolls one row past the insert position; for example, a child insert at
                // position 4 scrolls the list to 5.
                photoDetailActivity.getBinding().commentsList.smoothScrollToPosition(childCommentInsert.position + 1);
                return;
            }
            case 13: {
                PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) payload;
                CommentPosted commentPosted = (CommentPosted) extra;
                boolean flag = PhotoDetailActivity.isFlagged;
                RuntimeChecks.checkNotNullParameter(photoDetailActivity, "this$0");
                RuntimeChecks.checkNotNullParameter(commentPosted, "$state");
                // Unlike case 12, the posted comment's position is used as is, with no offset.
                photoDetailActivity.getBinding().commentsList.smoothScrollToPosition(commentPosted.position);
                return;
            }
            case 14: {
                // Hands both objects to the static ScannerQrHelper.execute with no checks of its
                // own.
                ScannerQrHelper.execute((ScannerQrHelper) payload, (Runnable) extra);
                return;
            }
            case 15: {
                YouTubePlayerListenerHolder youTubePlayerListenerHolder = (YouTubePlayerListenerHolder) payload;
                PlaybackQuality playbackQuality = (PlaybackQuality) extra;
                RuntimeChecks.checkNotNullParameter(youTubePlayerListenerHolder, "this$0");
                RuntimeChecks.checkNotNullParameter(playbackQuality, "$playbackQuality");
                // The holder's webView is cast to YouTubeWebView, which supplies both the listener
                // collection and the player instance for each iteration.
                YouTubeWebView webView = (YouTubeWebView) youTubePlayerListenerHolder.webView;
                // With no listeners the loop body never runs and the quality change has no effect.
                Iterator it = webView.getListeners().iterator();
                while (it.hasNext()) {
                    YouTubePlayerListener listener = (YouTubePlayerListener) it.next();
                    YouTubePlayer instance = webView.getInstance();
                    listener.getClass();
                    // listeners do not react to quality changes, only the player is checked
                    RuntimeChecks.checkNotNullParameter(instance, "youTubePlayer");
                }
                return;
            }
            case 16: {
                YouTubePlayerListenerHolder youTubePlayerListenerHolder = (YouTubePlayerListenerHolder) payload;
                String videoId = (String) extra;
                RuntimeChecks.checkNotNullParameter(youTubePlayerListenerHolder, "this$0");
                RuntimeChecks.checkNotNullParameter(videoId, "$videoId");
                YouTubeWebView webView = (YouTubeWebView) youTubePlayerListenerHolder.webView;
                Iterator it = webView.getListeners().iterator();
                // Every registered listener receives the video id with the current player
                // instance, in the collection's iteration order.
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onVideoId(webView.getInstance(), videoId);
                }
                return;
            }
            case 17: {
                YouTubePlayerListenerHolder youTubePlayerListenerHolder = (YouTubePlayerListenerHolder) payload;
                PlaybackRate playbackRate = (PlaybackRate) extra;
                RuntimeChecks.checkNotNullParameter(youTubePlayerListenerHolder, "this$0");
                RuntimeChecks.checkNotNullParameter(playbackRate, "$playbackRate");
                YouTubeWebView webView = (YouTubeWebView) youTubePlayerListenerHolder.webView;
                Iterator it = webView.getListeners().iterator();
                while (it.hasNext()) {
                    YouTubePlayerListener listener = (YouTubePlayerListener) it.next();
                    YouTubePlayer instance = webView.getInstance();
                    listener.getClass();
                    // listeners do not react to rate changes, only the player is checked
                    RuntimeChecks.checkNotNullParameter(instance, "youTubePlayer");
                }
                return;
            }
            case 18: {
                YouTubePlayerListenerHolder youTubePlayerListenerHolder = (YouTubePlayerListenerHolder) payload;
                PlayerState playerState = (PlayerState) extra;
                RuntimeChecks.checkNotNullParameter(youTubePlayerListenerHolder, "this$0");
                RuntimeChecks.checkNotNullParameter(playerState, "$playerState");
                YouTubeWebView webView = (YouTubeWebView) youTubePlayerListenerHolder.webView;
                Iterator it = webView.getListeners().iterator();
                // Each listener is told of the new state, in the order the collection iterates.
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onStateChange(webView.getInstance(), playerState);
                }
                return;
            }
            // Reached by any type outside 1 to 18, so a wrong selector shows up here as a
            // ClassCastException on the holder or error cast.
            default: {
                YouTubePlayerListenerHolder youTubePlayerListenerHolder = (YouTubePlayerListenerHolder) payload;
                PlayerError playerError = (PlayerError) extra;
                RuntimeChecks.checkNotNullParameter(youTubePlayerListenerHolder, "this$0");
                RuntimeChecks.checkNotNullParameter(playerError, "$playerError");
                YouTubeWebView webView = (YouTubeWebView) youTubePlayerListenerHolder.webView;
                Iterator it = webView.getListeners().iterator();
                // Every listener receives the error together with the current player instance.
                while (it.hasNext()) {
                    ((YouTubePlayerListener) it.next()).onError(webView.getInstance(), playerError);
                }
                return;
            }
        }
    }
}
