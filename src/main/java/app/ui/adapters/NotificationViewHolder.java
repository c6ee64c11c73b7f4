/*
 * Notification row holder whose constructor inflates item_notification and builds its
 * NotificationRowBinding by hand. Five child views are looked up one after another, and all of
 * them must exist. The owning MultiTypeListAdapter is kept twice, as listener and as adapter, and
 * both point at the same object. This holder binds no data; it only prepares the views.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import viewbinding.NotificationRowBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;

    public final NotificationRowBinding binding;

    public final MultiTypeListAdapter listener;


    /** listener, under the name some holders read it. */

    public final MultiTypeListAdapter adapter;
    public NotificationViewHolder(MultiTypeListAdapter listener, ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_notification));
        this.listener = listener;
        this.adapter = this.listener;
        // missingId always names the view about to be looked up. When a lookup returns null, the
        // chain stops holding the id of the first absent view; for example, if mUnread is missing,
        // the exception names mUnread.
        int missingId = R.id.ivProfile;
        ShapeableImageView ivProfile = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.ivProfile);
        if (ivProfile != null) {
            missingId = R.id.mDate;
            TextView mDate = (TextView) ViewBindings.findChildViewById(itemView, R.id.mDate);
            if (mDate != null) {
                missingId = R.id.mUnread;
                View mUnread = ViewBindings.findChildViewById(itemView, R.id.mUnread);
                if (mUnread != null) {
                    missingId = R.id.tvDescription;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvDescription);
                    if (tvDescription != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
                        if (tvTitle != null) {
                            binding = new NotificationRowBinding((ConstraintLayout) itemView, ivProfile, mDate, mUnread, tvDescription, tvTitle, 12);
                            // Returning here skips the throw below; this is the only path that
                            // assigns the final binding field.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form used in the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
