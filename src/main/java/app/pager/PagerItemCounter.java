/*
 * Reports how many pages a paging view holds. It reads the adapter again on every call, so a
 * swapped adapter is reflected. The view is stored as a plain ViewGroup and cast according to
 * kind, so view and kind must agree.
 */
package app.pager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.paging.ItemCounter;

/** Reports the item count from a ViewPager / ViewPager2 adapter. */
public final class PagerItemCounter implements ItemCounter {

    public Object tag;
    public final int kind;
    public final ViewGroup view;

    /** A kind of 0 wraps a ViewPager2, any other value a ViewPager. */
    public PagerItemCounter(ViewGroup view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0: {
                RecyclerView.Adapter<?> adapter = ((ViewPager2) view).getAdapter();
                // A view with no adapter set counts as zero pages instead of throwing.
                return adapter != null ? adapter.getItemCount() : 0;
            }
            default: {
                PagerAdapter adapter = ((ViewPager) view).getAdapter();
                return adapter != null ? adapter.getCount() : 0;
            }
        }
    }
}
