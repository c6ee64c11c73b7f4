/*
 * Adapts ViewPager's page-change listener to a PageScrollCallback and passes on only scroll
 * progress; page selection and scroll-state events are dropped.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import app.paging.PageScrollCallback;

/** Forwards ViewPager page scrolls to a [PageScrollCallback]; unused callbacks no-op. */
public final class PageScrollForwarder implements ViewPager.OnPageChangeListener {

    public final PageScrollCallback callback;

    public PageScrollForwarder(PageScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The arguments are reordered, with the offset within the page first and the page index
        // second, and the pixel offset is discarded.
        callback.onScrolled(positionOffset, position);
    }

    @Override
    public final void onPageSelected(int position) {
        // no-op
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // no-op
    }
}
