/*
 * Grid of user pictures built on ListAdapter. DIFF_CALLBACK drives the list diffing, and
 * onCreateViewHolder builds each item_grid_photo cell's binding by hand. Every cell gets a
 * PictureViewHolder that shares the one click function passed to the constructor.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

import app.nornevio.callbacks.MultiActionCallback;
import app.belnonia.holders.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import viewbinding.ImageOverlayBinding;

public final class PictureGridAdapter extends ListAdapter<Object, BaseViewHolder> {
    public final Function1 onPictureClick;

    public PictureGridAdapter(@NonNull MultiActionCallback onPictureClick) {
        super(DIFF_CALLBACK);
        // The MultiActionCallback is stored as a Function1, which is the type PictureViewHolder
        // invokes.
        this.onPictureClick = onPictureClick;
    }

    @Override public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override public final @NonNull BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_photo, parent, false);
        ImageView pictureItem = (ImageView) ViewBindings.findChildViewById(view, R.id.pictureItem);
        // The cell cannot work without pictureItem, so a missing view stops creation with a
        // NullPointerException that names it.
        if (pictureItem == null) {
            String resourceName = view.getResources().getResourceName(R.id.pictureItem);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageOverlayBinding binding = new ImageOverlayBinding((ConstraintLayout) view, pictureItem, 1);
        return new PictureViewHolder(binding, onPictureClick);
    }

    /**
     * Because the field is static, it is initialized with the class, before any constructor passes
     * it to super.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(1);
}
