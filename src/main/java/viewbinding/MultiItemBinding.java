package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewQuantitySelector;

@SuppressWarnings("unused")
public final class MultiItemBinding implements ViewBinding {

    /**
     * Typed as Object because a slot can hold a nested binding (bindMessage, the four-argument
     * constructor) instead of a View.
     */
    public final Object firstView;
    public final Object secondView;
    public final View thirdView;
    public final ViewGroup rootView;
    // Selects which layout this binding holds and so the type of its root view.
    public final int kind;

    /**
     * rootView must be the type that getRoot maps kind to, or getRoot throws ClassCastException.
     */
    public MultiItemBinding(ViewGroup rootView, Object firstView, Object secondView, View thirdView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Checks btn, ivArtist, tvArtist in that order. id always holds the last ID tried, so the
     * exception names the first view that is missing. Builds kind 11 with a ConstraintLayout root.
     */
    public static MultiItemBinding bindTop5Artists(@NonNull View rootView) {
        int id = R.id.btn;
        ImageButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {

            id = R.id.ivArtist;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {

                id = R.id.tvArtist;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {

                    return new MultiItemBinding((ConstraintLayout)rootView, button, image, text, 11);
                }
            }
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /** The top-artist item (bindTop5Artists, kind 11): its action button, picture and name. */
    public final Object getBtn() {
        return firstView;
    }

    public final Object getIvArtist() {
        return secondView;
    }

    public final View getTvName() {
        return thirdView;
    }

    /**
     * Reached through inflateTicket. Builds kind 10 with a ConstraintLayout root, and the quantity
     * selector as thirdView.
     */
    private static MultiItemBinding bindTicket(@NonNull View rootView) {
        int id = R.id.tvTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {

            id = R.id.tvUnits;
            TextView units = ViewBindings.findChildViewById(rootView, id);
            if (units != null) {

                id = R.id.viewQuantitySelector;
                ViewQuantitySelector qty = ViewBindings.findChildViewById(rootView, id);
                if (qty != null) {

                    return new MultiItemBinding((ConstraintLayout)rootView, title, units, qty, 10);
                }
            }
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Builds kind 12 with a LinearLayout root: the image in firstView, the description in
     * secondView and the title in thirdView.
     */
    public static MultiItemBinding bindInternalLoad(@NonNull View rootView) {
        int id = R.id.ivPage;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {

            id = R.id.tvDescription;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {

                id = R.id.tvTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {

                    return new MultiItemBinding((LinearLayout) rootView, image, content, title, 12);
                }
            }
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static MultiItemBinding bindMessage(@NonNull View rootView) {
        int id = R.id.contMessage;
        FrameLayout message = ViewBindings.findChildViewById(rootView, id);
        if (message != null) {

            id = R.id.containerLinkPreview;
            View link = ViewBindings.findChildViewById(rootView, id);
            if (link != null) {

                // The link preview is bound before mMessage is looked up. If a view inside it is
                // missing, that inner call throws first and names the inner ID.
                MultiItemBinding linkBinding = bindInternalLoad(link);
                id = R.id.mMessage;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {

                    // secondView holds the nested link-preview binding, not a View.
                    return new MultiItemBinding((FrameLayout)rootView, message, linkBinding, text, 7);
                }
            }
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static MultiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view itself.
        View root = inflater.inflate(R.layout.item_top_artist, parent, false);
        return bindTop5Artists(root);
    }

    @NonNull
    public static MultiItemBinding inflateTicket(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_send_ticket, parent, false);
        return bindTicket(root);
    }


    @Override
    @NonNull
    public View getRoot() {
        // Maps kind to the root's type: 3, 4, 5 and 7 are FrameLayout, 8, 10 and 11 are
        // ConstraintLayout, 9 is CardView, and every other value is LinearLayout.
        return switch(kind) {
            case 0 -> asLinearLayout();
            case 1 -> asLinearLayout();
            case 2 -> asLinearLayout();
            case 3 -> asFrameLayout();
            case 4 -> asFrameLayout();
            case 5 -> asFrameLayout();
            case 6 -> asLinearLayout();
            case 7 -> asFrameLayout();
            case 8 -> asConstraintLayout();
            case 9 -> (CardView) rootView;
            case 10 -> asConstraintLayout();
            case 11 -> asConstraintLayout();
            case 12 -> asLinearLayout();
            default -> asLinearLayout();
        };
    }

    /**
     * Every branch makes the same cast, so the result depends only on rootView's runtime type. Any
     * other type throws ClassCastException.
     */
    public LinearLayout asLinearLayout() {
        return switch(kind) {
            case 2 -> (LinearLayout) rootView;
            case 0 -> (LinearLayout) rootView;
            case 1 -> (LinearLayout) rootView;
            case 6 -> (LinearLayout) rootView;
            case 12 -> (LinearLayout) rootView;
            default -> (LinearLayout) rootView;
        };
    }

    public FrameLayout asFrameLayout() {
        return switch(kind) {
            case 3 -> (FrameLayout) rootView;
            case 4 -> (FrameLayout) rootView;
            case 5 -> (FrameLayout) rootView;
            default -> (FrameLayout) rootView;
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 10 -> (ConstraintLayout) rootView;
            case 8 -> (ConstraintLayout) rootView;
            default -> (ConstraintLayout) rootView;

        };
    }

    /**
     * Fixes kind 2. The last two parameters are swapped against the fields: thirdView takes the
     * RecyclerView and secondView takes the SearchView.
     */
    public MultiItemBinding(LinearLayout rootView, PlaceholderBinding firstView, RecyclerView thirdView, SearchView secondView) {
        this.kind = 2;
        this.rootView = rootView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
    }

    /** The link preview (ivPage, tvDescription, tvTitle), under the name the message holder calls. */
    public static MultiItemBinding bindPage(@NonNull View rootView) {
        return bindInternalLoad(rootView);
    }
}
