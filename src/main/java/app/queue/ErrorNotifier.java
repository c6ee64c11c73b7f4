/*
 * Forwards an error code and message, as a Runnable, to the listener held by the owner's target.
 * That target must be a QueueConfig or the cast fails.
 */
package app.queue;

public final class ErrorNotifier implements Runnable {

	public final RequestCallback owner;
	public final String message;
	public final int code;

	public ErrorNotifier(RequestCallback owner, String message, int code) {
		super();

		this.owner = owner;
		this.message = message;
		this.code = code;
	}

	@Override
	public final void run() {
		RequestCallback listener = ((QueueConfig) this.owner.target).listener;
		listener.onError(this.code, this.message);
	}
}
