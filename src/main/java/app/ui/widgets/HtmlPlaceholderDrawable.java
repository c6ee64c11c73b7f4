/*
 * Glide target that is also the drawable handed to Html for an image. When the bitmap arrives, it
 * is wrapped, and both the wrapper and this drawable get its intrinsic size as bounds. The
 * TextView text is then set again so its spans are measured anew. Drawing delegates to the loaded
 * drawable.
 */
package app.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

public final class HtmlPlaceholderDrawable extends BitmapDrawable implements Target<Bitmap> {
    public final TextView textView;
    /**
     * Null until onResourceReady runs. While it is null, draw paints nothing, because the
     * superclass draw is not called.
     */
    public Drawable drawable;
    public Request request;

    public HtmlPlaceholderDrawable(TextView textView, Bitmap bitmap) {
        super(textView.getResources(), bitmap);
        this.textView = textView;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the bitmap is loaded at its own
        // size rather than at a view size.
        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = obj;
        TextView textView = this.textView;
        Drawable bitmapDrawable = new BitmapDrawable(textView.getResources(), bitmap);
        this.drawable = bitmapDrawable;
        int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
        int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();
        bitmapDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // This drawable's bounds must match as well, because the image span takes its size from
        // the bounds of the drawable the TextView holds.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // Re-setting the text makes the TextView lay out the loaded image
        textView.setText(textView.getText());
    }

    /**
     * A failed load leaves nothing drawn and the bounds unchanged.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final Request getRequest() {
        // The request Glide passes to setRequest is kept here so Glide can find it again later.
        return this.request;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    /**
     * Lifecycle callbacks are not acted on.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
