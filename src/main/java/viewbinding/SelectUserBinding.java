/*
 * Inflates the user selection screen, checks its six required child views and keeps typed
 * references to them, including a nested PlaceholderBinding for the included placeholder layout.
 * Both shorter inflate overloads call the two-argument form, which never attaches the root itself;
 * only the three-argument form adds the root to parent afterwards. A missing view throws a
 * NullPointerException naming its resource id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalvinor.nornevio.R;

public final class SelectUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CoordinatorLayout containerList;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final PlaceholderBinding partialPlaceholder;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  public SelectUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnPositive,
      @NonNull CoordinatorLayout containerList, @NonNull RecyclerView mList,
      @NonNull PlaceholderBinding partialPlaceholder, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.containerList = containerList;
    this.mList = mList;
    this.partialPlaceholder = partialPlaceholder;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  /** The one-argument form an activity uses: inflated without a parent. */
  @NonNull
  public static SelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null);
  }

  /** The generated binding's three-argument form: the root is added to parent only when attachToParent is set. */
  @NonNull
  public static SelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false first, so the missing-view checks run on the detached tree,
    // and attaches only after they pass.
    SelectUserBinding binding = inflate(inflater, parent);
    // Attaching needs both the flag and a parent; with a null parent the flag is ignored and the
    // root stays detached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static SelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Layout params come from parent when one is given, but the root is not added to parent here.
    View rootView = inflater.inflate(R.layout.activity_select_user, parent, false);
    int id;
    missingId: {
      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.containerList;
      CoordinatorLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.partialPlaceholder;
      View partialPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (partialPlaceholder == null) {
        break missingId;
      }
      // The placeholder include is found by its id in this layout, and PlaceholderBinding.bind
      // then binds its own children.
      PlaceholderBinding binding_partialPlaceholder = PlaceholderBinding.bind(partialPlaceholder);

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectUserBinding((LinearLayout) rootView, btnPositive, containerList, mList,
          binding_partialPlaceholder, searchView, toolbar);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** btnPositive, the list's select button, under the name the selection callback reads it by. */
  @NonNull
  public Button getSelectButton() {
    return btnPositive;
  }
}
