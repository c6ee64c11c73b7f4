/*
 * Wraps an already inflated sign-in view whose root holds an ImageButton with the id btnGoogle.
 * bind finds that button, tags the binding with kind 7 and keeps the root as a plain ViewGroup.
 * getRoot then chooses one of three typed accessors by kind, and each of them casts the stored
 * root to FrameLayout, LinearLayout or ConstraintLayout.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

public final class GoogleSignInBinding implements ViewBinding {

    public final View googleButton;
    public final ViewGroup rootView;
    // Selects which layout this binding holds and so the type of its root view.
    public final int kind;

    public GoogleSignInBinding(int kind, View button, ViewGroup rootView) {
        this.kind = kind;
        this.rootView = rootView;
        this.googleButton = button;
    }

    @NonNull
    public static GoogleSignInBinding bind(@NonNull View rootView) {
        int id = R.id.btnGoogle;
        // If the button is absent, control falls to the end of the method. There id still holds
        // btnGoogle, and its resource name goes into the thrown NullPointerException.
        ImageButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null)  {
            return new GoogleSignInBinding(
                7, button, (LinearLayout) rootView
            );
        }

        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Every branch performs the same cast, so the result depends only on the runtime type of the
     * stored root, never on kind.
     */
    public FrameLayout asFrameLayout() {
        return switch (kind) {
            case 1 -> (FrameLayout) rootView;
            default -> (FrameLayout) rootView;
        };
    }

    public LinearLayout asLinearLayout() {
        return switch (kind) {
            case 3 -> (LinearLayout) rootView;
            case 6 -> (LinearLayout) rootView;
            case 5 -> (LinearLayout) rootView;
            default -> (LinearLayout) rootView;
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 0 -> (ConstraintLayout) rootView;
            default -> (ConstraintLayout) rootView;
        };
    }

    @Override
    @NonNull
    public View getRoot() {
        // Kinds 0 and 4 go to asConstraintLayout, kinds 1 and 2 go to asFrameLayout, and every
        // other kind goes to asLinearLayout.
        return switch (kind) {
            case 0 -> asConstraintLayout();
            case 1 -> asFrameLayout();
            case 2 -> asFrameLayout();
            case 3 -> asLinearLayout();
            case 4 -> asConstraintLayout();
            case 5 -> asLinearLayout();
            case 6 -> asLinearLayout();
            default -> asLinearLayout();
        };
    }
}
