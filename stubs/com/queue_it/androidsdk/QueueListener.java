// Stand-in for the queue-it Android SDK (com.queue_it.androidsdk): the callbacks a waiting room
// reports to the app.
package com.queue_it.androidsdk;

public abstract class QueueListener {
    public abstract void onQueuePassed(QueueInfo queueInfo);

    public abstract void onQueueViewWillOpen();

    public abstract void onQueueDisabled(QueueInfo queueInfo);

    public abstract void onQueueItUnavailable();

    public abstract void onError(int code, String message);

    public abstract void onWebViewClosed();

    public abstract void onSessionRestart(QueueITEngine queueITEngine);

    public void onMessage(String message) {
    }

    public void onDismissed() {
    }
}
