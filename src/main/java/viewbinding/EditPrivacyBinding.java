/*
 * Gives typed access to the edit-privacy layout: a button, a profile container, a spinner, a
 * toolbar and a nested binding for an included placeholder layout. The inflate overloads build the
 * tree and call bind. bind finds each child by id, wraps the placeholder view in its own binding
 * and throws on the first id it cannot find. The root here is a FrameLayout, so getRoot and the
 * cast in bind use that type.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_edit_privacy.xml: the public or private choice of the profile.
 */
public final class EditPrivacyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout containerProfile;

    /**
     * A binding over the included placeholder view, built by PlaceholderBinding.bind rather than
     * held as a plain view reference.
     */
    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores the references as given; the nested placeholder binding arrives already built.
     */
    public EditPrivacyBinding(@NonNull FrameLayout rootView,
            @NonNull Button button,
            @NonNull LinearLayout containerProfile,
            @NonNull PlaceholderBinding partialPlaceholder,
            @NonNull Spinner spinner,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.containerProfile = containerProfile;
        this.partialPlaceholder = partialPlaceholder;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static EditPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the FrameLayout root is what comes back, whether or not it is
        // then added to parent.
        View root = inflater.inflate(R.layout.activity_edit_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static EditPrivacyBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup into the throw below when a break happens.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.containerProfile;
            LinearLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
            if (containerProfile == null) {
                break missingId;
            }

            id = R.id.partialPlaceholder;
            // Found first as a plain View, because the placeholder is stored through its own
            // binding, not as a widget type.
            View partialPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholderView == null) {
                break missingId;
            }
            // Any exception from PlaceholderBinding.bind propagates from this call, before spinner
            // and toolbar are looked up, and is not turned into this method's missing-id message.
            PlaceholderBinding partialPlaceholder =
                    PlaceholderBinding.bind(partialPlaceholderView);

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new EditPrivacyBinding((FrameLayout) rootView, button,
                    containerProfile, partialPlaceholder, spinner, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
