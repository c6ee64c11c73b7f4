/*
 * Routes queue error codes to the listener stored in the engine holder. Code 4 becomes
 * onQueueItUnavailable and its text is dropped; every other code goes to onError unchanged.
 */
package app.queue;

import p5.EngineHolder;

import sa.QueueEventListener;

import app.checkout.QueueEventAdapter;

public final class QueueErrorHandler {
    public final EngineHolder engine;
    public final QueueEventListener callbacks;

	public QueueErrorHandler(EngineHolder engine, QueueEventAdapter eventAdapter) {
		super();
		this.engine = engine;
		this.callbacks = eventAdapter;
	}

	/**
	 * Handle the event that indicates an error.
	 */
	public final void handleError(int codeError, String error) {
        if (codeError != 4) {
            ((QueueEventListener) engine.listener).onError(codeError, error);
			return;
		}
        ((QueueEventListener) engine.listener).onQueueItUnavailable();
		return;
	}

}
