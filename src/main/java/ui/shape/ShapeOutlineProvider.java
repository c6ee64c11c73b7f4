/*
 * Supplies the outline of a ShapeableImageView by creating a Buffer from the view's x once,
 * storing it back on the view, and rounding the view's b rectangle into a reused Rect that bounds
 * it.
 */
package ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import common.Buffer;

/** An {@link ViewOutlineProvider} for {@link ShapeableImageView} */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
  public final ShapeableImageView view;
  public final Rect bounds = new Rect();

  public ShapeOutlineProvider(ShapeableImageView view) {
    this.view = view;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    // Leaves the outline untouched when x is null.
    if (this.view.x == null) {
      return;
    }
    // Created once and kept on the view, so later calls reuse it.
    if (this.view.w == null) {
      this.view.w = new Buffer(this.view.x);
    }
    RectF destination = this.view.b;
    destination.round(bounds);
    this.view.w.setBounds(bounds);
    this.view.w.getOutline(outline);
  }
}
