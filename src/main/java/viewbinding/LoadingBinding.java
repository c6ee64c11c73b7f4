package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included loading layout. RecyclerScreenBinding receives it as a constructor
 * argument; only its root is kept.
 */
public final class LoadingBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public LoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
