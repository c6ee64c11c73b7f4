/*
 * Serves two menus of PhotoDetailActivity, chosen by the id fixed at construction. With id 0 it
 * handles the toolbar menu. Delete opens a confirm sheet wired to PhotoDetailClickListener ids 7
 * and 8, edit starts EditDescPhotoActivity with the picture's data, and report shows a popup whose
 * items come back to a new instance with id 1. Any other id treats every item of that popup alike
 * and opens a ReportDialog.
 */
package app.photodetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog;
import com.dalvinor.nornevio.ui.dialogs.ReportDialog;
import com.dalvinor.nornevio.ui.profile.photoDetail.EditDescPhotoActivity;
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity;

import app.util.BundleFactory;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoDetailMenuListener implements Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {

    public final PhotoDetailActivity activity;
    public final int actionId;

    public PhotoDetailMenuListener(PhotoDetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PhotoDetailActivity activity = this.activity;
        // Starts true and is cleared only for toolbar items this code does not know; returning
        // false reports such an item as not handled.
        boolean handled = true;
        switch (this.actionId) {
            case 0:
                {
                    // Toolbar menu of the photo
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    switch (menuItem.getItemId()) {
                        case R.id.menu_delete:
                            {
                                String title = activity.getString(R.string.delete_picture);
                                PhotoDetailClickListener confirmListener = new PhotoDetailClickListener(activity, 7);
                                String confirmText = activity.getString(R.string.confirm);
                                PhotoDetailClickListener cancelListener = new PhotoDetailClickListener(activity, 8);
                                String cancelText = activity.getString(R.string.cancel);
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                AppBottomSheetDialog dialog = new AppBottomSheetDialog();
                                // The message is null, so the bundle starts with only the title;
                                // the warning image flag and both button texts are added as
                                // separate keys.
                                Bundle bundle = BundleFactory.bundleOf("title", title, "message", null);
                                bundle.putBoolean("show_warning_image", true);
                                bundle.putString("positive_text", confirmText);
                                bundle.putString("negative_text", cancelText);
                                dialog.setArguments(bundle);
                                // Confirm (id 7) posts Loading to deleteState and launches the
                                // delete; cancel (id 8) only closes the sheet.
                                dialog.positiveListener = confirmListener;
                                dialog.negativeListener = cancelListener;
                                // Cancelable, so the sheet can also be closed by a back press or
                                // an outside tap.
                                dialog.setCancelable(true);
                                // Shown with a null tag, so it cannot be looked up by tag later;
                                // the field set below is the only reference kept here.
                                dialog.show(supportFragmentManager, null);
                                // Stored so the click listeners can reach and dismiss this sheet
                                // later; it replaces any sheet stored before.
                                activity.bottomSheet = dialog;
                                break;
                            }
                        case R.id.menu_edit:
                            {
                                // Each value is checked before it is put, so an unset field throws
                                // before the activity starts and no partial intent is sent.
                                Intent intent = new Intent(activity, EditDescPhotoActivity.class);
                                String userId = activity.userId;
                                if (userId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                                    throw null;
                                }
                                // The receiving screen has to read exactly these keys: userId,
                                // userPicture, picture_id and pictureDesc.
                                intent.putExtra("userId", userId);
                                String userPictureUrl = activity.userPictureUrl;
                                if (userPictureUrl == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("userPictureUrl");
                                    throw null;
                                }
                                intent.putExtra("userPicture", userPictureUrl);
                                String pictureId = activity.pictureId;
                                if (pictureId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pictureId");
                                    throw null;
                                }
                                intent.putExtra("picture_id", pictureId);
                                String descPicture = activity.pictureDesc;
                                if (descPicture == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("descPicture");
                                    throw null;
                                }
                                intent.putExtra("pictureDesc", descPicture);
                                activity.startActivity(intent);
                                break;
                            }
                        case R.id.menu_report:
                            {
                                // Anchored to the toolbar. The popup inflates the comment menu and
                                // reuses this class with id 1 as its listener.
                                PopupMenu popupMenu = new PopupMenu(activity, activity.getBinding().toolbar, 5);
                                popupMenu.inflate(R.menu.menu_comment);
                                popupMenu.setOnMenuItemClickListener(new PhotoDetailMenuListener(activity, 1));
                                popupMenu.show();
                                break;
                            }
                        default:
                            handled = false;
                            break;
                    }
                    return handled;
                }
            default:
                {
                    // Report popup menu
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The chosen popup item is not read, so every choice opens the same dialog,
                    // whose callback is a PhotoDetailCallback built with id 1.
                    ReportDialog dialog = new ReportDialog();
                    dialog.setCallback(new PhotoDetailCallback(activity, 1));
                    dialog.show(activity.getSupportFragmentManager(), null);
                    return true;
                }
        }
    }
}
