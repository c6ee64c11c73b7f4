/*
 * Holds the password dialog's cancel and confirm buttons and its TextInputLayout under a
 * LinearLayout root. inflate creates R.layout.dialog_password and passes the root to bind. bind
 * fetches cancelButton, confirmButton and tilPassword in that order and throws a
 * NullPointerException naming the first missing id. The constructor takes views already found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for dialog_password.xml: the password asked before the account is deleted.
 */
public final class PasswordDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * The field's wrapper; the typed password is read through it, not from this class.
     */
    @NonNull
    public final TextInputLayout tilPassword;

    public PasswordDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button confirmButton,
            @NonNull TextInputLayout tilPassword) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.tilPassword = tilPassword;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached; the
        // caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. Adding to parent is done
        // below only on request, so attachToParent true requires a parent.
        View root = inflater.inflate(R.layout.dialog_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PasswordDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id still set to that view; for example, a dialog
        // lacking confirmButton leaves id equal to R.id.confirmButton.
        missingId: {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires a LinearLayout
            // root.
            return new PasswordDialogBinding((LinearLayout) rootView, cancelButton,
                    confirmButton, tilPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
