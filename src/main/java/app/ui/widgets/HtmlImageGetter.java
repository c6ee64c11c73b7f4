/*
 * Supplies drawables for img tags during Html parsing. Each call returns a placeholder drawable at
 * once and starts a Glide bitmap load of the source into it; when the load finishes, the drawable
 * swaps in the image and refreshes the TextView.
 */
package app.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String source) {
        // A white 100x100 placeholder is shown until the image has loaded
        Bitmap createBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(-1);
        TextView textView = this.textView;
        // A new bitmap and drawable are made for each image, so several images load independently.
        HtmlPlaceholderDrawable htmlPlaceholderDrawable = new HtmlPlaceholderDrawable(textView, createBitmap);
        com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(textView.getContext()).asBitmap().load(source);
        builder.into(htmlPlaceholderDrawable);
        return htmlPlaceholderDrawable;
    }
}
