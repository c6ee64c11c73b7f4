package app.ui.userdetail;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity;
import com.dalvinor.nornevio.ui.userDetail.SellerProfileAsVisitorActivity;

import java.util.Optional;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 — back action: when the visitor profile was opened from [FollowActivity] it reopens the signed-in
 * user's profile (with `refresh = true`) before finishing; otherwise it just finishes.
 * Other kinds — dismiss the bottom sheet shown on the visitor profile, if any.
 */
public final class VisitorProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final SellerProfileAsVisitorActivity activity;

    public VisitorProfileClickListener(SellerProfileAsVisitorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int initialPosition = SellerProfileAsVisitorActivity.INITIAL_POSITION;
        int kind = this.kind;
        SellerProfileAsVisitorActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Throws before any navigation starts if the activity reference is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This compares the stored class-name string. A null or any other previous
                // destination takes the plain finish path.
                boolean isFromFollowList =
                        Intrinsics.areEqual(
                                activity.getPrevDestiny(), FollowActivity.class.getName());
                if (isFromFollowList) {
                    // The signed-in user's id opens their own profile; with no stored user (an empty
                    // id) profileIntent gives no intent and putExtra throws.
                    String userId =
                            (String) Optional.ofNullable(
                                            AppPreferences.Companion.getUser(activity))
                                    .map(UserEntity::getId)
                                    .orElse("");
                    // The refresh extra is set to true on the profile intent before it is started.
                    Intent startActivity =
                            ViewUtils.profileIntent(
                                    activity, userId, (String) null)
                                    .putExtra("refresh", true);
                    // The signed-in user's profile is started first and then this screen finishes,
                    // so the profile replaces this screen.
                    activity.startActivity(startActivity);
                    activity.finish();
                } else {
                    activity.finish();
                }
                break;
            default:
                // Kinds other than 0 only dismiss the sheet; the activity stays open.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BottomSheetDialogFragment bottomSheet = activity.bottomSheet;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                break;
        }
    }
}
