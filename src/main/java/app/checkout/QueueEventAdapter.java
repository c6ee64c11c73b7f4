/*
 * Bridges Queue-it SDK listener callbacks to the app. In variant 0 each callback logs a short
 * message under the "queue-it" tag and posts the matching QueueEvent constant to the view model's
 * queueEvents. postValue may be called from any thread and delivers on the main thread; if several
 * posts arrive before delivery, observers see only the last one. In any other variant the engine's
 * own listener receives the same call with the same arguments. onMessage and onDismissed are
 * exceptions: they forward only for variant 1 and are ignored for every other variant, including
 * 0.
 */
package app.checkout;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.queue_it.androidsdk.QueueITEngine;
import com.queue_it.androidsdk.QueueInfo;
import com.queue_it.androidsdk.QueueListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class with two roles. Variant 0 turns queue callbacks into QueueEvent values posted to a
 * QueueViewModel. Any other variant forwards each callback to the QueueITEngine's own queueListener.
 * The target must match the variant, or the cast fails.
 */
public final class QueueEventAdapter extends QueueListener {
    public final int variant;
    public final Object target;

    public QueueEventAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onError(int i, String str) {
        switch (this.variant) {
            case 0:
                Log.d("queue-it", "error: " + str);
                MutableLiveData events = ((QueueViewModel) this.target).queueEvents;
                QueueEvent queueEvent = QueueEvent.onError;
                // errorCode and errorMessage live on the single shared onError constant, so each
                // error overwrites the previous values, and an observer reading them later sees
                // the most recent error.
                queueEvent.errorCode = i;
                queueEvent.errorMessage = str;
                events.postValue(queueEvent);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onError(i, str);
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onQueueDisabled(QueueInfo queueInfo) {
        switch (this.variant) {
            case 0:
                Log.d("queue-it", "disabled");
                ((QueueViewModel) this.target).queueEvents.postValue(QueueEvent.onQueueDisabled);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onQueueDisabled(queueInfo);
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onQueueItUnavailable() {
        switch (this.variant) {
            case 0:
                Log.d("queue-it", "unavailable");
                ((QueueViewModel) this.target).queueEvents.postValue(QueueEvent.onQueueItUnavailable);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onQueueItUnavailable();
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onQueuePassed(QueueInfo queueInfo) {
        switch (this.variant) {
            case 0:
                Log.d("queue-it", "passed");
                ((QueueViewModel) this.target).queueEvents.postValue(QueueEvent.onQueuePassed);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onQueuePassed(queueInfo);
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onMessage(String message) {
        switch (this.variant) {
            // Only variant 1 forwards. Variant 0 has no QueueEvent for messages, and variants 2
            // and up drop them, unlike the other callbacks, where any non-zero variant forwards.
            case 1:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onMessage(message);
                return;
            default:
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onQueueViewWillOpen() {
        switch (this.variant) {
            case 0:
                Log.d("queue-it", "open");
                ((QueueViewModel) this.target).queueEvents.postValue(QueueEvent.onQueueViewWillOpen);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onQueueViewWillOpen();
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onSessionRestart(QueueITEngine queueEngine) {
        switch (this.variant) {
            case 0:
                // Only variant 0 checks this argument for null, and the event it posts does not
                // carry the engine.
                Intrinsics.checkNotNullParameter(queueEngine, "queueITEngine");
                Log.d("queue-it", "SessionRestart");
                ((QueueViewModel) this.target).queueEvents.postValue(QueueEvent.onSessionRestart);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onSessionRestart((QueueITEngine) this.target);
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onDismissed() {
        switch (this.variant) {
            // Same variant-1-only forwarding as onMessage.
            case 1:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onDismissed();
                return;
            default:
                return;
        }
    }

    @Override // com.queue_it.androidsdk.QueueListener
    public final void onWebViewClosed() {
        switch (this.variant) {
            case 0:
                Log.d("queue-it", "WebViewClosed");
                ((QueueViewModel) this.target).queueEvents.postValue(QueueEvent.onWebViewClosed);
                return;
            default:
                ((QueueListener) ((QueueITEngine) this.target).queueListener).onWebViewClosed();
                return;
        }
    }
}
