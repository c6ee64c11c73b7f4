/*
 * View target that shows a loaded bitmap in its ImageView as a circular RoundedBitmapDrawable. It
 * applies the same cornerRadius and borderWidth step as RoundedCircleTarget.
 */
package app.ui.widgets;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import targets.ViewBitmapTarget;

public final class RoundedImageViewTarget extends ViewBitmapTarget {
    public final ImageView imageView;
    public final float cornerRadius;
    public final int borderWidth;

    public RoundedImageViewTarget(ImageView imageView, float cornerRadius, int borderWidth) {
        super(imageView, 0);
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
    }

    @Override
    public final void setResource(Object obj) {
        // Glide hands the resource over as an Object; it is cast to Bitmap and routed through
        // setBitmap.
        setBitmap((Bitmap) obj);
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable;
        ImageView imageView = this.imageView;
        if (bitmap != null) {
            Resources resources = imageView.getResources();
            float cornerRadius = this.cornerRadius;
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, cornerRadius > 0.0f ? com.bumptech.glide.f_2.c(bitmap, cornerRadius, this.borderWidth) : bitmap);
            roundedBitmapDrawable.setCircular(true);
        } else {
            // A null bitmap clears the ImageView's drawable.
            roundedBitmapDrawable = null;
        }
        imageView.setImageDrawable(roundedBitmapDrawable);
    }
}
