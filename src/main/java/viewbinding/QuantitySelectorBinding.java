/*
 * Inflates view_quantity_selector on its own, with no parent, and binds its decrease button,
 * increase button and quantity text under a ConstraintLayout root. A missing child aborts with a
 * NullPointerException that names it. getRoot and getRootView both return the same root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

@SuppressWarnings("unused")
public final class QuantitySelectorBinding implements androidx.viewbinding.ViewBinding {

  public final ImageView decreaseButton;
  public final ImageView increaseButton;
  public final TextView quantityText;
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * inflate sets this to 0, and getRoot returns rootView for any value.
   */
  public final int kind;

  public QuantitySelectorBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ImageView decreaseButton, ImageView increaseButton, TextView quantityText, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.quantityText = quantityText;
  }

  public final androidx.constraintlayout.widget.ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return switch(kind) {
      default -> rootView;
    };
  }

  public static QuantitySelectorBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    // Whoever adds the view must supply them.
    View rootView = inflater.inflate(R.layout.view_quantity_selector, null, false);
    int id = R.id.btnDecrease;
    ImageView decrease = ViewBindings.findChildViewById(rootView, id);
    if (decrease != null) {

      id = R.id.btnIncrease;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase != null) {

        id = R.id.tvQuantity;
        TextView qty = ViewBindings.findChildViewById(rootView, id);
        if (qty != null) {

          // This cast throws a ClassCastException unless the layout root is a ConstraintLayout.
          return new QuantitySelectorBinding((androidx.constraintlayout.widget.ConstraintLayout)rootView, decrease, increase, qty, 0);
        }
      }
    }

    String resName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

}
