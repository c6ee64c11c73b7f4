/*
 * Binds a profile layout whose root is a CoordinatorLayout. bind runs bindViews, then calls
 * bindArtistViews on the header holder it built; inflate only inflates activity_user_profile
 * without a parent and passes the result to bind. bindViews checks required views in a fixed
 * order: top-level views of the root first, then the header's views inside motionLayout, then the
 * remaining top-level views. It raises a NullPointerException naming the first view missing.
 * Several checked views are not kept. Every binding bindViews returns has index 2, so getRoot
 * returns the CoordinatorLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;

/**
 * Binding of the profile layouts (index 2, a CoordinatorLayout root). The artist page without tabs
 * has its own binding, ArtistNornevioDetailBinding.
 */
public final class UserProfileBinding implements ViewBinding {

    // Identifies which layout this shared binding class was created for.
    public final int index;
    /**
     * The CoordinatorLayout root, typed as View; getCoordinatorRoot casts it back.
     */
    public final View rootView;
    public final AppBarLayout appBar;
    /**
     * Typed ImageView, while bindViews stores the btnBack ImageButton here.
     */
    public final ImageView backButton;
    public final ImageButton moreButton;
    /**
     * Typed View, although bindViews always stores the btnShare ImageButton here.
     */
    public final View shareButton;
    /**
     * Holder of the header views found inside motionLayout; bind calls bindArtistViews on it and
     * getMotionLayout returns it.
     */
    public final LabelViewHolder binding;
    public final TextView nameSmall;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    /**
     * The top-level containerLocked LinearLayout; getRoot would return it for index 0, which
     * bindViews never uses.
     */
    public final LinearLayout lockedContainer;

    /**
     * Used by inflate with index 2, where each field holds the view its name suggests.
     */
    public UserProfileBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout,
            ImageButton backImageButton, ImageButton moreImageButton, ImageButton shareImageButton, LinearLayout containerLocked,
            LabelViewHolder viewBinding, TabLayout tabs, Toolbar toolbarView, TextView nameSmallView,
            ViewPager2 pager, int i) {
        this.index = i;
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.backButton = backImageButton;
        this.moreButton = moreImageButton;
        this.shareButton = shareImageButton;
        this.lockedContainer = containerLocked;
        this.binding = viewBinding;
        this.tabLayout = tabs;
        this.toolbar = toolbarView;
        this.nameSmall = nameSmallView;
        this.viewPager = pager;
    }

    /**
     * Two id variables track the lookups: i holds the id searched for directly under the root, and
     * childId holds the id searched for inside motionLayout. Each is set before its lookup, so
     * whichever throw runs names the first view found missing. Because the checks are nested, a
     * missing view stops all later checks, and nothing is built until every view up to viewPager
     * exists. collapsingToolbar, containerSendMessage, the three guidelines, viewLineBottom and
     * viewStatusBar are required but not passed on.
     */
    private static UserProfileBinding bindViews(View view) {
        // Trace: with appbar and btnBack found but btnMore missing, i is R.id.btnMore when the
        // last throw runs.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if(appBarLayout != null) {
            i = R.id.btnBack;
            // btnBack, btnMore and btnShare are all looked up as ImageButtons; a view of another
            // type under these ids fails the cast with ClassCastException.
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if(imageButton != null) {
                i = R.id.btnMore;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                if(imageButton2 != null) {
                    i = R.id.btnShare;
                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if(imageButton3 != null) {
                        i = R.id.collapsingToolbar;
                        // Only its presence is required; the collapsing toolbar is not stored in
                        // the binding.
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)
                                ViewBindings.findChildViewById(view, i);
                        if(collapsingToolbarLayout != null) {
                            i = R.id.containerLocked;
                            // containerLocked sits directly under the root and is kept as
                            // lockedContainer.
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if(linearLayout != null) {
                                i = R.id.motionLayout;
                                // Looked up as a plain View because its children are searched
                                // inside it; it is cast to ConstraintLayout later, once ivProfile
                                // has been found.
                                View motionLayout = ViewBindings.findChildViewById(view, i);
                                if(motionLayout != null) {
                                    // From here the lookups search motionLayout, not the root, and
                                    // use childId; i stays R.id.motionLayout until the header is
                                    // complete.
                                    int childId = R.id.badgeContainer;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(motionLayout, childId);
                                    if(linearLayout2 != null) {
                                        childId = R.id.badgeText;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(motionLayout, childId);
                                        if(textView != null) {
                                            childId = R.id.btnFollow;
                                            // btnFollow and btnSendMessage must both be
                                            // AppCompatButtons; both go to the header holder.
                                            AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(motionLayout, childId);
                                            if(appCompatButton != null) {
                                                childId = R.id.btnSendMessage;
                                                AppCompatButton appCompatButton2 = (AppCompatButton)ViewBindings.findChildViewById(motionLayout, childId);
                                                if(appCompatButton2 != null) {
                                                    childId = R.id.containerSendMessage;
                                                    // containerSendMessage must exist but is not stored.
                                                    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(motionLayout, childId);
                                                    if(frameLayout != null) {
                                                        childId = R.id.guidelineBottomActionBar;
                                                        // The three guidelines are checked for presence
                                                        // only; none is passed to LabelViewHolder.
                                                        Guideline guideline = (Guideline)
                                                                ViewBindings.findChildViewById(motionLayout, childId);
                                                        if(guideline != null) {
                                                            childId = R.id.guidelineBottomBanner;
                                                            Guideline guideline2 = (Guideline)
                                                                    ViewBindings.findChildViewById(motionLayout, childId);
                                                            if(guideline2 != null) {
                                                                childId = R.id.guidelineBottomStatusBar;
                                                                Guideline guideline3 = (Guideline)
                                                                        ViewBindings.findChildViewById(motionLayout, childId);
                                                                if(guideline3 != null) {
                                                                    childId = R.id.ivBanner;
                                                                    ImageView imageView = (ImageView)
                                                                            ViewBindings.findChildViewById(motionLayout, childId);
                                                                    if(imageView != null) {
                                                                        childId = R.id.ivProfile;
                                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(motionLayout, childId);
                                                                        if(shapeableImageView != null) {
                                                                            // This cast throws ClassCastException if the
                                                                            // motionLayout view is not a ConstraintLayout or a
                                                                            // subclass; it runs before partialDataProfile is
                                                                            // looked up.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) motionLayout;
                                                                            childId = R.id.partialDataProfile;
                                                                            View partialDataProfile = ViewBindings.findChildViewById(motionLayout, childId);
                                                                            if(partialDataProfile != null) {
                                                                                // The included partialDataProfile layout is bound
                                                                                // with ItemViewBinding.bindTicket as soon as it is
                                                                                // found, before profileBadge and the texts are
                                                                                // checked.
                                                                                ItemViewBinding dataProfile = ItemViewBinding.bindTicket(partialDataProfile);
                                                                                childId = R.id.profileBadge;
                                                                                // profileBadge must be a CardView; it goes to the
                                                                                // header holder.
                                                                                CardView cardView = (CardView) ViewBindings.findChildViewById(motionLayout, childId);
                                                                                if(cardView != null) {
                                                                                    childId = R.id.tvBelowBigName;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(motionLayout, childId);
                                                                                    if(textView2 != null) {
                                                                                        childId = R.id.tvNameBig;
                                                                                        TextView textView3 = (TextView)
                                                                                                ViewBindings.findChildViewById(motionLayout, childId);
                                                                                        if(textView3 != null) {
                                                                                            childId = R.id.viewLineBottom;
                                                                                            // viewLineBottom and viewStatusBar only have to
                                                                                            // exist; neither lookup result is kept.
                                                                                            if(ViewBindings.findChildViewById(motionLayout, childId) != null) {
                                                                                                childId = R.id.viewStatusBar;
                                                                                                if(ViewBindings.findChildViewById(motionLayout, childId) != null) {
                                                                                                    // The header holder is built only after every header
                                                                                                    // view has passed, and before the last top-level
                                                                                                    // views are checked, so a missing tabLayout still
                                                                                                    // discards it.
                                                                                                    LabelViewHolder labelViewHolder = new LabelViewHolder(constraintLayout, linearLayout2,
                                                                                                            textView, appCompatButton, appCompatButton2, imageView, shapeableImageView,
                                                                                                            dataProfile, cardView, textView2, textView3);
                                                                                                    // Lookups return to the root view and are tracked
                                                                                                    // with i again: with tabLayout and toolbar found but
                                                                                                    // tvNameSmall missing, the throw below names
                                                                                                    // R.id.tvNameSmall.
                                                                                                    i = R.id.tabLayout;
                                                                                                    TabLayout tabLayout = (TabLayout)
                                                                                                            ViewBindings.findChildViewById(view, i);
                                                                                                    if(tabLayout != null) {
                                                                                                        i = R.id.toolbar;
                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                                                                        if(toolbar != null) {
                                                                                                            i = R.id.tvNameSmall;
                                                                                                            TextView textView4 = (TextView)
                                                                                                                    ViewBindings.findChildViewById(view, i);
                                                                                                            if(textView4 != null) {
                                                                                                                i = R.id.viewPager;
                                                                                                                ViewPager2 viewPager2 = (ViewPager2)
                                                                                                                        ViewBindings.findChildViewById(view, i);
                                                                                                                if(viewPager2 != null) {
                                                                                                                    // Index 2 is the only value bindViews passes, so
                                                                                                                    // getRoot takes its default branch.
                                                                                                                    return new UserProfileBinding((CoordinatorLayout) view,
                                                                                                                            appBarLayout, imageButton, imageButton2, imageButton3, linearLayout,
                                                                                                                            labelViewHolder, tabLayout, toolbar, textView4, viewPager2,
                                                                                                                            2);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // A missing top-level view is reported against the root view.
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(
                                                                                                            view.getResources().getResourceName(i)));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any header view inside motionLayout is missing:
                                    // with badgeContainer found but badgeText missing, childId is
                                    // R.id.badgeText.
                                    throw new NullPointerException("Missing required view with ID: ".concat(
                                            motionLayout.getResources().getResourceName(childId)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when one of appbar, btnBack, btnMore, btnShare, collapsingToolbar,
        // containerLocked or motionLayout is missing; i names the first one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    /** Inflates activity_user_profile, the profile screens' layout. */
    public static UserProfileBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root is not attached to any view group.
        return bind(layoutInflater.inflate(R.layout.activity_user_profile, null, false));
    }

    /**
     * Binds a profile layout: activity_user_profile, or activity_artist_detail, whose header also
     * holds the artist's views (LabelViewHolder.bindArtistViews).
     */
    public static UserProfileBinding bind(View view) {
        // bindViews throws before returning whenever a view is missing, so bindArtistViews only
        // runs on a holder whose header views all exist.
        UserProfileBinding profileBinding = bindViews(view);
        profileBinding.binding.bindArtistViews();
        return profileBinding;
    }

    /** The header inside the collapsing toolbar (the motionLayout view). */
    public final LabelViewHolder getMotionLayout() {
        return binding;
    }

    public final ImageButton getBtnMore() {
        return moreButton;
    }

    public final LinearLayout getContainerLocked() {
        return lockedContainer;
    }

    /** Casts rootView, the CoordinatorLayout root. */
    public final CoordinatorLayout getCoordinatorRoot() {
        // Both branches make the same cast, so index does not change the result.
        switch(index) {
            case 1:
                return (CoordinatorLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Every index in use returns the CoordinatorLayout.
        switch(index) {
            // Index 0 returns the locked container instead of the root; bindViews never builds
            // that index.
            case 0:
                return lockedContainer;
            case 1:
                return getCoordinatorRoot();
            default:
                return getCoordinatorRoot();
        }
    }
}
