/*
 * Queue outcomes posted as LiveData values; onError also carries a code and message.
 */
package app.checkout;

public enum QueueEvent {
    onQueuePassed,
    onQueueViewWillOpen,
    onQueueDisabled,
    onQueueItUnavailable,
    onError,
    onWebViewClosed,
    onSessionRestart;
    
    public String errorMessage = null;
    public int errorCode = 0;
}
