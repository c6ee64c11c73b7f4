/*
 * Binding for activity_phone_verification that keeps only the LinearLayout root; inflate requires
 * a fragmentContainer child but does not store it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

public final class SimpleLayoutBinding implements ViewBinding {

    public final LinearLayout root;

    public SimpleLayoutBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates activity_phone_verification without a parent. Its root must be a LinearLayout
     * holding the fragmentContainer the verification steps are shown in.
     */
    public static SimpleLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_phone_verification, null, false);
        // The container is checked for presence only; callers that need it have to look it up from
        // the root again.
        if (ViewBindings.<FrameLayout>findChildViewById(view, R.id.fragmentContainer) == null) {
            String missingId = view.getResources().getResourceName(R.id.fragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // If the root is not a LinearLayout, this cast throws ClassCastException after the
        // container check has passed.
        return new SimpleLayoutBinding((LinearLayout) view);
    }
}
