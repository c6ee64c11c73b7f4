/*
 * Holds a footer row inflated from item_footer_time, whose root view must itself be a TextView.
 * The binding wraps that single TextView as both its root and its label.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ArtistsHeaderBinding;

public final class FooterTimeViewHolder extends RecyclerView.ViewHolder {
    public final ArtistsHeaderBinding binding;

    public FooterTimeViewHolder(ViewGroup viewGroup) {
        super(ViewUtils.inflate(viewGroup, R.layout.item_footer_time));
        // The null check runs only after super has already used viewGroup for inflation.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = this.itemView;
        if (view != null) {
            TextView textView = (TextView) view;
            // The same TextView is passed as root and as label; a root that is not a TextView
            // throws a ClassCastException.
            this.binding = new ArtistsHeaderBinding(textView, textView, 1);
            return;
        }
        throw new NullPointerException("rootView");
    }
}
