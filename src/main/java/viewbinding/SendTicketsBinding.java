/*
 * Holds the views of the send-tickets screen: a send button and two lists. inflate builds the
 * layout and passes the root to bind. bind finds btnSend, summaryList and ticketsList in that
 * order and throws at the first one that is missing. getSendButton returns the same object as the
 * btnSend field.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for activity_send_tickets.xml: the tickets to send, the summary and the send button.
 */
public final class SendTicketsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSend;

    /**
     * Both lists are RecyclerViews, so only the ids used in bind keep summaryList and ticketsList
     * apart; swapping them would still compile.
     */
    @NonNull
    public final RecyclerView summaryList;

    @NonNull
    public final RecyclerView ticketsList;

    public SendTicketsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSend,
            @NonNull RecyclerView summaryList,
            @NonNull RecyclerView ticketsList) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.summaryList = summaryList;
        this.ticketsList = ticketsList;
    }

    /** The send button (btnSend), under the name the send-tickets observer reads. */
    public final Button getSendButton() {
        return btnSend;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must put it into the hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static SendTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done by hand below, and
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_send_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static SendTicketsBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks here. Example: with btnSend and summaryList present but
        // ticketsList absent, the third break leaves id at R.id.ticketsList, and the message names
        // it.
        missingId: {
            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.summaryList;
            RecyclerView summaryList = ViewBindings.findChildViewById(rootView, id);
            if (summaryList == null) {
                break missingId;
            }

            id = R.id.ticketsList;
            RecyclerView ticketsList = ViewBindings.findChildViewById(rootView, id);
            if (ticketsList == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new SendTicketsBinding((LinearLayout) rootView, btnSend, summaryList,
                    ticketsList);
        }
        // Runs only after a break; a complete set of views returns before reaching it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
