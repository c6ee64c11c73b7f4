/*
 * Holds the views of a form screen: three text input layouts, two buttons, an avatar image, a
 * toolbar and a nested PlaceholderBinding for an included header. Instances come only from the
 * constructor, which stores the views as given without checking them. It also sets ivProfile and
 * submitButton to the same objects as avatar and secondaryButton.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * A binding for an included layout rather than a view, through which that layout's own root and
   * children are reached.
   */
  @NonNull
  public final PlaceholderBinding partialHeader;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The profile picture (layout id ivProfile): the view avatar holds. */
  @NonNull
  public final ShapeableImageView ivProfile;

  /** The save button (layout id btnSave): the view secondaryButton holds. */
  @NonNull
  public final Button submitButton;

  /**
   * Nothing here checks that the views belong to one layout or are non-null, so whoever builds the
   * binding must supply matching views.
   */
  public TextFieldFormBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull Button secondaryButton,
      @NonNull LinearLayout buttonRow, @NonNull ShapeableImageView avatar,
      @NonNull PlaceholderBinding partialHeader, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.avatar = avatar;
    this.partialHeader = partialHeader;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.ivProfile = avatar;
    this.submitButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
