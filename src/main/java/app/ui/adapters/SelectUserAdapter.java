/*
 * Shows users as checkable rows; in MULTIPLE selection an extra first row selects all. The rows
 * come from visibleUsers, which starts as the full list and is replaced by updateUsers, while the
 * chosen users stay in selectedUsers across such replacements. Binding sets each row's checkbox
 * from that set and hands taps to click listeners given the full users list and the callback; the
 * checkbox itself does not take clicks. selectedUsers and allSelected are read through the
 * holder's owner when binding.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import viewbinding.CheckableItemBinding;
import app.ui.widgets.SelectionType;

import java.util.HashSet;
import java.util.List;

public final class SelectUserAdapter extends RecyclerView.Adapter {
    public final List users;

    public final SelectionType selectionType;

    public final Function1 onSelectionChange;

    public final boolean selectable;

    /**
     * Kept across updateUsers, so users hidden by a search stay selected; membership relies on
     * ShortUserEntity equality.
     */
    public final HashSet selectedUsers = new HashSet();

    public List visibleUsers;

    public boolean allSelected;

    public SelectUserAdapter(List users, SelectionType selectionType, Function1 clickCallback, boolean selectable) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
        this.selectionType = selectionType;
        this.onSelectionChange = clickCallback;
        this.selectable = selectable;
        this.visibleUsers = users;
    }

    /** The selected users, under the name the selection handlers read. */
    public final HashSet getSelected() {
        return this.selectedUsers;
    }

    /** Whether rows can be selected, under the name the selection handlers read. */
    public final boolean getEnabled() {
        return this.selectable;
    }

    /** Shows [users] (a search's result) in place of the visible ones; the selection is kept. */
    public final void updateUsers(List users) {
        this.visibleUsers = users;
        // Rows and count can both change, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The select-all row adds one, so 4 visible users give 5 rows in MULTIPLE mode and 4
        // otherwise.
        return this.selectionType == SelectionType.MULTIPLE ? this.visibleUsers.size() + 1 : this.visibleUsers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder2 bindingViewHolder2 = (BindingViewHolder2) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder2, "holder");
        List list = this.users;
        // These checks run on every bind, so a null selection type or callback fails here rather
        // than at construction, where only users is checked.
        Intrinsics.checkNotNullParameter(list, "users");
        SelectionType selectionType = this.selectionType;
        Intrinsics.checkNotNullParameter(selectionType, "selectionType");
        Function1 clickCallback = this.onSelectionChange;
        Intrinsics.checkNotNullParameter(clickCallback, "onSelectionChange");
        // The row root takes the tap instead, and the checkbox only shows the state set at the end
        // of each branch.
        bindingViewHolder2.binding.checkBox.setClickable(false);
        if (bindingViewHolder2.getAdapterPosition() != 0 || selectionType != SelectionType.MULTIPLE) {
            // In multiple selection the first row is "select all", so users start one row later
            if (selectionType == SelectionType.MULTIPLE) {
                // The holder's adapter position is used, not the position argument; with MULTIPLE,
                // adapter position 3 shows visibleUsers[2].
                position = bindingViewHolder2.getAdapterPosition() - 1;
            } else {
                position = bindingViewHolder2.getAdapterPosition();
            }
            ShortUserEntity shortUserEntity = (ShortUserEntity) bindingViewHolder2.owner.visibleUsers.get(position);
            CheckableItemBinding checkableItemBinding = bindingViewHolder2.binding;
            checkableItemBinding.label.setText(shortUserEntity.getNameToShow());
            AppCompatImageView appCompatImageView = checkableItemBinding.ivProfile;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivProfile");
            com.bumptech.glide.f_2.I(appCompatImageView, shortUserEntity.getProfilePicture(), R.drawable.ic_placeholder_smile, false, 12);
            // The listener gets the full users list, not visibleUsers, along with the tapped user
            // and the callback.
            checkableItemBinding.root.setOnClickListener(new NewsLikeClickListener(bindingViewHolder2, selectionType, bindingViewHolder2.owner, list, shortUserEntity, clickCallback, 0));
            checkableItemBinding.checkBox.setChecked(bindingViewHolder2.owner.selectedUsers.contains(shortUserEntity));
        } else {
            CheckableItemBinding checkableItemBinding2 = bindingViewHolder2.binding;
            checkableItemBinding2.label.setText(R.string.select_all);
            checkableItemBinding2.ivProfile.setImageResource(R.drawable.ic_user);
            // The select-all listener also receives the full users list.
            checkableItemBinding2.root.setOnClickListener(new ActionClickListener(bindingViewHolder2.owner, bindingViewHolder2, list, 6));
            checkableItemBinding2.checkBox.setChecked(bindingViewHolder2.owner.allSelected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row, select-all included, uses this one layout, inflated without attaching to the
        // parent.
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_user, viewGroup, false);
        // missingId is advanced before each lookup, so the exception names the first id not found.
        // If cb is found but ivProfile is missing, the message names ivProfile.
        int missingId = R.id.cb;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb);
        if (checkBox != null) {
            missingId = R.id.ivProfile;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivProfile);
            if (shapeableImageView != null) {
                missingId = R.id.tvName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (textView != null) {
                    return new BindingViewHolder2(this, new CheckableItemBinding((LinearLayout) view, checkBox, shapeableImageView, textView, 1));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
