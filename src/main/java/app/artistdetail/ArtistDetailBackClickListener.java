/*
 * Click handler for the back control of the artist detail screen, where the mode given at
 * construction picks the behaviour. In mode 0 it reads the activity's recorded previous screen. If
 * that matches FollowActivity's class name, it reopens FollowActivity for the stored user with a
 * refresh flag and then finishes. Any other previous screen, and every other mode, simply finishes
 * the activity.
 */
package app.artistdetail;

import android.content.Intent;
import android.view.View;

import com.dalvinor.nornevio.data.entities.UserEntity;
import com.dalvinor.nornevio.data.local.AppPreferences;
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity;
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles back navigation for [ArtistNornevioDetailActivity].
 *
 * Decides between a plain finish() and going back to FollowActivity.
 */
public final class ArtistDetailBackClickListener implements View.OnClickListener {

  /**
   * Activity that is finished on click; the null checks in onClick throw if this reference is
   * null.
   */
  public final ArtistNornevioDetailActivity activity;
  public final int mode;

  public ArtistDetailBackClickListener(ArtistNornevioDetailActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0:
        ArtistNornevioDetailActivity activity = (ArtistNornevioDetailActivity) this.activity;
        int defaultFlag = ArtistNornevioDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A null previousView is treated as an uninitialised lateinit property: the call throws,
        // so the throw null line is never reached.
        if (activity.previousView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("prevDestiny");
          throw null;
        }
        
        String fromDestiny = activity.previousView;
        if (Intrinsics.areEqual(fromDestiny, FollowActivity.class.getName())) {
          UserEntity userEntity = AppPreferences.Companion.getUser(activity);
          // A missing stored user, or a user without an id, falls back to the empty string, so
          // createIntent always receives a non-null id.
          String idUser = userEntity != null ? userEntity.getId() : null;
          if (idUser == null) {
            idUser = "";
          }
          Intent intent = FollowActivity.createIntent(
              activity,
              idUser,
              false,
              true)
              .putExtra("refresh", true);
          activity.startActivity(intent);
          activity.finish();
        } else {
          activity.finish();
        }
        break;
      default:
        ArtistNornevioDetailActivity activityDef = (ArtistNornevioDetailActivity) this.activity;
        int flag = ArtistNornevioDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activityDef, "this$0");
        activityDef.finish();
        break;
    }
  }
}
