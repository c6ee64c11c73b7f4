/*
 * Lists reviews in a RecyclerView, one item_review row per entry of an internally created list,
 * each bound by ReviewViewHolder with the shared user-click callback. The list starts empty, and
 * no method here adds to it. Rows appear only after callers fill reviews and notify the adapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;

import java.util.ArrayList;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ScreenBinding;

public final class ReviewAdapter2 extends RecyclerView.Adapter {
    public final Function1 onClickUser;
    /**
     * Public and mutable. Callers change it in place, and RecyclerView sees changes only after a
     * notify call.
     */
    public final ArrayList reviews;

    public ReviewAdapter2(Function1 clickCallback) {
        Intrinsics.checkNotNullParameter(clickCallback, "onClickUser");
        this.onClickUser = clickCallback;
        this.reviews = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // Elements must be ReviewEntity, since ReviewViewHolder.bind casts them. A position
        // outside the list throws IndexOutOfBoundsException.
        baseViewHolder.bind(this.reviews.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int i2 = ReviewViewHolder.ITEM_TYPE;
        Function1 clickCallback = this.onClickUser;
        Intrinsics.checkNotNullParameter(clickCallback, "onClickUser");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review, viewGroup, false);
        // i3 holds the ID being looked up, so the exception below names the first missing child
        // among the profile image, rating bar, date and name.
        int i3 = R.id.ivProfile;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivProfile);
        if (shapeableImageView != null) {
            i3 = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingBar);
            if (ratingBar != null) {
                i3 = R.id.tvDate;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                if (textView != null) {
                    i3 = R.id.tvName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                    if (textView2 != null) {
                        return new ReviewViewHolder(new ScreenBinding((ConstraintLayout) inflate, shapeableImageView, ratingBar, textView, textView2, 20), clickCallback);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
    }
}
