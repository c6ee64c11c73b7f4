/*
 * Gives typed access to a WebView held in a ConstraintLayout root. inflate builds the layout,
 * checks that the webView child exists and wraps both views. If the child is absent, it fails with
 * a NullPointerException that names the id. getRoot returns the root for the host to attach.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

@SuppressWarnings("unused")
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates fragment_song without a parent; its root must be a ConstraintLayout holding the
     * webView.
     */
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_song, null, false);
        // The lookup searches the views below the root by id, so the WebView may sit at any depth
        // under it.
        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        if (webView == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            String missingId = view.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new WebViewBinding((ConstraintLayout) view, webView);
    }
}
