/*
 * Inflates the tab and pager screen, requires its tab layout, toolbar and ViewPager2 to exist, and
 * stores each under a field. The tabs and the pager also get an alias field that refers to the
 * same view. A missing view throws a NullPointerException naming its resource id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.dalvinor.nornevio.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /** tabs, under the name some holders read it. */
  public final TabLayout tabLayout;
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  /** pager, under the name some holders read it. */
  public final ViewPager2 viewPager;
  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tabLayout = this.tabs;
    this.toolbar = toolbar;
    this.pager = pager;
    this.viewPager = this.pager;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root is neither attached nor given parent layout params
    // here.
    View rootView = inflater.inflate(R.layout.activity_tab_layout_view_pager, null, false);
    int id;
    missingId: {
      // The view with layout id tabLayout is stored in the field tabs, and the constructor then
      // sets the field tabLayout from it.
      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, tabs, toolbar, pager);
    }
    // id holds the first id whose lookup returned null; for example, it is R.id.viewPager when
    // only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
