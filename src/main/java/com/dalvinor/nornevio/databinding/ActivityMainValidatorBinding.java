/*
 * Gives the validator's main screen typed access to its bottom navigation, its pager and the
 * included toolbar layout. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves every child up front and throws if any is absent, so the fields are set once
 * and are never null afterwards. The toolbar part is itself wrapped in a nested binding.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvinor.nornevio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main_validator.xml: the main toolbar, the page pager and the bottom
 * navigation of the validator's main screen.
 */
public final class ActivityMainValidatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final PartialToolbarMainBinding toolbarMainContainer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public, so a caller that already holds the views can build the binding without a lookup; the
     * views are stored as given, with no checks.
     */
    public ActivityMainValidatorBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull PartialToolbarMainBinding toolbarMainContainer,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.toolbarMainContainer = toolbarMainContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainValidatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ActivityMainValidatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater derive the root's layout params
        // from it.
        View root = inflater.inflate(R.layout.activity_main_validator, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ActivityMainValidatorBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still holding the id whose lookup
        // failed.
        missingId: {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.toolbarMainContainer;
            View toolbarMainContainerView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainContainerView == null) {
                break missingId;
            }
            // The include's root is found by its include id and then wrapped in its own binding.
            PartialToolbarMainBinding toolbarMainContainer =
                    PartialToolbarMainBinding.bind(toolbarMainContainerView);

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityMainValidatorBinding((LinearLayout) rootView,
                    bottomNavigation, toolbarMainContainer, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
