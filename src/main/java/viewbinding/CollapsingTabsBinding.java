/*
 * Holds the views of several different layouts in one binding class, with variant recording which
 * layout filled it. Each of the three constructors writes every shared field, and those fields are
 * typed as View or Object so that one slot can hold a different widget for each layout. The first
 * constructor builds a coordinator-rooted layout and takes its variant from the caller, the second
 * fixes variant 0 and the third fixes variant 3. getRoot and the typed getters cast the shared
 * fields back to concrete types, so a getter works only on a binding whose constructor stored that
 * type in the slot it reads.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class CollapsingTabsBinding implements ViewBinding {
  // Selects which layout the shared fields belong to and the type of the root
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View topBar;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View header;

  @NonNull
  public final View tabContainer;

  /**
   * Typed Object because it holds a nested ViewBinding in the first constructor, a MaterialToolbar
   * in the second and a FrameLayout in the third.
   */
  @NonNull
  public final Object bindingHolder;

  @NonNull
  public final View tabs;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View pagerView;

  /**
   * getRoot treats variants 1 and 2 as coordinator-rooted and every other value as
   * constraint-rooted, so this constructor needs 1 or 2; any other value makes getRoot cast this
   * CoordinatorLayout root to ConstraintLayout and throw ClassCastException.
   */
  public CollapsingTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout topBar,
      @NonNull ImageButton backButton, @NonNull ImageButton icon,
      @NonNull CollapsingToolbarLayout header, @NonNull LinearLayout tabContainer,
      @NonNull ViewBinding bindingHolder, @NonNull TabLayout tabs, @NonNull Toolbar toolbarView,
      @NonNull TextView titleText, @NonNull ViewPager2 pagerView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.icon = icon;
    this.header = header;
    this.tabContainer = tabContainer;
    this.bindingHolder = bindingHolder;
    this.tabs = tabs;
    this.toolbarView = toolbarView;
    this.titleText = titleText;
    this.pagerView = pagerView;
  }

  /**
   * Stores a constraint-rooted layout with variant 0, and several slots hold widgets unrelated to
   * their names; for example, backButton gets the Guideline and pagerView the third TextView.
   */
  public CollapsingTabsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull ScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.variant = 0;
    this.rootView = rootView;
    this.topBar = button;
    this.backButton = guideline;
    this.icon = icon;
    this.header = scrollView;
    this.tabContainer = progressBar;
    this.bindingHolder = toolbar;
    this.titleText = titleText;
    this.tabs = firstText;
    this.toolbarView = secondText;
    this.pagerView = thirdText;
  }

  /**
   * Fills the slots that the variant 3 getters below read: backButton holds the Lottie like
   * button, bindingHolder the YouTube FrameLayout, tabs the title text, toolbarView the friends
   * view and pagerView the player view.
   */
  public CollapsingTabsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frame, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView text,
      @NonNull ViewFriendsAlready friendsView, @NonNull YouTubePlayerView playerView) {
    this.variant = 3;
    this.rootView = rootView;
    this.topBar = barrier;
    this.backButton = animationView;
    this.header = button;
    this.tabContainer = container;
    this.bindingHolder = frame;
    this.icon = icon;
    this.titleText = titleText;
    this.tabs = text;
    this.toolbarView = friendsView;
    this.pagerView = playerView;
  }

  // The news detail row (variant 3) under the names its adapter reads.

  @NonNull
  public final LottieAnimationView getBtnLike() {
    // Valid only on a variant 3 binding; on a variant 0 binding, for example, backButton is a
    // Guideline and this cast throws ClassCastException.
    return (LottieAnimationView) backButton;
  }

  @NonNull
  public final FrameLayout getContainerYouTube() {
    return (FrameLayout) bindingHolder;
  }

  @NonNull
  public final ImageView getIvNews() {
    return icon;
  }

  /** The description text of the news row. */
  @NonNull
  public final TextView getRootLayout() {
    return titleText;
  }

  @NonNull
  public final TextView getTvTitleNews() {
    return (TextView) tabs;
  }

  @NonNull
  public final ViewFriendsAlready getViewFriendsAlready() {
    return (ViewFriendsAlready) toolbarView;
  }

  @NonNull
  public final YouTubePlayerView getYoutubePlayerView() {
    return (YouTubePlayerView) pagerView;
  }

  @NonNull
  public final ConstraintLayout constraintRoot() {
    return (ConstraintLayout) rootView;
  }

  @NonNull
  public final CoordinatorLayout coordinatorRoot() {
    return (CoordinatorLayout) rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Example: variant 3 falls to default and returns the ConstraintLayout root, while variants 1
    // and 2 return the CoordinatorLayout root.
    switch (variant) {
      case 0:
        return constraintRoot();
      case 1:
        return coordinatorRoot();
      case 2:
        return coordinatorRoot();
      default:
        return constraintRoot();
    }
  }
}
