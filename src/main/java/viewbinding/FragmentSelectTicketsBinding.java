/*
 * Holds typed references to the ticket-selection screen's views: a LinearLayout root, the list, a
 * Material toolbar, and five text views for amounts, the summary button and the warnings. inflate
 * builds the layout and passes it to bind. bind checks seven required children in order and stops
 * at the first one that is absent. getRoot and getContentLayout return the same root object, so
 * code that attaches the view and code that shows messages on it share one view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_select_tickets.xml: the tickets to send, how many users receive them and
 * the button to the summary.
 */
public final class FragmentSelectTicketsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvBombersAmount;

    @NonNull
    public final TextView tvResumeBtn;

    @NonNull
    public final TextView tvTicketAmount;

    @NonNull
    public final TextView warningAmount;

    @NonNull
    public final TextView warningLabel;

    public FragmentSelectTicketsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvBombersAmount,
            @NonNull TextView tvResumeBtn,
            @NonNull TextView tvTicketAmount,
            @NonNull TextView warningAmount,
            @NonNull TextView warningLabel) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvBombersAmount = tvBombersAmount;
        this.tvResumeBtn = tvResumeBtn;
        this.tvTicketAmount = tvTicketAmount;
        this.warningAmount = warningAmount;
        this.warningLabel = warningLabel;
    }

    /**
     * Overrides getRoot with the narrower LinearLayout return type, so callers need no cast.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /** The screen's content, where its messages (Snackbar) are shown: the root. */
    @NonNull
    public final LinearLayout getContentLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static FragmentSelectTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with false so the inflater can derive the root's layout params from it.
        // The addView below does the attaching, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the addView. On a missing child, the view stays attached to parent while
        // the exception propagates.
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static FragmentSelectTicketsBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. A break out of the labeled block skips the
        // return and leaves id set to the id that was not found.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBombersAmount;
            TextView tvBombersAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBombersAmount == null) {
                break missingId;
            }

            id = R.id.tvResumeBtn;
            TextView tvResumeBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeBtn == null) {
                break missingId;
            }

            id = R.id.tvTicketAmount;
            TextView tvTicketAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketAmount == null) {
                break missingId;
            }

            id = R.id.warningAmount;
            TextView warningAmount = ViewBindings.findChildViewById(rootView, id);
            if (warningAmount == null) {
                break missingId;
            }

            id = R.id.warningLabel;
            TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
            if (warningLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException, after
            // all seven lookups have succeeded.
            return new FragmentSelectTicketsBinding((LinearLayout) rootView,
                    recyclerView, toolbar, tvBombersAmount, tvResumeBtn, tvTicketAmount,
                    warningAmount, warningLabel);
        }
        // Example: with warningAmount absent, the block is left at that step, id is
        // R.id.warningAmount, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
