/*
 * Takes the bitmap loaded for the artist registration banner and passes it to the activity. On
 * success, the bitmap is stored as the activity's cropped bitmap, which the registration submit
 * click later sends, and is shown in the form's image view with the banner placeholder drawable. A
 * failed load is only logged, and clearing does nothing.
 */
package app.dordato;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.start.ArtistRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;
import targets.BitmapTarget;

public final class BannerTarget extends BitmapTarget {
    public final ArtistRegistrationActivity activity;

    public BannerTarget(ArtistRegistrationActivity artistRegistrationActivity) {
        this.activity = artistRegistrationActivity;
    }

    @Override // targets.BitmapTarget
    public final void onLoadFailed(Drawable drawable) {
        Log.e("targetCrop", "target: onLoadFailed");
    }

    @Override // targets.BitmapTarget
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override // targets.BitmapTarget
    public final void onResourceReady(Object obj) {
        // The cast assumes the loader delivers a Bitmap; any other object type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        activity.croppedBitmap = bitmap;
        ImageView imageView = activity.getBinding().imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBanner");
        com.bumptech.glide.f_2.H(imageView, bitmap, R.drawable.bg_placeholder_banner, false, false);
    }
}
