/*
 * Holds a constraint-rooted layout with four text views and a variant index recording which layout
 * filled it. The constructor stores the views as given and sets root to the same object as
 * rootView, so both names return the same view.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsTextBinding implements ViewBinding {
  // Index of the layout this binding was created for
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /** rootView, under the name some holders read it. */
  public final ConstraintLayout root;
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public StatsTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.root = this.rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
