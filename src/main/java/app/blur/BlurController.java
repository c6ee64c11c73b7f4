/*
 * Contract for a blur view's controller: tear down, re-size, paint into a canvas, and toggle
 * automatic re-blurring.
 */
package app.blur;

import android.graphics.Canvas;

public interface BlurController {
    void destroy();

    void updateSize();

    boolean draw(Canvas canvas);

    BlurController setBlurAutoUpdate(boolean autoUpdate);
}
