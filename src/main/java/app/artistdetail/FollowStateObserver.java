/*
 * LiveData observer that passes each follow-state Resource to the activity's bindFollowState. It
 * also passes along the button, follower-count view and earlier following flag it was built with.
 * Both branches of onChanged do the same work, so the mode only records which follow action
 * created the observer.
 */
package app.artistdetail;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalvinor.nornevio.data.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the follow state LiveData; forwards each update to the activity.
 */
public final class FollowStateObserver implements Observer {

  public final ArtistBaseActivity owner;
  public final int mode;
  public final Button button;
  public final TextView followersCount;
  /**
   * Earlier following state captured when the observer was created; later emissions do not update
   * it.
   */
  public final Boolean following;

  public FollowStateObserver(
      ArtistBaseActivity owner, Button button, TextView followersCount, Boolean following, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.button = button;
    this.followersCount = followersCount;
    this.following = following;
  }

  @Override
  public void onChanged(Object o) {
    switch (mode) {
      case 0:
        Resource activity = (Resource) o;
        ArtistBaseActivity it = (ArtistBaseActivity) owner;
        Button btnFollow = (Button) button;
        Boolean btn = (Boolean) following;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Intrinsics.checkNotNullParameter(btnFollow, "$btnFollow");
        // A null emitted value throws here before bindFollowState is called, as does a null owner
        // or button in the checks above.
        Intrinsics.checkNotNullExpressionValue(activity, "it");
        it.bindFollowState(btnFollow, followersCount, activity, btn);
        break;
      default:
        Resource activityDefault = (Resource) o;
        ArtistBaseActivity itDefault = (ArtistBaseActivity) owner;
        Button btnFollowDefault = (Button) button;
        Boolean followingDefault = (Boolean) following;
        Intrinsics.checkNotNullParameter(itDefault, "this$0");
        Intrinsics.checkNotNullParameter(btnFollowDefault, "$btnFollow");
        Intrinsics.checkNotNullExpressionValue(activityDefault, "it");
        itDefault.bindFollowState(btnFollowDefault, followersCount, activityDefault, followingDefault);
        break;
    }
  }
}
