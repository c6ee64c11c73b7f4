/*
 * Glide callback target that turns a loaded bitmap into a circular RoundedBitmapDrawable. It
 * resumes a waiting continuation with that drawable, or with a failure result when the load fails.
 * The continuation is only resumed while it is still active, so a waiter that has been cancelled
 * is left alone.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity;

import continuations.ResumableContinuation;
import continuations.ResumableContinuationImpl;

import results.ResultFactory;

import targets.CallbackTarget;

public final class RoundedCircleTarget extends CallbackTarget {
    /**
     * When set, the bitmap is scaled without filtering to a square this many pixels on each side,
     * whatever its aspect ratio. Null keeps the original size.
     */
    public final Integer overrideSize;
    public final ResumableContinuation continuation;
    public final Context context;
    public final float cornerRadius;
    public final int borderWidth;

    public RoundedCircleTarget(Integer overrideSize, ResumableContinuationImpl continuation, ArtistNornevioDetailActivity activity, float cornerRadius, int borderWidth) {
        super();
        this.overrideSize = overrideSize;
        this.continuation = continuation;
        this.context = activity;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Integer num = this.overrideSize;
        if (num != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, num.intValue(), num.intValue(), false);
        }
        Resources resources = this.context.getResources();
        float cornerRadius = this.cornerRadius;
        // With a positive cornerRadius, the bitmap first passes through f_2.c together with
        // borderWidth; otherwise it is used unchanged.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, cornerRadius > 0.0f ? com.bumptech.glide.f_2.c(bitmap, cornerRadius, this.borderWidth) : bitmap);
        roundedBitmapDrawable.setCircular(true);
        ResumableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(roundedBitmapDrawable);
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        ResumableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            // The failure carries a plain Exception with no message, so callers can tell only that
            // loading failed, not why.
            continuation.resumeWith(ResultFactory.createFailure(new Exception()));
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
