/*
 * Base pager adapter for a user's profile tabs. It keeps the user id for subclasses, which supply
 * the tab count and the fragments. A null activity or id is rejected at construction.
 */
package app.artistdetail;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class UserPagerAdapter extends FragmentStateAdapter {

  public final String userId;

  public UserPagerAdapter(FragmentActivity fragmentActivity, String userId) {
    super(fragmentActivity);
    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    Intrinsics.checkNotNullParameter(userId, "userId");
    this.userId = userId;
  }
}
