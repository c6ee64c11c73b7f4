/*
 * Reacts to two LiveData streams of the profile editing screen, with the id choosing which. For id
 * 0 the value is a picked image Uri: a crop destination Uri is created and kept in
 * activity.imageUri, then either an error bottom sheet is shown or uCrop is started for a square
 * crop. For other ids the value is a Resource from the profile update: Loading turns on the
 * placeholder's loading state, Success shows a message and closes the screen, and Error shows the
 * error's message with an EditProfileAction.
 */
package app.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.yalantis.ucrop.UCrop;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog;
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity;
import com.yalantis.ucrop.UCropActivity;

import app.ui.widgets.PlaceholderController;

import app.util.ViewUtils;

import kotlin.Lazy;

import app.util.BundleFactory;

import proto.RecyclerViewSetup;

public final class ProfileActivityObserver implements Observer {
   // 0 observes the picked image uri, otherwise the profile update result
   public final int id;
   public final CheckerProfileActivity activity;

   public ProfileActivityObserver(CheckerProfileActivity activity, int id) {
      super();
      this.id = id;
      this.activity = activity;
   }

   public final void onChanged(Object it) {
      CheckerProfileActivity activity = this.activity;
      switch(this.id) {
      case 0: {
         Uri imageUri = (Uri)it;
         int code = CheckerProfileActivity.DEFAULT_CODE;
         // A null Uri changes nothing, not even activity.imageUri.
         if (imageUri != null) {
            String fileName = activity.getString(R.string.app_name);
            Uri newUri = RecyclerViewSetup.createCropUri(activity, fileName);
            // The Uri is stored before the null check, so a failed creation leaves
            // activity.imageUri null.
            activity.imageUri = newUri;
            if (newUri == null) {
               String errorMessage = activity.getString(R.string.error_default_message);
               // Id 5 reaches the default branch of ProfileActivityClickListener, which dismisses
               // activity.bottomSheet, the dialog stored below.
               ProfileActivityClickListener dismissListener = new ProfileActivityClickListener(activity, 5);
               String positiveText = activity.getString(R.string.confirm);
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               AppBottomSheetDialog dialog = new AppBottomSheetDialog();
               Bundle arguments = BundleFactory.bundleOf("title", errorMessage, "message", null);
               arguments.putBoolean("show_warning_image", false);
               arguments.putString("positive_text", positiveText);
               arguments.putString("negative_text", null);
               dialog.setArguments(arguments);
               dialog.positiveListener = dismissListener;
               dialog.negativeListener = null;
               dialog.setCancelable(true);
               dialog.show(fragmentManager, null);
               // Kept on the activity so the confirm listener can find and dismiss this dialog.
               activity.bottomSheet = dialog;
            } else {
               UCrop cropRequest = new UCrop(imageUri, newUri);
               // A 1 to 1 ratio makes the cropped picture square.
               cropRequest.withAspectRatio(1.0F, 1.0F);
               Bundle bundleOptional = new Bundle();
               bundleOptional.putString("com.yalantis.ucrop.UcropToolbarTitleText", activity.getString(R.string.resize_picture_title));
               // The title is merged into uCrop's options before putExtras copies them into the
               // intent, so a later change to the bundle would not reach UCropActivity.
               Object options = cropRequest.options;
               ((Bundle)options).putAll(bundleOptional);
               ((Intent)cropRequest.cropIntent).setClass(activity, UCropActivity.class);
               ((Intent)cropRequest.cropIntent).putExtras((Bundle)options);
               // The crop result returns to the activity's onActivityResult under request code 69.
               activity.startActivityForResult((Intent)cropRequest.cropIntent, 69);
            }
         }
         return;
      }
      default: {
         Resource resource = (Resource)it;
         int code = CheckerProfileActivity.DEFAULT_CODE;
         boolean loading = resource instanceof Resource.Loading;
         // placeholderController is a Kotlin Lazy, so the controller is built on the first
         // getValue.
         Lazy placeholderController = activity.placeholderController;
         if (loading) {
            ((PlaceholderController)placeholderController.getValue()).setLoading(true);
         } else if (resource instanceof Resource.Success) {
            String successMessage = activity.getString(R.string.edit_profile_success);
            ViewUtils.showMessage(activity, successMessage);
            activity.finish();
         } else if (resource instanceof Resource.Error) {
            PlaceholderController controller = (PlaceholderController)placeholderController.getValue();
            ErrorType errorType = resource.getErrorType();
            controller.showMessage(errorType.toMessage(activity), new EditProfileAction(activity));
         }
         // Any other Resource type leaves the screen unchanged.
         return;
      }
      }
   }
}
