/*
 * Turns a queue request's result into a status and acts on it. It may first rewrite the URL for
 * the customer, then reads the waiting-room status from the token. Depending on that status, it
 * passes the user, reports the queue disabled, or stores the response and schedules the queue
 * screen to open. It ends by clearing the engine's request-in-progress flag so that another
 * request can start.
 */
package app.queue;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;

import j9.UrlHelpers;

import p3.QueueResponse;

import p5.EngineHolder;

import sa.QueueEventListener;

import uc.QueueStatusInfo;

public final class QueueStatusTask implements Runnable {

	public final RequestCallback owner;
	public final String rawUrl;
	public final int position;
	public final String waitingRoomId;
	public final String token;

	public QueueStatusTask(RequestCallback owner, String rawUrl, String ignored, int position, String waitingRoomId,
			String token) {
		super();

		this.owner = owner;
		this.rawUrl = rawUrl;
		this.position = position;
		this.waitingRoomId = waitingRoomId;
		this.token = token;
	}

	@Override
	public final void run() {
		RequestCallback owner = this.owner;
		String customerId = ((QueueConfig) owner.target).customerId;
		String url = this.rawUrl;
		// The URL is rewritten only when both the URL and the customer id are present and
		// UrlHelpers says a rewrite applies. If rewriting throws, the unmodified URL is kept.
		if (url != null && customerId != null ? UrlHelpers.shouldRewrite(Uri.parse(url), customerId) : false) {
			String customer = ((QueueConfig) owner.target).customerId;
			Uri uri;
			try {
				uri = UrlHelpers.rewrite(Uri.parse(url), customer);
			} catch (Exception e) {
				e.printStackTrace();
				uri = Uri.parse(url);
			}
			url = uri.toString();
		}

		RequestCallback listener = ((QueueConfig) owner.target).listener;
		int position = this.position;
		String waitingRoomId = this.waitingRoomId;
		String token = this.token;
		QueueEngine engine = (QueueEngine) listener.target;
		Boolean hasToken = token != null && !token.isEmpty();

		// The waiting room status is read from the token; without a token the user is queued
		QueueStatus status;
		if (token != null && !token.isEmpty()) {
			Matcher matcher = QueueEngine.waitingRoomPattern.matcher(token);
			if (matcher.find()) {
				String match = matcher.group(0);
				try {
					// Each "~rt_" and then each "~" is removed from the match, so "~rt_safetynet~"
					// gives "safetynet". An empty match becomes "", which valueOf rejects, so the
					// status ends as unknown.
					status = QueueStatus.valueOf(match.length() > 0 ? match.replace("~rt_", "").replace("~", "") : "");
				} catch (IllegalArgumentException e) {
					Log.e("QueueEngine", String.format("Unrecognised waiting room status in the token: %s", token));
					status = QueueStatus.unknown;
				}
			} else {
				Log.e("QueueEngine", String.format("Waiting room status not found in the token: %s", token));
				status = QueueStatus.unknown;
			}
		} else {
			status = QueueStatus.queue;
		}
		hasToken.booleanValue();

		QueueResponse response = new QueueResponse(token, url, waitingRoomId, position, status);
		QueueErrorHandler handler = engine.errorHandler;
		QueueStatus responseStatus = (QueueStatus) response.status;
		QueueStatus safetynet = QueueStatus.safetynet;
		QueueEventListener callbacks = handler.callbacks;
		// safetynet passes the user at once, and disabled, afterevent and idle report the queue as
		// disabled. Every other status, including queue and unknown, opens the queue screen.
		if (responseStatus == safetynet) {
			callbacks.onQueuePassed(new QueueStatusInfo());
		} else if (responseStatus != QueueStatus.disabled && responseStatus != QueueStatus.afterevent
				&& responseStatus != QueueStatus.idle) {
			EngineHolder engineHolder = handler.engine;
			engineHolder.response = response;
			QueueItManager manager = (QueueItManager) engineHolder.manager;
			manager.eventListener.onQueueViewWillOpen();
			// Handler() binds to the calling thread's Looper, so this code must run on a thread
			// that has one. The start task then runs on that thread.
			new Handler().postDelayed(new QueueStartTask(2, manager, response), 0);
		} else {
			callbacks.onQueueDisabled(new QueueStatusInfo());
		}
		engine.requestInProgress.set(false);
		((QueueEngine) listener.target).requestInProgress.set(false);

	}
}
