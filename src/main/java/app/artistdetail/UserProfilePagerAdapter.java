/*
 * Supplies five profile tabs for one user, building each tab's fragment by position from the user
 * id held by the base class.
 */
package app.artistdetail;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment;
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment;
import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment;
import com.dalvinor.nornevio.ui.userDetail.CollectablesFragment;
import com.dalvinor.nornevio.ui.userDetail.EventsSellerFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [FragmentStateAdapter] that returns the fragments for the user's profile tabs.
 *
 * @param fragmentActivity The activity that contains the fragments.
 * @param userId The ID of the user.
 */
public final class UserProfilePagerAdapter extends UserPagerAdapter {

  public UserProfilePagerAdapter(FragmentActivity fragmentActivity, String userId) {
    super(fragmentActivity, userId);
    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    Intrinsics.checkNotNullParameter(userId, "userId");
  }

  @Override
  public int getItemCount() {
    // Must match the cases in createFragment, where positions 0 to 4 each map to a tab; raising
    // this without adding a case makes createFragment throw.
    return 5;
  }

  @Override
  public Fragment createFragment(int position) {
    String userId = this.userId;
    Fragment fragment;
    switch (position) {
      case 0:
        fragment = new EventsSellerFragment();
        // The first tab receives the id through a user_id argument bundle, while tabs 2 to 4 get
        // it through their newInstance factories.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("user_id", userId)));
        break;
      case 1:
        // The collectables tab is created with no arguments, so it receives no user id from here.
        fragment = new CollectablesFragment();
        break;
      case 2:
        fragment = PhotosEventFragment.newInstance(userId);
        break;
      case 3:
        fragment = MyTopArtistsFragment.newInstance(userId);
        break;
      case 4:
        fragment = ReviewsListFragment.newInstance(userId);
        break;
      default:
        // Positions outside 0 to 4, for example -1 or 5, throw.
        throw new IllegalArgumentException("Invalid position " + position);
    }

    return fragment;
  }
}
