/*
 * Click handler for a follow button shown for a follow request that arrived through a
 * notification. Mode 0 works with ArtistBaseActivity and its ProfileViewModel. Any other mode
 * works with BaseUserProfileActivity and its UserProfileViewModel, so the owner passed in must
 * match the mode or the cast throws ClassCastException. Both branches follow the same order:
 * launch the request collector in the view model's scope, drop the intent extra, then rebind the
 * button.
 */
package app.artistdetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;
import app.belnonia.holders.BaseBottomSheetActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.userdetail.BaseUserProfileActivity;
import app.ui.userdetail.FlowCollectCoroutine;
import app.ui.userdetail.UserProfileViewModel;

/**
 * Specialized click listener for notification-triggered follow actions.
 * It launches the follow-request coroutine in the ViewModel, clears the
 * "follow_request_id" intent extra and rebinds the follow button.
 */
public final class NotificationFollowClickListener implements View.OnClickListener {

  /**
   * Passed to the collector as the notification request id; a null value makes the null check
   * throw before any coroutine starts.
   */
  public final String userId;
  public final boolean following;
  public final Boolean previousFollowing;
  public final boolean refreshing;
  public final int mode;
  public final BaseBottomSheetActivity owner;
  public final Button followButton;
  public final TextView followersCount;

  public NotificationFollowClickListener(
      BaseBottomSheetActivity owner,
      String userId,
      Button followButton,
      TextView followersCount,
      boolean following,
      boolean refreshing,
      Boolean previousFollowing,
      int mode) {
    this.mode = mode;
    this.owner = owner;
    this.userId = userId;
    this.followButton = followButton;
    this.followersCount = followersCount;
    this.following = following;
    this.refreshing = refreshing;
    this.previousFollowing = previousFollowing;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0:
        ArtistBaseActivity activity = (ArtistBaseActivity) owner;
        Button btnFollow = (Button) followButton;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(btnFollow, "$btnFollow");

        ProfileViewModel vm = activity.getViewModel();
        // getClass throws if the view model is null, so a missing view model fails before anything
        // is launched.
        vm.getClass();
        Intrinsics.checkNotNullParameter(userId, "notificationId");
        CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(vm),
            null,
            (s, c) -> new ProfileFlowCollector(vm, userId).collectFollowNotification(c),
            3);

        // Removing the extra means later reads of this activity's intent no longer find the
        // request id.
        activity.getIntent().removeExtra("follow_request_id");
        // The rebind uses the following, refreshing and previousFollowing values fixed at
        // construction, not the outcome of the request.
        activity.setupFollowButton(btnFollow, followersCount, following, refreshing, previousFollowing);
        break;
      default:
        BaseUserProfileActivity activityUser = (BaseUserProfileActivity) owner;
        Button btnFollowUser = (Button) followButton;
        int flag = BaseUserProfileActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activityUser, "this$0");
        Intrinsics.checkNotNullParameter(btnFollowUser, "$btnFollow");
        TextView tvFollowers = (TextView) followersCount;
        // Only this branch also requires a non-null follower-count view.
        Intrinsics.checkNotNullParameter(tvFollowers, "$tvFollowersCount");

        UserProfileViewModel vmUser = activityUser.getViewModel();
        vmUser.getClass();
        Intrinsics.checkNotNullParameter(userId, "notificationId");
        CoroutineLauncher.launch(
            ViewModelKt.getViewModelScope(vmUser),
            null,
            (s, c) -> new FlowCollectCoroutine(vmUser, userId).invoke(c),
            3);

        activityUser.getIntent().removeExtra("follow_request_id");
        activityUser.bindFollowButton(btnFollowUser, tvFollowers, following, refreshing, previousFollowing);
        break;
    }
  }
}
