/*
 * Click handler for a follow button that updates the screen before the server answers. Mode 0
 * comes from the second constructor: it logs an analytics event, relabels the button, asks the
 * view model to stop following and lowers the follower count. Mode 1 does the reverse and raises
 * the count. In both modes a FollowStateObserver is attached to the view model's follow state only
 * when it has no active observers, so repeated taps do not stack observers. That observer later
 * hands each result to the activity's bindFollowState.
 */
package app.artistdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.nornevio.R;

import analytics.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Unified click listener for Follow/Unfollow actions.
 * Handles optimistic UI updates for follow buttons.
 */
public final class FollowButtonClickListener implements View.OnClickListener {

  public final String userId;
  /**
   * Whether the user was already following, or had a request pending, when the listener was built;
   * only true skips the count change, and null behaves like false.
   */
  public final Boolean wasFollowing;
  public final int mode;
  public final ArtistBaseActivity owner;
  public final Button button;
  public final TextView followersCount;

  // Follow action (mode 1).
  public FollowButtonClickListener(
      Button button, Boolean wasFollowing, ArtistBaseActivity owner, TextView followersCount, String userId) {
    this.mode = 1;
    this.button = button;
    this.wasFollowing = wasFollowing;
    this.owner = owner;
    this.followersCount = followersCount;
    this.userId = userId;
  }

  // Unfollow action (mode 0).
  public FollowButtonClickListener(
      Button button, ArtistBaseActivity owner, Boolean wasFollowing, TextView followersCount, String userId) {
    this.mode = 0;
    this.button = button;
    this.owner = owner;
    this.wasFollowing = wasFollowing;
    this.followersCount = followersCount;
    this.userId = userId;
  }

  @Override
  public void onClick(View v) {
    switch (mode) {
      case 0:
        Button btnFollow = (Button) button;
        Boolean was = (Boolean) wasFollowing;
        ArtistBaseActivity activity = (ArtistBaseActivity) owner;
        TextView tvFollowers = (TextView) followersCount;

        Intrinsics.checkNotNullParameter(btnFollow, "$btnFollow");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The artist id goes into the event bundle only when present; a null userId logs the event
        // with an empty bundle.
        FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Bundle analyticsEll = new Bundle();
        if (userId != null) {
          analyticsEll.putString("app_artist_id", userId);
        }
        analytics.logEvent("app_tapped_button_dejar_de_seguir", analyticsEll);
        
        btnFollow.setText(R.string.follow);

        // hasActiveObservers is also false when observers exist but the owner is not at least
        // started, so in that state another observer is added.
        if (!activity.getViewModel().getFollowState().hasActiveObservers()) {
          activity.getViewModel().getFollowState().observe(
              activity,
              new FollowStateObserver(activity, btnFollow, tvFollowers, was, 0));
        }

        activity.getViewModel().setFollowing(false);

        // The count changes only when the text is all digits and parses as an int. For example,
        // "12" becomes "11", and "0" stays "0" because negatives clamp to zero. Text such as
        // "1.2K", or digits too long for an int, is left as it is.
        if (!Intrinsics.areEqual(was, true) && tvFollowers != null) {
          CharSequence currentText = tvFollowers.getText();
          Intrinsics.checkNotNullExpressionValue(currentText, "tvFollowers.text");
          if (TextUtils.isDigitsOnly(currentText)) {
            Integer val = StringsKt.toIntOrNull(tvFollowers.getText().toString());
            if (val != null) {
              Integer dec = val.intValue() - 1;
              if (dec.intValue() < 0) {
                dec = 0;
              }
              tvFollowers.setText(dec.toString());
            }
          }
        }

        // When was is true the count is untouched, and setupViews redraws the screen instead.
        if (Intrinsics.areEqual(was, true)) {
          activity.setupViews();
        }
        break;
      default:
        Button btnUnfollow = (Button) button;
        Boolean wasUnfollow = (Boolean) wasFollowing;
        ArtistBaseActivity activityUnfollow = (ArtistBaseActivity) owner;
        TextView tvDownCount = (TextView) followersCount;

        Intrinsics.checkNotNullParameter(btnUnfollow, "$btnFollow");
        Intrinsics.checkNotNullParameter(activityUnfollow, "this$0");

        FirebaseAnalytics analyticsProb = AnalyticsHolder.analytics;
        Bundle analyticsProbEll = new Bundle();
        if (userId != null) {
          analyticsProbEll.putString("app_artist_id", userId);
        }
        analyticsProb.logEvent("app_tapped_button_seguir", analyticsProbEll);
        
        btnUnfollow.setText(
            Intrinsics.areEqual(wasUnfollow, true) ? R.string.pending : R.string.unfollow);

        if (!activityUnfollow.getViewModel().getFollowState().hasActiveObservers()) {
          activityUnfollow.getViewModel().getFollowState().observe(
              activityUnfollow,
              new FollowStateObserver(activityUnfollow, btnUnfollow, tvDownCount, wasUnfollow, 1));
        }

        activityUnfollow.getViewModel().setFollowing(true);

        if (!Intrinsics.areEqual(wasUnfollow, true) && tvDownCount != null) {
          CharSequence countText = tvDownCount.getText();
          Intrinsics.checkNotNullExpressionValue(countText, "tvFollowers.text");
          if (TextUtils.isDigitsOnly(countText)) {
            Integer num = StringsKt.toIntOrNull(tvDownCount.getText().toString());
            if (num != null) {
              // Unlike the decrement, there is no clamp here; "41" becomes "42".
              Integer result = num.intValue() + 1;
              tvDownCount.setText(result.toString());
            }
          }
        }
        break;
    }
  }
}
