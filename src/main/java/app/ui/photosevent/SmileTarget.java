/*
 * Image-load callback target tied to the photos-event fragment. A delivered bitmap is passed, with
 * the fragment's profile-card image view and the smile placeholder drawable, to
 * com.bumptech.glide.f_2.H. Load failures are only logged under the targetCrop tag, and clearing
 * the load leaves the view as it was.
 */
package app.ui.photosevent;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog;
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment;

import viewbinding.ScreenBinding;
import viewbinding.ProfileCardBinding;

import targets.BitmapTarget;

import kotlin.jvm.internal.Intrinsics;

public final class SmileTarget extends BitmapTarget {
    public final PhotosEventFragment this$0;

    public SmileTarget(PhotosEventFragment photosEventFragment) {
        this.this$0 = photosEventFragment;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Log.e("targetCrop", "target: onLoadFailed");
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PhotosEventFragment photosEventFragment = this.this$0;
        // This call only makes a null fragment reference throw a NullPointerException here, before
        // the binding is read.
        photosEventFragment.getClass();
        ScreenBinding binding = photosEventFragment.binding;
        // Throws if the fragment's binding field is null at the moment the bitmap is delivered.
        Intrinsics.checkNotNull(binding);
        ShapeableImageView shapeableImageView = (ShapeableImageView) ((ProfileCardBinding) binding.thirdView).cardView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.partialPlaceholderPhotos.ivProfile");
        com.bumptech.glide.f_2.H(shapeableImageView, bitmap, R.drawable.bg_placeholder_smile, false, false);
    }
}
