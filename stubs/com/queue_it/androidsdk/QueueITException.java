// Stand-in for the queue-it Android SDK (com.queue_it.androidsdk), which no registry serves:
// the exception QueueITEngine.run() declares.
package com.queue_it.androidsdk;

public class QueueITException extends Exception {
    public QueueITException(String message) {
        super(message);
    }
}
