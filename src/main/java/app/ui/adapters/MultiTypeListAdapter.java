/*
 * Shows a list of users (type 0) or notifications (type 1), with the type fixed by the constructor
 * used. Each bind rewires the row's click listener with an ActionClickListener that carries the
 * current item, and fills the row's image, text and visibility. User rows reset the avatar to a
 * placeholder before an optional load. Notification rows show an unread dot and a formatted date
 * only when those values exist.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.NotificationEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.nornevio.callbacks.MultiActionCallback;
import kotlin.jvm.functions.Function1;
import app.ui.userdetail.DateFormatter;
import viewbinding.NotificationRowBinding;
import viewbinding.UserRowBinding;

import java.util.ArrayList;

/**
 * Adapter that shows either users (view type 0) or notifications (view type 1).
 */
public final class MultiTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Set only by the constructors: 1 for the callback constructor, 0 for the list constructor.
   */
  public final int viewType;

  /**
   * Left null by the users constructor; only the notifications constructor assigns it.
   */
  public Function1 callback;
  public final ArrayList items;

  // Constructor for the notifications list
  public MultiTypeListAdapter(MultiActionCallback callback) {
    this.viewType = 1;
    this.callback = callback;
    // The notification list starts empty; it is final and public, so rows appear only when callers
    // add to this same list.
    this.items = new ArrayList();
  }

  /**
   * The users list is held by reference, not copied, so outside changes to it change the rows.
   */
  public MultiTypeListAdapter(ArrayList items) {
    this.viewType = 0;
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (this.viewType) {
      case 0 -> {
        return new NewConversationViewHolder(this, parent);
      }
      default -> {
        return new NotificationViewHolder(this, parent);
      }
    }
  }

  @Override
  public int getItemCount() {
    return switch (viewType) {
      case 0 -> items.size();
      default -> items.size();
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (viewType) {
      case 0 -> {
        // The listener is replaced on every bind so a recycled row reports the user now shown,
        // with action code 2.
        NewConversationViewHolder viewHolder = (NewConversationViewHolder) holder;
        ShortUserEntity user = (ShortUserEntity) items.get(position);
        UserRowBinding binding = viewHolder.binding;
        ((ConstraintLayout) binding.container).setOnClickListener(
                new ActionClickListener(viewHolder.adapter, user, viewHolder, 2));
        ShapeableImageView avatar = (ShapeableImageView) binding.avatar;
        // The placeholder is set first, so a recycled row never keeps the last user's picture;
        // with no profile picture it stays the placeholder.
        avatar.setImageResource(R.drawable.ic_placeholder_smile);
        if (user.getProfilePicture() != null) {
          f_2.I(avatar, user.getProfilePicture(), R.drawable.ic_placeholder_smile, false,
                  12);
        }
        ((TextView) binding.nameText).setText(user.getNameToShow());
      }
      default -> {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationEntity notification = (NotificationEntity) items.get(position);
        viewHolder.itemView.setOnClickListener(
                new ActionClickListener(viewHolder.adapter, notification, viewHolder, 3));
        NotificationRowBinding binding = viewHolder.binding;
        View unread = binding.unreadIndicator;
        // 0 is View.VISIBLE and 8 is View.GONE. The dot shows only when read is exactly FALSE, so
        // a null value hides it as well.
        unread.setVisibility(Boolean.FALSE.equals(notification.getRead()) ? 0 : 8);
        ((TextView) binding.titleText).setText(notification.getTitle());
        ((TextView) binding.messageText).setText(notification.getMessage());
        ShapeableImageView profileImage = (ShapeableImageView) binding.profileImage;
        f_2.H(profileImage, notification.getProfilePicture(), R.drawable.ic_push_notification,
                true, false);
        String date;
        if (notification.getCreatedAt() != null) {
          date = DateFormatter.formatDate(notification.getCreatedAt());
        } else {
          date = null;
        }
        TextView dateView = (TextView) binding.dateText;
        // The old text is left when there is no date, but the view is hidden just below, so it is
        // never seen.
        if (date != null) {
          dateView.setText(date);
        }
        // The date is hidden when the notification has none
        dateView.setVisibility(date == null ? 8 : 0);
      }
    }
  }
}
