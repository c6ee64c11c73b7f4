/*
 * Captures the part of a root view group lying behind a blur view into a small offscreen bitmap,
 * blurs it with a BlurEngine, and paints it scaled back up inside the blur view. setupBitmap sizes
 * the bitmap from the view's measured size and sets initialized. drawBlur redraws the root into
 * the bitmap and runs the engine, and draw paints the result plus an optional overlay colour.
 * drawBlur and draw do nothing until setupBitmap has succeeded, and destroy clears that state
 * again.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;

import listeners.PreDrawCallback;

public final class BlurViewController implements BlurController {
    public final BlurView blurView;
    public float blurRadius;
    public final int overlayColor;
    public boolean initialized;
    public Drawable overlayDrawable;
    public final ViewGroup rootView;
    public Bitmap blurBitmap;
    public BlurCanvas blurCanvas;
    public final BlurEngine engine ;
    public final int[] mainLocation ;
    public final int[] blurLocation ;
    public final PreDrawCallback preDrawListener;

    public BlurViewController(BlurView blurView, ViewGroup rootView, int overlayColor, BlurEngine engine) {
        this.blurRadius = 16.0f;
        this.mainLocation = new int[2];
        this.blurLocation = new int[2];
        this.preDrawListener = new PreDrawCallback(this);
        this.rootView = rootView;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        this.engine = engine;
        // RenderEffectBlur needs a context to build its software fallback, so it is given the blur
        // view's context here.
        if (engine instanceof RenderEffectBlur) {
            ((RenderEffectBlur) engine).context = this.blurView.getContext();
        }
        // If the view is not measured yet, both sizes are 0 and setupBitmap allocates nothing;
        // updateSize repeats the setup later.
        setupBitmap(this.blurView.getMeasuredWidth(), this.blurView.getMeasuredHeight());
    }

    @Override
    public final void destroy() {
        setBlurAutoUpdate(false);
        this.engine.destroy();
        this.initialized = false;
    }

    public final void setupBitmap(int i, int i2) {
        BlurEngine engine  = this.engine;
        boolean z = true;
        // Removes and then re-adds the pre-draw listener, so repeated setups never register it
        // twice.
        setBlurAutoUpdate(true);
        engine.prepare();
        int ceil = (int) Math.ceil(i2 / 6.0f);
        int ceil2 = (int) Math.ceil(i / 6.0f);
        // A scaled side is 0 only when the measured side is 0 or less; then no bitmap is made and
        // the view is told to skip drawing.
        if (ceil == 0 || ceil2 == 0) {
            z = false;
        }
        BlurView blurView = this.blurView;
        if (z) {
            blurView.setWillNotDraw(false);
            float f2 = i;
            // Example: a 1080x1920 view gives ceil(1080/6)=180, raised to 192; the ratio
            // 1080/192=5.625 then gives a height of ceil(1920/5.625)=342, so the bitmap is 192x342
            // and keeps the view's aspect ratio.
            int ceil3 = (int) Math.ceil(f2 / 6.0f);
            // Round the scaled width up to a multiple of 64
            int i3 = ceil3 % 64;
            if (i3 != 0) {
                ceil3 = (ceil3 - i3) + 64;
            }
            int ceil4 = (int) Math.ceil(i2 / (f2 / ceil3));
            this.blurBitmap = Bitmap.createBitmap(ceil3, ceil4, engine.getBitmapConfig());
            this.blurCanvas = new BlurCanvas(this.blurBitmap);
            this.initialized = true;
            // The first blur is made at once, so draw has content before any later refresh.
            drawBlur();
            return;
        }
        blurView.setWillNotDraw(true);
    }

    public final void drawBlur() {
        if (this.initialized) {
            Drawable drawable = this.overlayDrawable;
            // Without an overlay drawable, the bitmap is cleared to transparent so pixels from the
            // previous capture don't show through.
            if (drawable == null) {
                this.blurBitmap.eraseColor(0);
            } else {
                drawable.draw(this.blurCanvas);
            }
            this.blurCanvas.save();
            ViewGroup viewGroup = this.rootView;
            int[] iArr = this.mainLocation;
            viewGroup.getLocationOnScreen(iArr);
            BlurView view = this.blurView;
            int[] iArr2 = this.blurLocation;
            view.getLocationOnScreen(iArr2);
            // Offset of the blur view from the root's top-left corner, in screen pixels.
            int i = iArr2[0] - iArr[0];
            int i2 = iArr2[1] - iArr[1];
            // Ratio of view size to bitmap size on each axis, for example 5.625 in the 1080-wide
            // case.
            float measuredHeight = (float) view.getHeight() / this.blurBitmap.getHeight();
            float measuredWidth = (float) view.getWidth() / this.blurBitmap.getWidth();
            // Translating by the offset divided by the ratio and then scaling down maps the region
            // under the blur view onto the whole bitmap; save and restore keep these transforms
            // from piling up across captures.
            this.blurCanvas.translate((float) (-i) / measuredWidth, (float) (-i2) / measuredHeight);
            this.blurCanvas.scale(1.0f / measuredWidth, 1.0f / measuredHeight);
            viewGroup.draw(this.blurCanvas);
            this.blurCanvas.restore();
            // The returned bitmap replaces the field; both engines in this package return the same
            // bitmap they were given.
            Bitmap blur = this.engine.blur(this.blurBitmap, this.blurRadius);
            this.blurBitmap = blur;
            this.engine.finish();
        }
    }

    @Override
    public final BlurController setBlurAutoUpdate(boolean z) {
        // Removing first makes the call repeatable; passing false only detaches the listener.
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        if (z) {
            this.rootView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
        return this;
    }

    @Override
    public final void updateSize() {
        setupBitmap(this.blurView.getMeasuredWidth(), this.blurView.getMeasuredHeight());
    }

    @Override
    public final boolean draw(Canvas canvas) {
        // With no bitmap set up yet, this returns true without painting anything.
        if (!this.initialized) {
            return true;
        }
        // The root is drawn into a BlurCanvas during capture; if that pass reaches this view, it
        // paints nothing, so the view doesn't capture itself.
        if (canvas instanceof BlurCanvas) {
            return false;
        }
        int height = this.blurView.getHeight();
        Bitmap bitmap = this.blurBitmap;
        float height2 = (float) height / bitmap.getHeight();
        float width = (float) this.blurView.getWidth() / bitmap.getWidth();
        // Scaling up by the view-to-bitmap ratio stretches the small bitmap over the whole view.
        canvas.save();
        canvas.scale(width, height2);
        this.engine.drawBitmap2(canvas, this.blurBitmap);
        canvas.restore();
        int i = this.overlayColor;
        // Colour 0, which is fully transparent, skips the overlay.
        if (i != 0) {
            canvas.drawColor(i);
        }
        return true;
    }
}
