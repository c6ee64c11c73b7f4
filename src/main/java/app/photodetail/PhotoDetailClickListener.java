/*
 * Dispatches clicks on PhotoDetailActivity views by the action id fixed at construction. Ids 0, 1,
 * 2 and 4 close the screen, 3 toggles the like, and 5 sends a comment and closes the bottom sheet.
 * Id 7 starts deleting the picture, while 6, 8 and any other id just close the sheet held in
 * activity.bottomSheet. Ids 7 and 8 are the confirm and cancel buttons of the delete sheet that
 * PhotoDetailMenuListener builds and stores in that same field, which is how these branches can
 * dismiss it.
 */
package app.photodetail;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity;

import app.coroutines.CoroutineLauncher;
import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoDetailClickListener implements View.OnClickListener {

    public final PhotoDetailActivity activity;
    public final int actionId;

    public PhotoDetailClickListener(PhotoDetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhotoDetailActivity activity = this.activity;
        // The action id selects which of the screen's click handlers runs
        switch (this.actionId) {
            case 0:
                {
                    // Ids 0, 1, 2 and 4 behave identically: each only finishes the activity.
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 1:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 2:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 3:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // isLiked is static, so the flip is shared by every PhotoDetailActivity. It
                    // happens first so the branch below reads the new value: false becomes true,
                    // and c_2.W runs on btnLike.
                    PhotoDetailActivity.isLiked ^= true;
                    PhotoDetailViewModel viewModel = activity.getViewModel();
                    String pictureId = activity.pictureId;
                    // pictureId is a late-initialized activity field; reading it before it is set
                    // throws UninitializedPropertyAccessException instead of launching with null.
                    if (pictureId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureId");
                        throw null;
                    }
                    // The lambda captures viewModel and the checked pictureId, so the request
                    // targets the picture shown at click time.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> new LikePictureTask(viewModel, pictureId).toggle(c), 3);
                    // The button is updated right away from the static flag, without waiting for
                    // the request to finish.
                    if (PhotoDetailActivity.isLiked) {
                        LottieAnimationView btnLike = activity.getBinding().btnLike;
                        Intrinsics.checkNotNullExpressionValue(btnLike, "binding.btnLike");
                        c_2.W(btnLike);
                    } else {
                        LottieAnimationView btnLike = activity.getBinding().btnLike;
                        Intrinsics.checkNotNullExpressionValue(btnLike, "binding.btnLike");
                        c_2.Z(btnLike);
                    }
                    return;
                }
            case 4:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            case 5:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // performClick runs whatever listener the send button has, so the comment goes
                    // through the same path as a direct tap on it; only then is the sheet closed.
                    activity.getBinding().footerView.btnSendComment.performClick();
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
            case 6:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
            case 7:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PhotoDetailViewModel viewModel = activity.getViewModel();
                    String pictureId = activity.pictureId;
                    if (pictureId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureId");
                        throw null;
                    }
                    // Loading is posted before the request starts so observers of deleteState can
                    // show progress. postValue allows this from any thread.
                    viewModel.deleteState.postValue(new Resource.Loading<>(null));
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (s, c) -> PictureRequestsKt.deleteUserPicture(viewModel, pictureId, c), 3);
                    // The confirm sheet is closed without waiting for the launched delete to
                    // finish.
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
            case 8:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
            // Unknown ids fall back to closing the sheet, the same as ids 6 and 8.
            default:
                {
                    boolean liked = PhotoDetailActivity.isLiked;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                    return;
                }
        }
    }
}
