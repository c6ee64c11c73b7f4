/*
 * Gives typed access to the two text views of the send-tickets choice dialog layout. The inflate
 * overloads build the tree and hand it to bind, which requires both ids and throws naming the
 * first one missing; the constructor only stores the references.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for dialog_send_tickets_to_with.xml: send tickets to app users or by e-mail.
 */
public final class DialogSendTicketsToWithBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both choices are plain TextViews; any click handling is attached by the caller, not here.
     */
    @NonNull
    public final TextView tvSendToBombers;

    @NonNull
    public final TextView tvSendToEmail;

    public DialogSendTicketsToWithBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSendToBombers,
            @NonNull TextView tvSendToEmail) {
        this.rootView = rootView;
        this.tvSendToBombers = tvSendToBombers;
        this.tvSendToEmail = tvSendToEmail;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendTicketsToWithBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and nothing adds it to a view group.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static DialogSendTicketsToWithBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root, which the next step may add to
        // parent.
        View root = inflater.inflate(R.layout.dialog_send_tickets_to_with, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static DialogSendTicketsToWithBinding bind(@NonNull View rootView) {
        // Updated before each lookup; after a break it identifies the missing view.
        int id;
        missingId: {
            // A null here ends the search at once, so tvSendToEmail is only looked up once
            // tvSendToBombers is found.
            id = R.id.tvSendToBombers;
            TextView tvSendToBombers = ViewBindings.findChildViewById(rootView, id);
            if (tvSendToBombers == null) {
                break missingId;
            }

            id = R.id.tvSendToEmail;
            TextView tvSendToEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSendToEmail == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogSendTicketsToWithBinding((LinearLayout) rootView,
                    tvSendToBombers, tvSendToEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
