/*
 * Holds the views of a form built around a text input: a caption, an action button, a container,
 * header and body bindings, an error text and the input layout. It is filled only through its
 * constructor, from views the caller has already found. getRoot returns the FrameLayout root.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public final class TextInputFormBinding implements androidx.viewbinding.ViewBinding {

  public final Button actionButton;
  public final FrameLayout container;
  public final TicketItemBinding headerBinding;
  public final TextInputLayout inputLayout;
  public final TextView errorText;
  public final TextView captionView;
  public final ScreenBinding bodyBinding;
  public final FrameLayout rootView;
  /** The e-mail field under its layout id (the same view as inputLayout). */
  public final TextInputLayout tilEmail;

  public TextInputFormBinding(FrameLayout rootView, TextView textView, Button actionButton, FrameLayout container, FrameLayout frameLayout2, TicketItemBinding header, ScreenBinding viewScreen2, PlaceholderBinding partialPlaceholder, TextInputLayout inputLayout, TextView errorText) {
    this.rootView = rootView;
    this.captionView = textView;
    this.actionButton = actionButton;
    this.container = container;
    this.headerBinding = header;
    this.bodyBinding = viewScreen2;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
    // tilEmail and inputLayout always refer to the same object, so state set through one is
    // visible through the other.
    this.tilEmail = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
