package viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The caller supplies the views from a layout with a LinearLayout root. getRoot ignores variant.
 */
public final class CheckableItemBinding implements ViewBinding {
  // Index of the layout this binding was created for
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  /** rootView, under the name some holders read it. */
  public final LinearLayout root;
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView image;

  /** image, under the name some holders read it. */
  public final ShapeableImageView ivProfile;
  @NonNull
  public final TextView label;

  /**
   * variant is stored as given, with no range check.
   */
  public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ShapeableImageView image, @NonNull TextView label, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.root = this.rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.ivProfile = this.image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
