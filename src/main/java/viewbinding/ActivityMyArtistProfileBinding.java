/*
 * Binds the artist's own profile layout. inflate builds the tree detached and may add it to a
 * parent; bind then finds the app bar, both header buttons, the tabs, the small name label and the
 * pager, and binds the nested header through PartialArtistHeaderBinding. Every field is resolved
 * once at bind time, so later reads do no lookup. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.databinding.PartialArtistHeaderBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_my_artist_profile.xml: the artist's own profile with its collapsing
 * header, tabs and pages.
 */
public final class ActivityMyArtistProfileBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnShare;

    /**
     * Not a view but the binding of the included header layout, built from the view found under
     * R.id.motionLayout.
     */
    @NonNull
    public final PartialArtistHeaderBinding motionLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvNameSmall;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMyArtistProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull ImageButton btnBack,
            @NonNull ImageButton btnShare,
            @NonNull PartialArtistHeaderBinding motionLayout,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvNameSmall,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.motionLayout = motionLayout;
        this.tabLayout = tabLayout;
        this.tvNameSmall = tvNameSmall;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyArtistProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and never attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ActivityMyArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_artist_profile, parent, false);
        // Only valid with a non-null parent; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ActivityMyArtistProfileBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: appbar, btnBack, btnShare, motionLayout, tabLayout,
        // tvNameSmall, viewPager. A failed check jumps past the return with id unchanged, so if
        // btnShare and viewPager are both missing, the message names btnShare.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            // The include is first checked as a plain View so its absence takes the same break as
            // the others. Only then is it passed to PartialArtistHeaderBinding.bind, which runs
            // before tabLayout is even looked up.
            View motionLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (motionLayoutView == null) {
                break missingId;
            }
            PartialArtistHeaderBinding motionLayout =
                    PartialArtistHeaderBinding.bind(motionLayoutView);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvNameSmall;
            TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSmall == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout unchecked; another root type throws
            // ClassCastException once all children were found.
            return new ActivityMyArtistProfileBinding((CoordinatorLayout) rootView,
                    appbar, btnBack, btnShare, motionLayout, tabLayout, tvNameSmall,
                    viewPager);
        }
        // Reached only through a break, so id names the first absent child. The message carries
        // its resource name rather than the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
