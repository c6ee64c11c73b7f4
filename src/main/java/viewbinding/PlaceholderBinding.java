/*
 * Binds the shared placeholder block that is shown in place of content: a retry control, an image,
 * a progress bar and a title under a ScrollView root. bind checks five children in order,
 * including a guideline that is required but not kept, and returns a binding tagged kind 3.
 * FragmentListBinding calls it for its nested placeholder.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

@SuppressWarnings("unused")
public final class PlaceholderBinding implements ViewBinding {

    public final TextView retryButton;
    public final ProgressBar loadingBar;
    public final TextView placeholderTitle;
    public final ImageView placeholderImage;
    public final ScrollView rootView;
    /**
     * Set to 3 by bind. getRoot ignores it and always returns rootView.
     */
    public final int kind;

    public PlaceholderBinding(ScrollView rootView, TextView retryButton, ImageView placeholderImage,
        ProgressBar loadingBar, TextView placeholderTitle, int kind
    ) {
        this.kind = kind;
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.placeholderImage = placeholderImage;
        this.loadingBar = loadingBar;
        this.placeholderTitle = placeholderTitle;
    }

    public static PlaceholderBinding bind(@NonNull View rootView) {
        int id = R.id.btnRetry;
        // btnRetry is looked up as a TextView, so any TextView subclass in that place, such as a
        // Button, satisfies the lookup.
        TextView button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {

            id = R.id.guideline;
            // The guideline is only checked for presence. A layout without it throws, even though
            // no field refers to it.
            if ((Guideline) ViewBindings.findChildViewById(rootView, id) != null) {

                id = R.id.ivPlaceholder;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {

                    id = R.id.pbLoading;
                    ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
                    if (bar != null) {

                        id = R.id.tvPlaceholderTitle;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {

                            // The argument order differs from the field order: the image comes
                            // before the bar and the title, as the constructor expects.
                            return new PlaceholderBinding(
                                (ScrollView)rootView, button, image, bar, title, 3
                            );
                        }
                    }
                }
            }
        }

        // id holds the last id looked up, so the message names the first missing view. For
        // example, it names pbLoading when only the progress bar is absent.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return switch(kind) {
            default -> rootView;
        };
    }
}
