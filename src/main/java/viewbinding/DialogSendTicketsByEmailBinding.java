/*
 * Gives typed access to the send-by-e-mail dialog layout's positive button and e-mail input
 * layout. inflate builds the tree and calls bind, which requires both children by id and throws
 * naming the first one absent; the constructor only stores them.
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
 * Binding for dialog_send_tickets_by_email.xml: the e-mail address tickets are sent to.
 */
public final class DialogSendTicketsByEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnPositive;

    /**
     * Holds the TextInputLayout wrapper, not the text field; callers reach the typed text through
     * its getEditText(), which this class does not store.
     */
    @NonNull
    public final TextInputLayout tilEmail;

    public DialogSendTicketsByEmailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPositive,
            @NonNull TextInputLayout tilEmail) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.tilEmail = tilEmail;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendTicketsByEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static DialogSendTicketsByEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and only added to parent afterwards when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_send_tickets_by_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static DialogSendTicketsByEmailBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw can report which one failed.
        int id;
        missingId: {
            // If btnPositive is missing the search ends here and tilEmail is never checked, so a
            // layout lacking both reports only btnPositive.
            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout.
            return new DialogSendTicketsByEmailBinding((LinearLayout) rootView,
                    btnPositive, tilEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
