/*
 * Always shows one row holding the given text, plus an icon when a resource id is given; the
 * placement flag is read by EmptyStateViewHolder.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import viewbinding.ItemBinding;

/**
 * Adapter with a single item that shows a text and, optionally, an icon.
 */
public final class TextPlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final String text;
  public final Integer iconRes;
  public final boolean centered;

  // Bits 2 and 4 of defaults select the default values of iconRes and centered
  public TextPlaceholderAdapter(String text, Integer iconRes, boolean centered, int defaults) {
    this.text = text;
    // defaults of 6 sets both bits: iconRes becomes null and centered false, whatever was passed.
    this.iconRes = (defaults & 2) != 0 ? null : iconRes;
    this.centered = (defaults & 4) != 0 ? false : centered;
  }

  @Override
  public int getItemCount() {
    // Exactly one row, even for a null text.
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EmptyStateViewHolder viewHolder = (EmptyStateViewHolder) holder;
    ItemBinding binding = viewHolder.binding;
    ((TextView) binding.textView).setText(text);
    TextPlaceholderAdapter adapter = viewHolder.adapter;
    // With no icon the placeholder view is left as the layout defines it; otherwise it is shown
    // and given the resource.
    if (adapter.iconRes != null) {
      ImageView placeholder = (ImageView) binding.primaryView;
      ViewUtils.show(placeholder);
      placeholder.setImageResource(adapter.iconRes);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EmptyStateViewHolder(this, parent);
  }

}
