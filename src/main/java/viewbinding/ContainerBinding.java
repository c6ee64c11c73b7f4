/*
 * Wraps an already-built root view as a ViewBinding, with variant choosing whether getRoot returns
 * it unchanged or cast to LinearLayout.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final int variant;

    public final View rootView;

    public ContainerBinding(int variant, @NonNull View rootView) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Any variant but 0 throws ClassCastException unless rootView is a LinearLayout.
        return switch (variant) {
            case 0 -> rootView;
            default -> (LinearLayout) rootView;
        };
    }
}
