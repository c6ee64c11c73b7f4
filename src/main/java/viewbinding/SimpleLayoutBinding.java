package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root LinearLayout is the only view this binding exposes.
 */
public final class SimpleLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public SimpleLayoutBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
