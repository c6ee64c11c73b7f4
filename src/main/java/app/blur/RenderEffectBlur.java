/*
 * Blur engine that records the bitmap into a RenderNode and attaches a RenderEffect blur to it,
 * leaving the bitmap's pixels untouched. drawBitmap2 draws that node on hardware-accelerated
 * canvases. On software canvases it falls back to a lazily created RenderScriptBlur that blurs the
 * bitmap itself, using the radius from the latest blur call.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import compat.RenderNodeUtils;

public final class RenderEffectBlur implements BlurEngine {
    public int bitmapHeight;
    public int bitmapWidth;

    /**
     * Last radius passed to blur, reused by the software fallback.
     */
    public float blurRadius = 1.0f;
    public RenderScriptBlur fallback;
    /**
     * Set by BlurViewController; it must be present before the first software draw creates the
     * fallback.
     */
    public Context context;
    public final RenderNode renderNode = com.google.android.gms.common.stats.a_2.d();

    @Override
    public final void destroy() {
        this.renderNode.discardDisplayList();
        RenderScriptBlur renderScriptBlur  = this.fallback;
        if (renderScriptBlur != null) {
            renderScriptBlur.destroy();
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
        // Hardware canvases draw the recorded node with its blur effect; the bitmap argument is
        // not used on this path.
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(this.renderNode);
            return;
        }
        // Software canvases can't draw render nodes, so a RenderScriptBlur is created on first
        // need and reused, blurring the bitmap in place.
        if (this.fallback == null) {
            this.fallback = new RenderScriptBlur(this.context);
        }
        this.fallback.blur(bitmap, this.blurRadius);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.fallback.paint);
    }

    @Override
    public final Bitmap blur(Bitmap bitmap, float blurRadius) {
        this.blurRadius = blurRadius;
        // The cached size starts at 0, so the first call always reaches the sizing call; later
        // calls skip it unless the bitmap's dimensions change.
        if (!(bitmap.getHeight() == this.bitmapHeight && bitmap.getWidth() == this.bitmapWidth)) {
            this.bitmapHeight = bitmap.getHeight();
            RenderNode renderNode = this.renderNode;
            int bitmapWidth  = bitmap.getWidth();
            this.bitmapWidth = bitmapWidth;
            com.google.android.gms.common.stats.a_2.l(renderNode, bitmapWidth, this.bitmapHeight);
        }
        // The bitmap is recorded again on every call and a blur effect with mirrored edges is
        // attached; the bitmap is returned without being blurred.
        RecordingCanvas beginRecording = this.renderNode.beginRecording();
        beginRecording.drawBitmap(bitmap, 0.0f, 0.0f, null);
        this.renderNode.endRecording();
        RenderNodeUtils.setRenderEffect(this.renderNode, RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.MIRROR));
        return bitmap;
    }
}
