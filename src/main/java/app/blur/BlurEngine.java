/*
 * Contract for a blur backend: blur a bitmap, draw the result, pick the bitmap config, and bracket
 * each blur with prepare and finish.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface BlurEngine {
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();

    void drawBitmap2(Canvas canvas, Bitmap bitmap);

    Bitmap.Config getBitmapConfig();

    void prepare();

    void finish();
}
