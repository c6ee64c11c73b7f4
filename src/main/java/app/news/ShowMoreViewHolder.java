/*
 * Binds a section header row with a title and an optional show-more button, and builds its
 * ItemBinding from the section header layout. When a callback is given, the button passes it
 * FeedTab.NEWS or FeedTab.EVENTS depending on the section item's flag; without one the button is
 * hidden. inflate must find both child views or it throws.
 */
package app.news;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvinor.nornevio.R;

import app.belnonia.holders.BaseViewHolder;
import app.nornevio.main.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.models.SectionItem;
import viewbinding.ItemBinding;

public final class ShowMoreViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemBinding binding;
    public final Function1 onShowMore;

    public ShowMoreViewHolder(ItemBinding binding, Function1 onShowMore) {
        super(binding.getConstraintLayout());
        this.binding = binding;
        this.onShowMore = onShowMore;
    }

    @Override
    public final void bind(Object item) {
        bindItem((SectionItem) item);
    }

    public final void bindItem(SectionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ItemBinding binding = this.binding;
        ((TextView) binding.view).setText((CharSequence) item.title);
        MaterialButton btnShowMore = (MaterialButton) binding.value;
        Function1 onShowMore = this.onShowMore;
        // item.flag is unboxed to a boolean, so it must be a non-null Boolean; true selects NEWS
        // and false selects EVENTS.
        if (onShowMore != null) {
            FeedTab tab;
            if ((Boolean) item.flag) {
                tab = FeedTab.NEWS;
            } else {
                tab = FeedTab.EVENTS;
            }

            btnShowMore.setOnClickListener(new ClickDispatcher(24, onShowMore, tab));
            // The button is made visible again here because a recycled header may have hidden it
            // on an earlier bind.
            btnShowMore.setVisibility(View.VISIBLE);
        }

        if (onShowMore == null) {
            Intrinsics.checkNotNullExpressionValue(btnShowMore, "btnShowMore");
            btnShowMore.setVisibility(View.GONE);
        }

    }

    /**
     * A section header row for parent: the title (the binding's view) and the show-more button
     * (its value), on a ConstraintLayout root (index 6).
     */
    public static ItemBinding inflate(ViewGroup parent) {
        // attachToRoot is false, so the returned root is the inflated header itself and is not yet
        // added to parent.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_section_header, parent, false);
        // id always holds the view being looked up, so the exception names the first required
        // child that was missing, checking btnShowMore before tvTitle.
        int id = R.id.btnShowMore;
        MaterialButton btnShowMore = ViewBindings.findChildViewById(root, id);
        if (btnShowMore != null) {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle != null) {
                return new ItemBinding((ConstraintLayout) root, btnShowMore, tvTitle, 6);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
