// Stand-in for the queue-it Android SDK (com.queue_it.androidsdk): the info handed to a listener
// when the queue is passed or disabled (the SDK's QueuePassedInfo / QueueDisabledInfo).
package com.queue_it.androidsdk;

public class QueueInfo {
    public final String queueItToken;

    public QueueInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }
}
