/*
 * Switches a profile screen's collapsing header between its expanded and collapsed look as the app
 * bar scrolls. The mode chosen at construction picks the activity class that target is cast to and
 * the binding whose views change. Each branch finds the CollapsingToolbarLayout inside the app bar
 * and compares its visible height with twice its minimum height. It then either tints the buttons
 * white and hides the small name, or tints them black and shows it. Nothing is remembered between
 * calls, so every offset change sets all the views again from scratch.
 */
package app.artistdetail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity;
import com.dalvinor.nornevio.ui.profile.ProfileActivity;
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity;
import com.dalvinor.nornevio.ui.userDetail.SellerProfileAsVisitorActivity;
import com.dalvinor.nornevio.ui.userDetail.UserProfileAsVisitorActivity;

import app.belnonia.holders.BaseBottomSheetActivity;
import viewbinding.ActivityMyArtistProfileBinding;
import viewbinding.CollapsingTabsBinding;
import viewbinding.UserProfileBinding;

/**
 * The app bar calls this listener on each change of its vertical offset. The offset is 0 when
 * fully expanded and grows more negative as the bar collapses.
 */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 0 is ArtistDetailActivity, 1 ProfileActivity, 2 ArtistProfileActivity and 3
     * SellerProfileAsVisitorActivity; any other value means UserProfileAsVisitorActivity. target
     * must be an instance of the class its mode names, or the cast in onOffsetChanged throws
     * ClassCastException.
     */
    public final int mode;

    /**
     * Held for the listener's lifetime, and every call makes its casts and binding reads through
     * it.
     */
    public final BaseBottomSheetActivity target;

    /** The artist's own profile screen (mode 2). */
    public ToolbarOffsetListener(ArtistProfileActivity activity) {
        // Passing 2 ties this constructor to the ArtistProfileActivity branch, so its cast cannot
        // fail.
        this(activity, 2);
    }

    /**
     * The constructor does not check that mode fits the activity's class. A mismatch only shows
     * when the first offset change arrives.
     */
    public ToolbarOffsetListener(BaseBottomSheetActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    // Tints the toolbar buttons dark and shows the small title once the toolbar is nearly collapsed
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Mode and target are copied into locals once, and each branch then works only with its
        // own activity class.
        int mode = this.mode;
        BaseBottomSheetActivity target = this.target;
        // Mode 1 uses a CollapsingTabsBinding (topBar, icon, backButton, titleText), mode 2 the
        // artist profile's (appbar, btnShare, btnBack, tvNameSmall). The others use a UserProfileBinding (appBar, shareButton, backButton, moreButton,
        // nameSmall).
        switch (mode) {
            case 0: {
                // Cast before use; a ProfileActivity passed with mode 0 would fail here.
                ArtistDetailActivity artistDetailActivity = (ArtistDetailActivity) target;
                int defaultFlag = ArtistDetailActivity.DEFAULT_FLAG;
                // Fails at once if target is null, before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistDetailActivity, "this$0");
                UserProfileBinding binding = artistDetailActivity.binding;
                // The activity fills in binding. If this listener fires before then, the Kotlin
                // helper throws UninitializedPropertyAccessException naming binding, and the throw
                // null after it only lets Java treat the branch as ending.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The collapsing toolbar is looked up under appBar by R.id.collapsingToolbar, so
                // the layout must hold a view with that id there. Without it, the height read
                // below gets null.
                View findViewById = (CollapsingToolbarLayout) ((AppBarLayout) binding.appBar).findViewById(R.id.collapsingToolbar);
                // The header counts as collapsed once its visible part, height plus the negative
                // offset, falls below twice its minimum height. With height 600 and minimum 112
                // the limit is 224: offset -400 gives 200 and turns the icons dark, while offset
                // -300 gives 300 and keeps them white.
                if (!(findViewById.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(findViewById) * 2)) {
                    // Expanded state: white icons.
                    UserProfileBinding binding1 = artistDetailActivity.binding;
                    // Every read of binding repeats the same check, so a binding still unset fails
                    // at the first one. setColorFilter with a plain colour replaces any earlier
                    // filter, so repeating it at each offset change gives the same result.
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding1.shareButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding2 = artistDetailActivity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding2.backButton).setColorFilter(Color.WHITE);
                    // moreButton exists only in UserProfileBinding; the mode 1 and 2 branches have
                    // no third button to tint.
                    UserProfileBinding binding3 = artistDetailActivity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding3.moreButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding4 = artistDetailActivity.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // GONE, so the small name takes no space while the toolbar is
                    // expanded.
                    binding4.nameSmall.setVisibility(View.GONE);
                    // Returning here skips the collapsed path below, so only one of the two colour
                    // sets is applied per call.
                    return;
                }
                // Collapsed state: black icons, and the small name shows in the toolbar.
                UserProfileBinding binding1 = artistDetailActivity.binding;
                // Black is set on every call past the limit, even when the icons are already
                // black, because the listener keeps no earlier state.
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding1.shareButton).setColorFilter(Color.BLACK);
                // backButton is tinted in both states, like the share button, so neither path
                // leaves a button untouched.
                UserProfileBinding binding2 = artistDetailActivity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding2.backButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding3 = artistDetailActivity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding3.moreButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding4 = artistDetailActivity.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // VISIBLE here and GONE above are the only two states the small name takes, so it
                // flips at exactly the same offset as the icon colours.
                binding4.nameSmall.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                ProfileActivity profileActivity = (ProfileActivity) target;
                int defaultIndex = ProfileActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // ProfileActivity's CollapsingTabsBinding names its app bar field topBar rather
                // than appBar.
                CollapsingTabsBinding binding = profileActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same lookup by R.id.collapsingToolbar, this time under topBar.
                View findViewById = (CollapsingToolbarLayout) ((AppBarLayout) binding.topBar).findViewById(R.id.collapsingToolbar);
                // With a minimum height of 0 the limit becomes 0. This branch then only turns dark
                // when the offset goes deeper than the toolbar's whole height.
                if (!(findViewById.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(findViewById) * 2)) {
                    // Only icon and backButton are tinted here, because this binding has no more
                    // button.
                    CollapsingTabsBinding binding1 = profileActivity.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding1.icon).setColorFilter(Color.WHITE);
                    CollapsingTabsBinding binding2 = profileActivity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding2.backButton).setColorFilter(Color.WHITE);
                    CollapsingTabsBinding binding3 = profileActivity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // titleText plays the small name's part here and stays GONE while the header
                    // is open.
                    binding3.titleText.setVisibility(View.GONE);
                    return;
                }
                // Black on collapse mirrors the white set above, again only on icon and
                // backButton.
                CollapsingTabsBinding binding1 = profileActivity.binding;
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding1.icon).setColorFilter(Color.BLACK);
                CollapsingTabsBinding binding2 = profileActivity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding2.backButton).setColorFilter(Color.BLACK);
                CollapsingTabsBinding binding3 = profileActivity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shown once collapsed, at the same moment the two icons turn black.
                binding3.titleText.setVisibility(View.VISIBLE);
                return;
            }
            // As mode 1 but for ArtistProfileActivity. A change to the threshold or
            // colours has to be repeated in every branch to keep the screens alike.
            case 2: {
                ArtistProfileActivity artistProfileActivity = (ArtistProfileActivity) target;
                int defaultValue = ArtistProfileActivity.DEFAULT_VALUE;
                // The same null check on the activity as in the other branches, made before its
                // binding is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistProfileActivity, "this$0");
                ActivityMyArtistProfileBinding binding = artistProfileActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The lookup goes through ActivityMyArtistProfileBinding's lower-case appbar
                // field.
                View findViewById = (CollapsingToolbarLayout) ((AppBarLayout) binding.appbar).findViewById(R.id.collapsingToolbar);
                // A toolbar 500 high with minimum 150 has a limit of 300. Offset -200 gives
                // exactly 300 and stays expanded, while -201 gives 299 and counts as collapsed.
                if (!(findViewById.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(findViewById) * 2)) {
                    ActivityMyArtistProfileBinding binding1 = artistProfileActivity.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding1.btnShare).setColorFilter(Color.WHITE);
                    ActivityMyArtistProfileBinding binding2 = artistProfileActivity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding2.btnBack).setColorFilter(Color.WHITE);
                    ActivityMyArtistProfileBinding binding3 = artistProfileActivity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // As in the other branches, GONE rather than INVISIBLE frees the name's space
                    // while the header is open.
                    binding3.tvNameSmall.setVisibility(View.GONE);
                    return;
                }
                // In the collapsed state btnShare and btnBack turn black; this binding has no
                // third button.
                ActivityMyArtistProfileBinding binding1 = artistProfileActivity.binding;
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding1.btnShare).setColorFilter(Color.BLACK);
                ActivityMyArtistProfileBinding binding2 = artistProfileActivity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding2.btnBack).setColorFilter(Color.BLACK);
                ActivityMyArtistProfileBinding binding3 = artistProfileActivity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.tvNameSmall.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                // Mode 3 repeats mode 0 step for step against SellerProfileAsVisitorActivity's
                // UserProfileBinding.
                SellerProfileAsVisitorActivity sellerProfileAsVisitorActivity = (SellerProfileAsVisitorActivity) target;
                int initialPosition = SellerProfileAsVisitorActivity.INITIAL_POSITION;
                // Null check on the cast activity before its binding is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellerProfileAsVisitorActivity, "this$0");
                UserProfileBinding binding = sellerProfileAsVisitorActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Here too, the appBar field must contain the collapsing toolbar id.
                View findViewById = (CollapsingToolbarLayout) ((AppBarLayout) binding.appBar).findViewById(R.id.collapsingToolbar);
                if (!(findViewById.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(findViewById) * 2)) {
                    UserProfileBinding binding1 = sellerProfileAsVisitorActivity.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding1.shareButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding2 = sellerProfileAsVisitorActivity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding2.backButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding3 = sellerProfileAsVisitorActivity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding3.moreButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding4 = sellerProfileAsVisitorActivity.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // nameSmall is GONE while expanded, exactly as in mode 0.
                    binding4.nameSmall.setVisibility(View.GONE);
                    return;
                }
                UserProfileBinding binding1 = sellerProfileAsVisitorActivity.binding;
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding1.shareButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding2 = sellerProfileAsVisitorActivity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding2.backButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding3 = sellerProfileAsVisitorActivity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding3.moreButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding4 = sellerProfileAsVisitorActivity.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Collapsed: all three buttons are black and nameSmall is visible, as in mode 0.
                binding4.nameSmall.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Every mode other than 0 to 3 lands here, so a negative or out-of-range mode is
                // treated as UserProfileAsVisitorActivity. target must then be that class to avoid
                // a ClassCastException.
                UserProfileAsVisitorActivity userProfileAsVisitorActivity = (UserProfileAsVisitorActivity) target;
                int defaultTab = UserProfileAsVisitorActivity.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileAsVisitorActivity, "this$0");
                UserProfileBinding binding = userProfileAsVisitorActivity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The lookup needs R.id.collapsingToolbar under appBar, the same layout rule as
                // modes 0 and 3.
                View findViewById = (CollapsingToolbarLayout) ((AppBarLayout) binding.appBar).findViewById(R.id.collapsingToolbar);
                // A visible height equal to the limit counts as expanded, because the test uses
                // strict less-than.
                if (!(findViewById.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(findViewById) * 2)) {
                    // White tint goes on share, back and more while the header is open.
                    UserProfileBinding binding1 = userProfileAsVisitorActivity.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding1.shareButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding2 = userProfileAsVisitorActivity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding2.backButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding3 = userProfileAsVisitorActivity.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding3.moreButton).setColorFilter(Color.WHITE);
                    UserProfileBinding binding4 = userProfileAsVisitorActivity.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // nameSmall is hidden with GONE, matching the other UserProfileBinding
                    // screens.
                    binding4.nameSmall.setVisibility(View.GONE);
                    return;
                }
                // Past the limit, all three buttons switch to black in the same order as the white
                // set.
                UserProfileBinding binding1 = userProfileAsVisitorActivity.binding;
                if (binding1 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding1.shareButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding2 = userProfileAsVisitorActivity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding2.backButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding3 = userProfileAsVisitorActivity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding3.moreButton).setColorFilter(Color.BLACK);
                UserProfileBinding binding4 = userProfileAsVisitorActivity.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The last view set on the collapsed path. Each branch returns, so only one
                // screen's views change per call.
                binding4.nameSmall.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
