/*
 * Binds one of three row kinds, chosen by a viewType fixed when the adapter is built. Type 0 shows
 * free-ticket counts, type 1 shows label name and logo, and any other value shows small review
 * rows. onCreateViewHolder inflates the matching layout, checks that each required child exists
 * and wraps them in a binding and holder. onBindViewHolder casts the holder and item back to the
 * same kind, so the list's elements must match the adapter's type.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.f_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.FreeTicketInfo;
import com.dalvinor.nornevio.data.entities.LabelEntity;

import kotlin.collections.CollectionsKt;
import app.belnonia.holders.BaseViewHolder;
import viewbinding.ItemBinding;
import viewbinding.TextPairBinding;
import viewbinding.MultiItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows free tickets (view type 0), labels (view type 1) or small reviews (any other view type).
 */
public final class LabelReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The switches read this field rather than RecyclerView's per-row type, so every row of one
   * adapter gets the same holder kind.
   */
  public final int viewType;
  /**
   * Raw list: FreeTicketInfo elements for type 0, LabelEntity for type 1, and items accepted by
   * the review holder's bind otherwise. It may be null only for types 0 and 1.
   */
  public final List items;

  public LabelReviewAdapter(List items, int viewType) {
    this.viewType = viewType;
    this.items = items;
  }

  // Small reviews adapter
  public LabelReviewAdapter(ArrayList items) {
    // Type 2 has no case of its own, so it takes the default branch and gives small review rows.
    this.viewType = 2;
    this.items = items;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Each branch inflates without attaching to parent and updates missingId before each lookup.
    // If tvEntered is found but tvNotEntered is not, the thrown message names tvNotEntered.
    switch (this.viewType) {
      case 0 -> {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_ticket, parent, false);
        int missingId = R.id.tvEntered;
        TextView entered = (TextView) ViewBindings.findChildViewById(view, R.id.tvEntered);
        if (entered != null) {
          missingId = R.id.tvNotEntered;
          TextView notEntered = (TextView) ViewBindings.findChildViewById(view, R.id.tvNotEntered);
          if (notEntered != null) {
            missingId = R.id.tvTicketName;
            TextView ticketName = (TextView) ViewBindings.findChildViewById(view, R.id.tvTicketName);
            if (ticketName != null) {
              LinearLayout layout = (LinearLayout) view;
              MultiItemBinding binding = new MultiItemBinding(layout, entered, notEntered, ticketName, 6);
              return new FreeTicketViewHolder(binding);
            }
          }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
      }
      case 1 -> {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_horizontal, parent, false);
        int missingId = R.id.ivLabel;
        ShapeableImageView label = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivLabel);
        if (label != null) {
          missingId = R.id.tvName;
          TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
          if (name != null) {
            LinearLayout layout = (LinearLayout) view;
            ItemBinding binding = new ItemBinding(layout, label, name, 7);
            return new ArtistViewHolder(binding);
          }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
      }
      default -> {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_small, parent, false);
        int missingId = R.id.tvRating;
        TextView rating = (TextView) ViewBindings.findChildViewById(view, R.id.tvRating);
        if (rating != null) {
          missingId = R.id.tvTitle;
          TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
          if (title != null) {
            LinearLayout layout = (LinearLayout) view;
            TextPairBinding binding = new TextPairBinding(layout, rating, title, 2);
            return new MultiViewHolder(this, binding);
          }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
      }
    }
  }

  @Override
  public int getItemCount() {
    return switch (viewType) {
      // A null list counts as zero rows for types 0 and 1; the default branch calls size()
      // directly, so it needs a non-null list.
      case 0, 1 -> (items != null) ? items.size() : 0;
      default -> items.size();
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (viewType) {
      case 0 -> {
        ((FreeTicketViewHolder) holder).bindTicket((FreeTicketInfo) items.get(position));
      }
      case 1 -> {
        ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
        if (items != null) {
          // getOrNull returns null for a position outside the list, and a null element is skipped
          // the same way, leaving the row's views unchanged.
          LabelEntity item = (LabelEntity) CollectionsKt.getOrNull(items, position);
          if (item != null) {
            ItemBinding binding = viewHolder.binding;
            ((TextView) binding.textView).setText(item.getName());
            ShapeableImageView mcvLabel = (ShapeableImageView) binding.primaryView;
            // The logo is passed to f_2.E together with the bg_placeholder_smile drawable, the
            // holder's strokeWidth and Color.BLACK.
            f_2.E(mcvLabel, item.getLogo(),
                    ContextCompat.getDrawable(binding.getLinearLayout().getContext(),
                            R.drawable.bg_placeholder_smile),
                    viewHolder.strokeWidth,
                    Color.BLACK);
          }
        }
      }
      // Review rows hand the raw element to the holder's own bind.
      default -> {
        ((BaseViewHolder) holder).bind(items.get(position));
      }
    }
  }

}
