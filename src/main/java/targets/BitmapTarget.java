package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for a loaded bitmap: the bitmap is handed to onResourceReady(Object), a failed load
 * to onLoadFailed and a cleared load to onLoadCleared.
 */
public abstract class BitmapTarget extends CustomTarget<Bitmap> {

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
