/*
 * Abstract base for rows with an image and a title. It keeps both views for subclasses to fill in
 * their bind, and the given layout becomes the item view.
 */
package app.ui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.belnonia.holders.BaseViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextViewHolder extends BaseViewHolder {
    public final ImageView icon;
    public final TextView title;

    public ImageTextViewHolder(LinearLayout viewLayout, ShapeableImageView icon, TextView title, TextView subtitle) {
        super(viewLayout);
        this.icon = icon;
        this.title = title;
    }
}
