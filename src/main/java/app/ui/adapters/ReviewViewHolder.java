/*
 * Fills one review row with the reviewer's profile picture, display name, date and star rating,
 * and makes the picture clickable. The user-click callback given by the adapter is kept for the
 * click handler attached in bind. bind accepts only ReviewEntity items.
 */
package app.ui.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ReviewEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import viewbinding.ScreenBinding;

public final class ReviewViewHolder extends BaseViewHolder {
    /**
     * Set to 0 in the static initializer, and read by the adapter before it creates a holder.
     */
    public static final int ITEM_TYPE;
    public final ScreenBinding binding;
    public final Function1 onClickUser;

    static {
        ITEM_TYPE = 0;
    }

    public ReviewViewHolder(ScreenBinding screenBinding, Function1 clickCallback) {
        // The binding's ConstraintLayout root becomes the holder's item view.
        super((ConstraintLayout) screenBinding.getConstraintContainer());
        Intrinsics.checkNotNullExpressionValue(screenBinding.getConstraintContainer(), "binding.root");
        this.binding = screenBinding;
        this.onClickUser = clickCallback;
    }

    @Override
    public final void bind(Object obj) {
        ReviewEntity reviewEntity = (ReviewEntity) obj;
        Intrinsics.checkNotNullParameter(reviewEntity, "item");
        ScreenBinding screenBinding = this.binding;
        ((ShapeableImageView) screenBinding.firstView).setOnClickListener(new ClickRouter(9, this, reviewEntity));
        ShapeableImageView shapeableImageView = (ShapeableImageView) screenBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivProfile");
        ShortUserEntity user = reviewEntity.getUser();
        String str = null;
        // A review without a user passes null as the picture, with ic_placeholder_smile given as
        // the placeholder.
        com.bumptech.glide.f_2.I(shapeableImageView, user != null ? user.getProfilePicture() : null, R.drawable.ic_placeholder_smile, false, 12);
        TextView textView = (TextView) screenBinding.placeholderView;
        ShortUserEntity user2 = reviewEntity.getUser();
        // With no user the name stays null, and setText(null) shows empty text.
        if (user2 != null) {
            str = user2.getNameToShow();
        }
        textView.setText(str);
        ((TextView) screenBinding.thirdView).setText(ViewUtils.formatDate(reviewEntity.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        RatingBar ratingBar = (RatingBar) screenBinding.secondView;
        Integer eventRating = reviewEntity.getEventRating();
        // A null rating shows zero stars.
        ratingBar.setRating(eventRating != null ? eventRating.intValue() : 0);
    }
}
