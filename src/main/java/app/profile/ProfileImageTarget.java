/*
 * Takes a loaded profile photo bitmap for the edit profile screen and keeps it in the activity's
 * profileBitmap. It draws the bitmap into ivProfile with the smile placeholder and enables the
 * save button. It mirrors the banner target but writes the photo field and view instead. Failures
 * are only logged, and clearing does nothing.
 */
package app.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.profile.EditProfileActivity;

import targets.BitmapTarget;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageTarget extends BitmapTarget {
    public final EditProfileActivity activity;

    public ProfileImageTarget(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.activity.profileBitmap = bitmap;
        ShapeableImageView shapeableImageView = this.activity.getBinding().ivProfile;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.ivProfile");
        com.bumptech.glide.f_2.H(shapeableImageView, bitmap, R.drawable.bg_placeholder_smile, false, false);
        // Save becomes available only once a photo has loaded; a failed load leaves the button as
        // it was.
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
