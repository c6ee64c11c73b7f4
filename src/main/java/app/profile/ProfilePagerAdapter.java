/*
 * Builds the fragments for a profile view pager in one of two layouts, picked by type. Type 0 has
 * four pages: collectables, event photos, top artists and reviews. Any other type has five, adding
 * favourite sellers at position 3 and moving reviews to 4. getItemCount and createFragment must
 * agree, since the pager asks only for positions below the count.
 */
package app.profile;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment;
import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment;
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment;
import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment;
import com.dalvinor.nornevio.ui.userDetail.CollectablesFragment;


public final class ProfilePagerAdapter extends BaseProfilePagerAdapter {
    /**
     * 0 selects the four-page layout; every other value selects the five-page layout.
     */
    public final int type;

    public ProfilePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int type) {
        super(fragmentManager, lifecycle);
        this.type = type;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        switch (this.type) {
            case 0:
                if (i == 0) {
                    return new CollectablesFragment();
                }
                if (i == 1) {
                    return PhotosEventFragment.newInstance(null);
                } else if (i == 2) {
                    return MyTopArtistsFragment.newInstance(null);
                } else if (i != 3) {
                    // Any position outside 0 to 3 throws; while getItemCount returns 4, the pager
                    // never requests one.
                    throw new IllegalArgumentException("Invalid position " + i);
                } else {
                    return ReviewsListFragment.newInstance(null);
                }
            default:
                if (i == 0) {
                    return new CollectablesFragment();
                }
                if (i == 1) {
                    return PhotosEventFragment.newInstance(null);
                } else if (i == 2) {
                    return MyTopArtistsFragment.newInstance(null);
                } else if (i == 3) {
                    Fragment followFragment = new FavouriteSellersFragment();
                    // The argument bundle carries user_id as null, in line with the null passed to
                    // the other pages' newInstance.
                    followFragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("user_id", null)));
                    return followFragment;
                } else if (i != 4) {
                    // Any position outside 0 to 4 throws.
                    throw new IllegalArgumentException("Invalid position " + i);
                } else {
                    return ReviewsListFragment.newInstance(null);
                }
        }
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // The count must stay in step with the positions createFragment handles: 4 for type 0 and
        // 5 otherwise. A larger count would make the pager hit the IllegalArgumentException.
        switch (this.type) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }
}
