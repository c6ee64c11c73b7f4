/*
 * Receives a loaded bitmap for the profile editing screen: it is kept in activity.selectedBitmap,
 * passed with a placeholder drawable to f_2.I for the profile image view, and the submit button is
 * enabled.
 */
package app.profile.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity;

import targets.BitmapTarget;

public final class ProfileImageTarget extends BitmapTarget {
   public final CheckerProfileActivity activity;

   public ProfileImageTarget(CheckerProfileActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onResourceReady(Object resource) {
      Bitmap bitmap = (Bitmap)resource;
      CheckerProfileActivity activity = this.activity;
      activity.selectedBitmap = bitmap;
      ShapeableImageView profileImage = activity.getBinding().ivProfile;
      com.bumptech.glide.f_2.I(profileImage, bitmap, R.drawable.bg_placeholder_smile, false, 12);
      // The submit button is enabled only here; onLoadFailed just logs, so after a failed load the
      // button keeps its state.
      activity.getBinding().submitButton.setEnabled(true);
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
      Log.e("targetCrop", "target: onLoadFailed");
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }
}
