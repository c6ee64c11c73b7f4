/*
 * Inflates the date header layout and wraps its root, which must itself be a TextView, in an
 * ArtistsHeaderBinding.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ArtistsHeaderBinding;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {

    public final ArtistsHeaderBinding binding;

    public DateHeaderViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_header_date));

        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.itemView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The same TextView serves as both the header root and its label. A root of any other
            // view class throws ClassCastException here.
            TextView textView = (TextView) this.itemView;
            this.binding = new ArtistsHeaderBinding(textView, textView, 2);
        }

    }
}
