/*
 * Gives the more menu typed access to its fifteen child views and to the scroll view at its root.
 * Either inflate overload builds the layout and passes the root to bind. bind takes the root
 * itself as scrollView, then looks up the other children in a fixed order and throws on the first
 * that is absent. Once the binding is built, every field refers to a view, and none is null.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for fragment_more.xml. The root is the scroll view itself, so scrollView and getRoot
 * are the same view.
 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Same object as scrollView; both are set from the one rootView passed to bind.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A plain View, so any view type under the sellerDivider id satisfies the lookup.
     */
    @NonNull
    public final View sellerDivider;

    @NonNull
    public final TextView tvEventsForSale;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvInviteFriends;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvMyPurchases;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRateApp;

    @NonNull
    public final TextView tvSellerOptions;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvStats;

    @NonNull
    public final TextView tvTermsConditions;

    @NonNull
    public final TextView tvVelviDor;

    @NonNull
    public final TextView tvVersion;

    /**
     * Stores the views as given, with no checks, so only bind guarantees that rootView and
     * scrollView are the same object.
     */
    public FragmentMoreBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull View sellerDivider,
            @NonNull TextView tvEventsForSale,
            @NonNull TextView tvFeedback,
            @NonNull TextView tvHelp,
            @NonNull TextView tvInviteFriends,
            @NonNull TextView tvLogout,
            @NonNull TextView tvMyPurchases,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvRateApp,
            @NonNull TextView tvSellerOptions,
            @NonNull TextView tvSettings,
            @NonNull TextView tvStats,
            @NonNull TextView tvTermsConditions,
            @NonNull TextView tvVelviDor,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.sellerDivider = sellerDivider;
        this.tvEventsForSale = tvEventsForSale;
        this.tvFeedback = tvFeedback;
        this.tvHelp = tvHelp;
        this.tvInviteFriends = tvInviteFriends;
        this.tvLogout = tvLogout;
        this.tvMyPurchases = tvMyPurchases;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateApp = tvRateApp;
        this.tvSellerOptions = tvSellerOptions;
        this.tvSettings = tvSettings;
        this.tvStats = tvStats;
        this.tvTermsConditions = tvTermsConditions;
        this.tvVelviDor = tvVelviDor;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public final NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params even when the root is not attached.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // The root is cast rather than looked up, because findChildViewById searches only below
        // the view it is given, never that view itself; a root that is not a NestedScrollView
        // throws ClassCastException here, before any child is checked.
        NestedScrollView scrollView = (NestedScrollView) rootView;
        int id;
        // Each lookup sets id first, so a break leaves the id that failed; for example, if tvStats
        // is absent, the eleven lookups before it succeed and the message names tvStats.
        missingId: {
            id = R.id.sellerDivider;
            // sellerDivider is required like the text views; a layout without it fails here,
            // before any text view is looked up.
            View sellerDivider = ViewBindings.findChildViewById(rootView, id);
            if (sellerDivider == null) {
                break missingId;
            }

            id = R.id.tvEventsForSale;
            TextView tvEventsForSale = ViewBindings.findChildViewById(rootView, id);
            if (tvEventsForSale == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvInviteFriends;
            TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriends == null) {
                break missingId;
            }

            // A view set to gone is still found by its id; only a missing id fails the bind.
            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvMyPurchases;
            TextView tvMyPurchases = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPurchases == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvRateApp;
            TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
            if (tvRateApp == null) {
                break missingId;
            }

            id = R.id.tvSellerOptions;
            TextView tvSellerOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerOptions == null) {
                break missingId;
            }

            id = R.id.tvSettings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tvStats;
            TextView tvStats = ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) {
                break missingId;
            }

            id = R.id.tvTermsConditions;
            TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditions == null) {
                break missingId;
            }

            id = R.id.tvVelviDor;
            TextView tvVelviDor = ViewBindings.findChildViewById(rootView, id);
            if (tvVelviDor == null) {
                break missingId;
            }

            // tvVersion is the last lookup; getting past it means all fifteen children were found.
            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // rootView and scrollView receive the same object, cast twice.
            return new FragmentMoreBinding((NestedScrollView) rootView, scrollView,
                    sellerDivider, tvEventsForSale, tvFeedback, tvHelp, tvInviteFriends,
                    tvLogout, tvMyPurchases, tvPrivacyPolicy, tvRateApp,
                    tvSellerOptions, tvSettings, tvStats, tvTermsConditions, tvVelviDor,
                    tvVersion);
        }
        // getResourceName turns the failed id into its full name, in the form package:id/entry, so
        // the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
