package app.ui.adapters;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ReviewEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import app.belnonia.holders.BaseViewHolder;
import callbacks.ClickCallback;
import j9.a_2;
import utils.ViewUtils;
import viewbinding.ScreenBinding;

/**
 * Shows one ReviewEntity in a review row: profile picture, display name, date and event rating.
 */
public final class ReviewViewHolder extends BaseViewHolder {
    public static final int ITEM_TYPE;
    public final ScreenBinding binding;
    public final ClickCallback onClickUser;

    static {
        ITEM_TYPE = 0;
    }

    public ReviewViewHolder(ScreenBinding screenBinding, ClickCallback clickCallback) {
        super((ConstraintLayout) screenBinding.getConstraintContainer());
        a_2.j(screenBinding.getConstraintContainer(), "binding.root");
        this.binding = screenBinding;
        this.onClickUser = clickCallback;
    }

    @Override
    public final void bind(Object obj) {
        ReviewEntity reviewEntity = (ReviewEntity) obj;
        a_2.k(reviewEntity, "item");
        ScreenBinding screenBinding = this.binding;
        ((ShapeableImageView) screenBinding.firstView).setOnClickListener(new ClickRouter(9, this, reviewEntity));
        ShapeableImageView shapeableImageView = (ShapeableImageView) screenBinding.firstView;
        a_2.j(shapeableImageView, "ivProfile");
        ShortUserEntity user = reviewEntity.getUser();
        // Starts as null so that a review without a user clears the name instead of keeping the
        // previous row's text.
        String str = null;
        com.bumptech.glide.f_2.I(shapeableImageView, user != null ? user.getProfilePicture() : null, R.drawable.ic_placeholder_smile, false, 12);
        TextView textView = (TextView) screenBinding.placeholderView;
        ShortUserEntity user2 = reviewEntity.getUser();
        if (user2 != null) {
            str = user2.getNameToShow();
        }
        textView.setText(str);
        ((TextView) screenBinding.thirdView).setText(ViewUtils.formatDate(reviewEntity.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy", false, 24));
        RatingBar ratingBar = (RatingBar) screenBinding.secondView;
        Integer eventRating = reviewEntity.getEventRating();
        // A missing rating shows as zero stars. Ratings are whole numbers, so half stars never
        // appear.
        ratingBar.setRating(eventRating != null ? eventRating.intValue() : 0);
    }
}
