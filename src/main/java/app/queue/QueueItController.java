/*
 * Binds queue state to one activity by creating fresh queue options, storage tied to that activity
 * and a handler that refers back to this controller. closeWebView blanks a web view before
 * finishing the activity.
 */
package app.queue;

import android.app.Activity;
import android.webkit.WebView;

import t2.ActivityStorage;

public final class QueueItController {
	public static WebView sharedWebView;
	public QueueOptions queueState;
	public String queueUrl;
	public String targetUrl;
	public final ActivityStorage queueStorage;
	public final Activity activity;
	public final ControllerHandler handler = new ControllerHandler(this);
	public WebView webView;
	public RequestCallback requestCallback;

    /**
	 * Constructor for QueueItController.
	 * @param activity The activity this is bound to.
	 */
	public QueueItController(Activity activity) {
		this.activity = activity;
		this.queueState = new QueueOptions();
		this.queueStorage = new ActivityStorage(activity);
	}
	
	public static void closeWebView(QueueItController controller, WebView view) {
		// Loading about:blank first stops the current page before the activity goes.
		view.loadUrl("about:blank");
		controller.activity.finish();
	}

}
