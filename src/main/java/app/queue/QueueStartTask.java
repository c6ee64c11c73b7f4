/*
 * Runs one of three queue steps as a Runnable, chosen by id. Ids 0 and 1 report an error with code
 * 0 to the config's listener; id 1 puts an invalid-JSON notice before the raw text. Any other id
 * opens the queue screen. In the error cases, which must be a RequestCallback and owner the
 * message. In the last case, which must be a QueueItManager and owner a QueueResponse whose URLs
 * go to the activity.
 */
package app.queue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.queue_it.androidsdk.QueueActivity;

import p3.QueueResponse;

public final class QueueStartTask implements Runnable {

	public final int id;

	public final Object which;
	
	public final Object owner;

	public QueueStartTask(int id, Object which, Object owner) {
		super();
		
		this.id = id;
		this.which = which;
		this.owner = owner;
	}

	@Override
	public final void run() {
        switch (id) {
		case 0:
			((QueueConfig) ((RequestCallback) which).target).listener.onError(0, (String) owner);
			break;
		case 1:
			((QueueConfig) ((RequestCallback) which).target).listener
					.onError(0, "Server did not return valid JSON: " + (String) owner);
			break;
		default: {
			QueueItManager manager = (QueueItManager) which;

			QueueResponse response = (QueueResponse) owner;
			String queueUrl = (String) response.queueUrl;
			String targetUrl = (String) response.targetUrl;

			QueueEventReceiver passedReceiver = manager.passedReceiver;
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance((Context) manager.storage.context);

			// All seven receivers are registered before the activity starts, so broadcasts it
			// sends early on reach the manager. Each receiver listens on its own local broadcast
			// action.
			broadcastManager.registerReceiver(passedReceiver, new IntentFilter("on-queue-passed"));
			broadcastManager.registerReceiver(manager.urlChangedReceiver, new IntentFilter("on-changed-queue-url"));
			broadcastManager.registerReceiver(manager.activityClosedReceiver, new IntentFilter("queue-activity-closed"));
			broadcastManager.registerReceiver(manager.userExitedReceiver, new IntentFilter("queue-user-exited"));
			broadcastManager.registerReceiver(manager.errorReceiver, new IntentFilter("on-queue-error"));
			broadcastManager.registerReceiver(manager.webViewClosedReceiver, new IntentFilter("on-webview-close"));
			broadcastManager.registerReceiver(manager.sessionRestartReceiver, new IntentFilter("on-session-restart"));

			Context context = manager.context;
			Intent intent = new Intent(context, QueueActivity.class);
			intent.putExtra("queueUrl", queueUrl);
			intent.putExtra("targetUrl", targetUrl);
			// The device's ANDROID_ID setting is sent as the user id.
			intent.putExtra("userId", Settings.Secure.getString(context.getContentResolver(), "android_id"));
			intent.putExtra("options", manager.config);
			context.startActivity(intent);

			break;
		}
		}

	}
}
