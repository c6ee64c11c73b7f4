/*
 * Gives the about screen typed access to its scroll container and the included placeholder layout,
 * both bound up front by bind. Two text views are not stored but are looked up again on every
 * getter call. Either inflate overload ends in bind, which throws if the container or the
 * placeholder is absent.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import viewbinding.PlaceholderBinding;

/**
 * Binding for fragment_about.xml: the content container and the placeholder shown instead of it.
 */
public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final PlaceholderBinding partialPlaceholder;

    public FragmentAboutBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrollView container,
            @NonNull PlaceholderBinding partialPlaceholder) {
        this.rootView = rootView;
        this.container = container;
        this.partialPlaceholder = partialPlaceholder;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching, if asked for, happens on the next
        // line.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The biography's title and text, inside the scroll container. */
    public final TextView getTvTitle() {
        // Searches the whole tree from the root on each call, and returns null when no tvTitle
        // view exists, since bind never checks it.
        return rootView.findViewById(R.id.tvTitle);
    }

    public final TextView getThirdView() {
        // Returns the tvDescription view, found the same way as getTvTitle and likewise possibly
        // null.
        return rootView.findViewById(R.id.tvDescription);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return, leaving id at the id that was not found, for the message
        // below.
        missingId: {
            id = R.id.container;
            NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.partialPlaceholder;
            View partialPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (partialPlaceholderView == null) {
                break missingId;
            }
            // The placeholder include is found by its include id, then wrapped by
            // PlaceholderBinding.bind.
            PlaceholderBinding partialPlaceholder =
                    PlaceholderBinding.bind(partialPlaceholderView);

            return new FragmentAboutBinding((FrameLayout) rootView, container,
                    partialPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
