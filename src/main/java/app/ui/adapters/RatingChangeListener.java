/*
 * Rating bar listener that rounds each new rating up to a whole number, writes it back to the
 * bound rating bar, and stores it in the holder's ratings map under the user's id.
 */
package app.ui.adapters;

import android.widget.RatingBar;

import com.dalvinor.nornevio.data.entities.ShortUserEntity;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemBinding;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ItemBinding binding;
    public final UserRatingViewHolder adapter;
    public final ShortUserEntity user;

    public RatingChangeListener(ItemBinding itemBinding, UserRatingViewHolder userRatingViewHolder, ShortUserEntity shortUserEntity) {
        this.binding = itemBinding;
        this.adapter = userRatingViewHolder;
        this.user = shortUserEntity;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        ItemBinding itemBinding = this.binding;
        Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
        UserRatingViewHolder userRatingViewHolder = this.adapter;
        Intrinsics.checkNotNullParameter(userRatingViewHolder, "this$0");
        ShortUserEntity shortUserEntity = this.user;
        Intrinsics.checkNotNullParameter(shortUserEntity, "$item");
        // Fractional ratings are rounded up, e.g. 2.5 becomes 3.0 and is stored as 3, so the bar
        // and the map always hold whole values.
        float ceil = (float) Math.ceil((double) f);
        ((RatingBar) itemBinding.value).setRating(ceil);
        userRatingViewHolder.ratings.put(shortUserEntity.getId(), Integer.valueOf((int) ceil));
    }
}
