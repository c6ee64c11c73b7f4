/*
 * Shows a plain text label in a header row, with equal horizontal padding applied once in the
 * constructor.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.dalvinor.nornevio.R;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ArtistsHeaderBinding;

public final class TextViewHolder extends BaseViewHolder {
   public final ArtistsHeaderBinding binding;
   public static final int viewType = 0;
   /** viewType, under the name the contacts list reads. */
   public static final int VIEW_TYPE = viewType;

   public TextViewHolder(ArtistsHeaderBinding binding) {       super((View)binding.header);
      Intrinsics.checkNotNullExpressionValue(this.itemView, "binding.root");
      this.binding = binding;
      int paddingHorizontal = this.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_app_small);
      TextView title = binding.label;
      Intrinsics.checkNotNullExpressionValue(title, "tvTitle");

      // Only left and right padding change, to margin_app_small on both sides. Top and bottom keep
      // the layout's values.
      title.setPadding(paddingHorizontal, title.getPaddingTop(), paddingHorizontal, title.getPaddingBottom());
   }

   @Override
   public void bind(Object item) {
      // Items must be Strings. Any other type throws ClassCastException, and null throws from the
      // check below.
      String text = (String)item;

      Intrinsics.checkNotNullParameter(text, "text");
      this.binding.label.setText((CharSequence)text);
   }
}
