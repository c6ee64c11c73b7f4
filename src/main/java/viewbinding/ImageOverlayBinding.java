package viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Several layouts share this class. getRoot ignores variant and always returns the
 * ConstraintLayout.
 */
public final class ImageOverlayBinding implements ViewBinding {
  // Index of the layout this binding was created for
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /** rootView, under the name some holders read it. */
  public final ConstraintLayout root;
  @NonNull
  public final ImageView image;

  /**
   * variant is stored as given, with no range check.
   */
  public ImageOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.root = this.rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
