/*
 * Base ViewPager2 fragment adapter that adds a public titles array, empty until a subclass fills
 * it with one title per page.
 */
package app.friends;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class TitledFragmentAdapter extends FragmentStateAdapter {

    public String[] titles = new String[0];

    public TitledFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
