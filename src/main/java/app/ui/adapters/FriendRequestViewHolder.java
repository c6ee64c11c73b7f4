/*
 * Inflates the friend request row and builds its ItemViewBinding by looking up six required child
 * views. It keeps the owning MultiViewAdapter2 so the row's click listeners can update that
 * adapter's list.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemViewBinding;

public final class FriendRequestViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final MultiViewAdapter2 adapter;
    public final ItemViewBinding binding;

    public FriendRequestViewHolder(MultiViewAdapter2 multiViewAdapter2, ViewGroup viewGroup) {
        super(ViewUtils.inflate(viewGroup, R.layout.item_friend_request));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.adapter = multiViewAdapter2;
        View view = this.itemView;
        // i always holds the id currently being looked up, so if a lookup fails, the exception
        // below names the first missing view.
        int i = R.id.btnAccept;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnAccept);
        if (button != null) {
            i = R.id.btnDelete;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
            if (appCompatButton != null) {
                i = R.id.ivProfile;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivProfile);
                if (shapeableImageView != null) {
                    i = R.id.tvDescription;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (textView != null) {
                        i = R.id.tvFullName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFullName);
                        if (textView2 != null) {
                            i = R.id.tvTime;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                            if (textView3 != null) {
                                // After every child is found, the root view itself is cast, so the
                                // layout's root must be a ConstraintLayout.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.binding = new ItemViewBinding(constraintLayout, button, appCompatButton, shapeableImageView, textView, textView2, textView3, 5);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only if some lookup returned null. getResourceName turns the stored id
        // into its resource name, so a layout that drops or renames a required view fails at
        // construction rather than later, during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
