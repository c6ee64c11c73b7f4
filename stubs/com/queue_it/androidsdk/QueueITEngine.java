// Stand-in for the queue-it Android SDK (com.queue_it.androidsdk): the engine that checks the
// waiting room of a customer's event. No queue-it service is reachable here, so run() reports, on
// the main thread, that no waiting room is active for the event (onQueueDisabled), which lets the
// purchase go on as it does when the event's queue is switched off.
package com.queue_it.androidsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QueueITEngine {
    public final Activity activity;
    public final String customerId;
    public final String eventOrAliasId;
    public final QueueListener queueListener;

    public QueueITEngine(Activity activity, String customerId, String eventOrAliasId, QueueListener queueListener) {
        this.activity = activity;
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.queueListener = queueListener;
    }

    public void run() throws QueueITException {
        if (customerId == null || customerId.isEmpty() || eventOrAliasId == null || eventOrAliasId.isEmpty()) {
            throw new QueueITException("customerId and eventOrAliasId are required");
        }
        new Handler(Looper.getMainLooper()).post(() -> queueListener.onQueueDisabled(new QueueInfo(null)));
    }
}
