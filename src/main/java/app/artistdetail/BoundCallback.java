package app.artistdetail;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names the artist tabs after the owning ArtistPagerAdapter's page titles; the code tells the
 * screens that attach it apart.
 */
public final class BoundCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int code;

    public final ArtistPagerAdapter owner;

    public BoundCallback(ArtistPagerAdapter selectionState, int code) {
        this.code = code;
        this.owner = selectionState;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(owner.getPageTitles()[position]);
    }
}
