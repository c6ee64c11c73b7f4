/*
 * Blur engine that uses RenderScript's intrinsic blur to overwrite a bitmap with its blurred copy.
 * The constructor creates the RenderScript context and script, and blur caches one output
 * allocation per bitmap size. destroy releases the script, the context and the cached allocation.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurEngine {
    /**
     * -1 never matches a real bitmap size, so the first blur always creates the output allocation.
     */
    public int cachedHeight = -1;

    public int cachedWidth = -1;
    public Allocation blurAllocation;
    public final ScriptIntrinsicBlur blurScript;
    /**
     * Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the bitmap when it is drawn at a scaled
     * size.
     */
    public final Paint paint = new Paint(2);
    public final RenderScript renderScript;
    public RenderScriptBlur(Context context) {
        RenderScript create = RenderScript.create(context);
        this.renderScript = create;
        // U8_4 elements hold four 8-bit channels, matching the ARGB_8888 bitmaps this engine asks
        // for.
        this.blurScript = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
    }

    @Override
    public final void destroy() {
        this.blurScript.destroy();
        this.renderScript.destroy();
        Allocation allocation = this.blurAllocation;
        if (allocation != null) {
            allocation.destroy();
        }
    }

    @Override
    public final void prepare() {}

    @Override
    public final Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public final void finish() {}

    @Override
    public final void drawBitmap2(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.paint);
    }

    @Override
    public final Bitmap blur(Bitmap bitmap, float blurRadius) {
        RenderScript renderScript  = this.renderScript;
        // A new input allocation wraps the bitmap on each call and is destroyed at the end.
        Allocation createFromBitmap  = Allocation.createFromBitmap(renderScript, bitmap);
        // The output allocation is rebuilt only when the size changes, and the old one is
        // destroyed first.
        if (!(bitmap.getHeight() == this.cachedHeight && bitmap.getWidth() == this.cachedWidth)) {
            Allocation allocation  = this.blurAllocation;
            if (allocation != null) {
                allocation.destroy();
            }
            this.blurAllocation = Allocation.createTyped(renderScript, createFromBitmap.getType());
            this.cachedWidth = bitmap.getWidth();
            this.cachedHeight = bitmap.getHeight();
        }
        ScriptIntrinsicBlur scriptIntrinsicBlur = this.blurScript;
        // ScriptIntrinsicBlur accepts radii above 0 up to 25; the controller's default of 16 falls
        // in that range.
        scriptIntrinsicBlur.setRadius(blurRadius);
        scriptIntrinsicBlur.setInput(createFromBitmap);
        scriptIntrinsicBlur.forEach(this.blurAllocation);
        // Copying back writes the blurred pixels over the input bitmap, which is then returned.
        this.blurAllocation.copyTo(bitmap);
        createFromBitmap.destroy();
        return bitmap;
    }
}
