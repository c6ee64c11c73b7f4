/*
 * Takes a loaded bitmap for the banner on the edit profile screen and stores it in the activity's
 * bannerBitmap. It shows the bitmap in ivBanner with the banner placeholder drawable and enables
 * the save button. A failed load is only logged, and a cleared load does nothing.
 */
package app.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.profile.EditProfileActivity;

import targets.BitmapTarget;
import kotlin.jvm.internal.Intrinsics;

public final class BannerImageTarget extends BitmapTarget {
    public final EditProfileActivity activity;

    public BannerImageTarget(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.activity.bannerBitmap = bitmap;
        ImageView imageView = this.activity.getBinding().ivBanner;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBanner");
        com.bumptech.glide.f_2.H(imageView, bitmap, R.drawable.bg_placeholder_banner, false, false);
        // Save becomes available only after a bitmap arrives; on a failed load, both the button
        // and bannerBitmap stay as they were.
        this.activity.getBinding().btnSave.setEnabled(true);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Log.e("targetCrop", "target: onLoadFailed");
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
