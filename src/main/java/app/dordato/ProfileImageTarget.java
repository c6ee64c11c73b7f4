/*
 * Receives a loaded bitmap for the artist registration screen and stores it on the activity as
 * originalBitmap. It then shows the bitmap in the profile image view, with a placeholder drawable
 * passed along. A failed load is only logged, and clearing the load does nothing.
 */
package app.dordato;

import android.graphics.Bitmap;

import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity;

public final class ProfileImageTarget extends targets.BitmapTarget {
    public final ArtistRegistrationActivity activity;

    public ProfileImageTarget(ArtistRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap originalBitmap = (Bitmap) obj;
        // Stored before display, so the activity keeps the full bitmap regardless of how the view
        // renders it.
        this.activity.originalBitmap = originalBitmap;
        com.google.android.material.imageview.ShapeableImageView ivProfile = this.activity.getBinding().shapeImageView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivProfile, "binding.ivProfile");
        com.bumptech.glide.f_2.H(ivProfile, originalBitmap, com.dalvinor.nornevio.R.drawable.bg_placeholder_smile, false, false);
    }

    @Override
    public final void onLoadFailed(android.graphics.drawable.Drawable drawable) {
        // A failed load leaves originalBitmap and the image view as they were.
        android.util.Log.e("targetCrop", "target: onLoadFailed");
    }

    @Override
    public final void onLoadCleared(android.graphics.drawable.Drawable drawable) {
    }
}
