/*
 * Handles clicks on the two purchase tabs, chosen by mode. A click switches only from the other
 * tab, and only after the fragment's initial load. It restyles the tabs, flips the fragment's
 * finishedSelected flag, records selectedTab, and asks the view model to filter by "upcoming" or
 * "finished".
 */
package app.purchases;

import android.view.View;
import android.widget.TextView;

import com.dalvinor.nornevio.ui.purchases.home.HomePurchasesFragment;

import purchasefilter.PurchaseFilterRequest;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ItemViewBinding;

public final class TabClickListener implements View.OnClickListener {
    // 0 selects the upcoming tab, any other value the finished tab
    public final int mode;
    public final HomePurchasesFragment fragment;
    public final ItemViewBinding binding;
    public TabClickListener(HomePurchasesFragment fragment, ItemViewBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ItemViewBinding binding = this.binding;
        HomePurchasesFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                int i = HomePurchasesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Acts only when the finished tab is showing and loading is done, so clicking the
                // already-selected tab sends no duplicate filter request.
                if (fragment.finishedSelected && fragment.initialLoad) {
                    TextView upComingText = (TextView) binding.countText;
                    Intrinsics.checkNotNullExpressionValue(upComingText, "upComingText");
                    TextView finishedText = (TextView) binding.labelText;
                    Intrinsics.checkNotNullExpressionValue(finishedText, "finishedText");
                    View dividerLeft = binding.contentView;
                    Intrinsics.checkNotNullExpressionValue(dividerLeft, "dividerLeft");
                    View dividerRight = (View) binding.extraView;
                    Intrinsics.checkNotNullExpressionValue(dividerRight, "dividerRight");
                    // The tab becoming selected and its divider are passed first, and the other
                    // tab and its divider second; the finished branch swaps these pairs.
                    fragment.updateTabStyles(upComingText, finishedText, dividerLeft, dividerRight);
                    fragment.finishedSelected = !fragment.finishedSelected;
                    fragment.selectedTab = "upcoming";
                    // The request string must match the selectedTab value just stored.
                    fragment.getViewModel().filterPurchases(new PurchaseFilterRequest("upcoming"));
                }
                break;
            default:
                int i2 = HomePurchasesFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Mirror of the upcoming branch: it acts only while upcoming is selected and
                // loading is done.
                if (!fragment.finishedSelected && fragment.initialLoad) {
                    TextView finishedText2 = (TextView) binding.labelText;
                    Intrinsics.checkNotNullExpressionValue(finishedText2, "finishedText");
                    TextView upComingText2 = (TextView) binding.countText;
                    Intrinsics.checkNotNullExpressionValue(upComingText2, "upComingText");
                    View dividerRight2 = (View) binding.extraView;
                    Intrinsics.checkNotNullExpressionValue(dividerRight2, "dividerRight");
                    View dividerLeft2 = binding.contentView;
                    Intrinsics.checkNotNullExpressionValue(dividerLeft2, "dividerLeft");
                    // Here the finished label and the right divider lead, so the same styling
                    // method highlights the other side.
                    fragment.updateTabStyles(finishedText2, upComingText2, dividerRight2, dividerLeft2);
                    fragment.finishedSelected = !fragment.finishedSelected;
                    fragment.selectedTab = "finished";
                    fragment.getViewModel().filterPurchases(new PurchaseFilterRequest("finished"));
                    break;
                }
                break;
        }
    }
}
