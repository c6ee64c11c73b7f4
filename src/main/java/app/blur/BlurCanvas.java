/*
 * Canvas subclass that marks offscreen blur captures, so BlurViewController.draw can recognise and
 * skip them.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BlurCanvas extends Canvas {
    public BlurCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
