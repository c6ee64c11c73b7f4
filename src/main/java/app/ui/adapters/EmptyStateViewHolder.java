/*
 * Inflates the empty-state row for the placeholder adapter, finds its placeholder image and text,
 * and wraps them with the root in a binding. If the owning adapter is centered, the content is
 * centered horizontally; if either child is missing, construction fails.
 */
package app.ui.adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.ItemBinding;

/**
 * ViewHolder for empty state in [TextPlaceholderAdapter].
 *
 */
public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {

  public final TextPlaceholderAdapter adapter;
  public final ItemBinding binding;

  /**
   * Inflates the empty state layout and binds its placeholder image and text.
   */
  public EmptyStateViewHolder(TextPlaceholderAdapter adapter, ViewGroup parent) {
    super(ViewUtils.inflate(parent, R.layout.item_empty));
    this.adapter = adapter;
    View itemView = this.itemView;
    // missingId is set to each id just before that id is looked up, so the exception names the
    // first view not found. For example, if ivPlaceholder exists but tvEmpty does not, the message
    // names tvEmpty.
    int missingId = R.id.ivPlaceholder;
    ImageView placeholder = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivPlaceholder);
    if (placeholder != null) {
      missingId = R.id.tvEmpty;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvEmpty);
      if (emptyText != null) {
        this.binding = new ItemBinding((LinearLayout) itemView, placeholder, emptyText, 5);

        // Gravity is set once, when the holder is created, from the adapter's final flag.
        if (adapter.centered)
          binding.getLinearLayout().setGravity(Gravity.CENTER_HORIZONTAL);
        return;
      }
    }
    String resourceName = itemView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
