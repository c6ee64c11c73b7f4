/*
 * Gives the search screen typed access to its back button, search box, tabs and pager. inflate
 * creates the view tree with no parent, and bind looks the four children up one after another.
 * Each check is nested inside the previous one, so the constructor runs only when all four were
 * found.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvinor.nornevio.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for activity_search.xml: the search box, the result tabs and their pages. */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull SearchView searchView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller sets getRoot as its content or adds it itself.
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a miss it still names the absent child;
        // for example, a layout without tabLayout fails with that name even though btnBack and
        // searchView were found.
        int id = R.id.btnBack;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // Requires the layout root to be a LinearLayout; any other root throws
                        // ClassCastException.
                        return new ActivitySearchBinding((LinearLayout) rootView, btnBack, searchView, tabLayout, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
