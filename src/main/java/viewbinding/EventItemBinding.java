/*
 * Inflates one of two event card layouts and confirms that every view the card needs is present,
 * keeping only the MaterialCardView root and a variant number for the layout it came from. Both
 * factory methods check the same eight ids in the same order and differ only in the layout they
 * inflate and the variant they store: 0 for the wrap-height item, 1 for the home item. The first
 * missing view stops the checks and throws a NullPointerException naming that view's resource id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;

public final class EventItemBinding implements ViewBinding {
  // 0 for item_event_wrap_height, 1 for item_home_event
  public final int variant;

  @NonNull
  public final MaterialCardView rootView;

  /**
   * Takes the root as given and checks no children, so only the factory methods guarantee that the
   * required views exist.
   */
  public EventItemBinding(@NonNull MaterialCardView rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @NonNull
  public static EventItemBinding inflateWrapHeight(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the card to it.
    View rootView = inflater.inflate(R.layout.item_event_wrap_height, parent, false);
    // Each step stores the id it is about to look up, so after a break this holds the id of the
    // first missing view.
    int id;
    // The found views live only in locals and are then dropped; the block exists to prove that
    // every required child is present before the binding is built.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.checkBoxAttend;
      LottieAnimationView checkBoxAttend = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAttend == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.secondName;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.viewFriendsAlready;
      ViewFriendsAlready viewFriendsAlready = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendsAlready == null) {
        break missingId;
      }

      return new EventItemBinding((MaterialCardView) rootView, 0);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing btnBuy, for example, yields a name ending in id/btnBuy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EventItemBinding inflateHome(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Runs the same checks as inflateWrapHeight against the home layout, so any change to the
    // required ids has to be made in both methods to keep the two layouts checked alike.
    View rootView = inflater.inflate(R.layout.item_home_event, parent, false);
    int id;
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.checkBoxAttend;
      LottieAnimationView checkBoxAttend = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAttend == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.secondName;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.viewFriendsAlready;
      ViewFriendsAlready viewFriendsAlready = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendsAlready == null) {
        break missingId;
      }

      // Variant 1 marks a card built from item_home_event.
      return new EventItemBinding((MaterialCardView) rootView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
