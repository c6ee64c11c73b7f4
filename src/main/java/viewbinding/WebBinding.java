/*
 * Binds the activity_web layout to typed fields: a root LinearLayout holding a MaterialToolbar and
 * a WebView. Both inflate overloads inflate the layout, attach it to a parent if asked, and then
 * hand the root to bind. Bind looks each child up by id and builds the binding only when both
 * children are present.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_web.xml: a toolbar above a web page.
 */
public final class WebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    public WebBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent, even when not attaching, lets the inflater build the root's layout
        // params from it.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static WebBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and reaches the throw, with id still
        // holding the id whose lookup failed.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new WebBinding((LinearLayout) rootView, toolbar, webView);
        }
        // getResourceName gives the id's full package:type/entry name, so the message is readable
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
