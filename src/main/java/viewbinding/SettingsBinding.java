/*
 * Holds the two views of the settings screen: a button and the toolbar. inflate creates the tree
 * and calls bind, which needs button and then toolbar under the root and otherwise throws with the
 * missing id's name. The binding only gathers references; it sets no listeners and holds no state.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_settings.xml: the entry that opens the delete-account screen.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by the generic id R.id.button, which StatsBinding also uses for its sign-up
     * layout; the layout passed to bind decides which view is found.
     */
    @NonNull
    public final Button button;

    /**
     * Found second, so if both views are missing, only button is named in the exception.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    public SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back without a parent; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; it must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw with id holding the id just tried; for example, a
        // missing toolbar leaves id at R.id.toolbar.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the settings layout's root to be a LinearLayout.
            return new SettingsBinding((LinearLayout) rootView, button, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
