/*
 * Replaces a run of text with a drawable whose bounds set both the span's width and the height it
 * reserves in the line.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class DrawableSpan extends ReplacementSpan {
    public final Drawable drawable;
    /**
     * Fixed at 1, so draw always anchors the drawable to the baseline y.
     */
    public final int bottomAligned = 1;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // 0 aligns the drawable to the line bottom, otherwise to the baseline
        if (this.bottomAligned == 0) {
            y = bottom;
        }
        // Shifting up by the bounds' bottom puts the drawable's lower edge on the anchor line;
        // with bounds (0,0,40,30) it draws from y-30 to y.
        canvas.translate(x, y - this.drawable.getBounds().bottom);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = this.drawable.getBounds();
        if (fontMetricsInt != null) {
            // The full bounds height is reserved above the baseline and none below it. For bounds
            // (0,0,40,30), ascent and top become -30 and the span is 40 pixels wide.
            int ascent = -bounds.bottom;
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = ascent;
            fontMetricsInt.bottom = 0;
        }
        return bounds.right;
    }
}
