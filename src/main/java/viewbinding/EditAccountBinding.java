/*
 * Gives typed access to the edit-account layout's three entries and toolbar. The inflate overloads
 * create the tree and pass it to bind, which looks up each child by id in order and throws on the
 * first missing one; the constructor only keeps what it receives.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_edit_account.xml: the entries for personal data, password and privacy.
 */
public final class EditAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * firstButton, secondButton and thirdButton are typed as TextView, so only TextView methods
     * are available on them without a cast.
     */
    @NonNull
    public final TextView firstButton;

    @NonNull
    public final TextView secondButton;

    @NonNull
    public final TextView thirdButton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Assigns without checks; the references are only known to be non-null when they come from
     * bind.
     */
    public EditAccountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstButton,
            @NonNull TextView secondButton,
            @NonNull TextView thirdButton,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static EditAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself; adding it to parent, if asked,
        // happens in the next step.
        View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static EditAccountBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the exception after the block can name it.
        int id;
        missingId: {
            // Lookup order is firstButton, secondButton, thirdButton, toolbar; a missing
            // secondButton means thirdButton and toolbar are not searched and only secondButton is
            // named.
            id = R.id.firstButton;
            TextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            TextView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            TextView thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a LinearLayout.
            return new EditAccountBinding((LinearLayout) rootView, firstButton,
                    secondButton, thirdButton, toolbar);
        }
        // Converted to the id's resource name only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
