/*
 * Gives the validator profile screen typed access to two buttons, the profile image and two text
 * views. The inflate overloads create the layout and pass its root to bind. bind resolves all five
 * children in a fixed order and throws on the first one missing, so every field is non-null once
 * the binding is built.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_checker_profile.xml: the validator's picture, name and e-mail, and the edit
 * and log-out buttons.
 */
public final class FragmentCheckerProfileBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final ShapeableImageView ivProfile;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    /**
     * Public constructor; it stores the views as given without checking them.
     */
    public FragmentCheckerProfileBinding(@NonNull ScrollView rootView, @NonNull Button btnEdit,
            @NonNull Button btnLogout, @NonNull ShapeableImageView ivProfile,
            @NonNull TextView tvEmail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnLogout = btnLogout;
        this.ivProfile = ivProfile;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckerProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take its layout params from it, while false keeps the root
        // detached.
        View root = inflater.inflate(R.layout.fragment_checker_profile, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static FragmentCheckerProfileBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out here with id set to that lookup's id; for example, a
        // missing tvEmail after btnEdit, btnLogout and ivProfile were found reports tvEmail.
        missingId: {
            id = R.id.btnEdit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            // The generic lookup casts to the declared type, so a view of another class under this
            // id would throw ClassCastException.
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a ScrollView, or the cast throws ClassCastException.
            return new FragmentCheckerProfileBinding((ScrollView) rootView, btnEdit, btnLogout,
                    ivProfile, tvEmail, tvName);
        }
        // getResourceName gives the full name, in the form package:id/entry, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
