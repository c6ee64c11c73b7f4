package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included input field layout. MultiLayoutBinding (variant 2) stores two of them in
 * its Object fields; only the root is kept.
 */
public final class InputFieldBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public InputFieldBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
