/*
 * Pairs a TabLayout with a ViewPager2 under a ConstraintLayout root. There is no inflate or bind
 * method, so the caller looks up the views and passes them, along with a kind, to the constructor.
 * getRoot and getRootView both return that root whatever the kind is.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ConstraintLayout rootView;
    public final int kind;

    public TabPagerBinding2(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return switch(kind) {
            default -> rootView;
        };
    }
}
