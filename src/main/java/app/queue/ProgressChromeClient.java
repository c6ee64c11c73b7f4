/*
 * Mirrors a WebView's load progress into a progress bar, showing the bar while progress is under
 * 100 and hiding it at 100.
 */
package app.queue;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;

	public ProgressChromeClient(ProgressBar progressBar) {
		super();
		this.progressBar = progressBar;
	}

	@Override
	public final void onProgressChanged(WebView webview, int progress) {
		Log.v("Progress", Integer.toString(progress));

		if (progress < 100) {
            progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
		
		// The value is set in both branches, so a hidden bar still ends at 100.
		progressBar.setProgress(progress);
		super.onProgressChanged(webview, progress);
	}
}
