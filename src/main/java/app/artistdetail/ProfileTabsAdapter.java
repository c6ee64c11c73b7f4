/*
 * Supplies the five pages of a user profile pager. It builds a new fragment for each position from
 * the user id held by UserPagerAdapter.
 */
package app.artistdetail;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment;
import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment;
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment;
import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment;
import com.dalvinor.nornevio.ui.userDetail.CollectablesFragment;


public final class ProfileTabsAdapter extends UserPagerAdapter {
    public ProfileTabsAdapter(FragmentActivity fragmentActivity, String userId) {
        super(fragmentActivity, userId);
        // These checks run only after super has already received the arguments, because Java
        // requires the super call first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public final int getItemCount() {
        // The count must match the positions createFragment handles, 0 to 4. A larger count would
        // reach the IllegalArgumentException below.
        return 5;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (position != 0) {
            String userId = this.userId;
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position == 4) {
                            fragment = ReviewsListFragment.newInstance(userId);
                        } else {
                            // Any position outside 0 to 4, negative ones included, fails here
                            // rather than returning a blank page.
                            throw new IllegalArgumentException("Invalid position " + position);
                        }
                    } else {
                        fragment = new FavouriteSellersFragment();
                        // This page gets its user id as a bundle under the key user_id rather than
                        // through a factory method.
                        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("user_id", userId)));
                    }
                } else {
                    fragment = MyTopArtistsFragment.newInstance(userId);
                }
            } else {
                fragment = PhotosEventFragment.newInstance(userId);
            }
        } else {
            // Position 0 gets no arguments, so this page is built without the user id.
            fragment = new CollectablesFragment();
        }
        return fragment;
    }
}
