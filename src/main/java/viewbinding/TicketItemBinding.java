/*
 * Binds a ticket row whose root is a FrameLayout. bind looks up nine child IDs in order and throws
 * a NullPointerException naming the first missing one. Otherwise it builds a binding with variant
 * 0, and getRoot returns the root whatever the variant. card and guideline must be present for
 * bind to succeed, yet only the other seven children are kept in fields.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

public final class TicketItemBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;

    public final FrameLayout rootView;

    public final TextView btnSeeTicket;

    public final TextView btnSend;

    public final ImageView ivNft;

    public final TextView tvDate;

    public final TextView tvMainTicket;

    public final TextView tvStatus;

    public final TextView tvTicketName;

    /**
     * Takes variant from the caller; bind always passes 0, and getRoot does not read it.
     */
    public TicketItemBinding(FrameLayout rootView, TextView btnSeeTicket,
            TextView btnSend, ImageView ivNft, TextView tvDate,
            TextView tvMainTicket, TextView tvStatus,
            TextView tvTicketName, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnSeeTicket = btnSeeTicket;
        this.btnSend = btnSend;
        this.ivNft = ivNft;
        this.tvDate = tvDate;
        this.tvMainTicket = tvMainTicket;
        this.tvStatus = tvStatus;
        this.tvTicketName = tvTicketName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TicketItemBinding bind(View rootView) {
        int id;
        // id holds the ID under lookup, so a break leaves it at the first missing view; if card
        // and tvDate are both absent, card is reported because it is looked up earlier.
        missingId: {
            id = R.id.btnSeeTicket;
            TextView btnSeeTicket = ViewBindings.findChildViewById(rootView, id);
            if (btnSeeTicket == null) {
                break missingId;
            }

            id = R.id.btnSend;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // card and guideline are only checked for presence; the constructor has no slot for
            // either.
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivNft;
            ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
            if (ivNft == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvMainTicket;
            TextView tvMainTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTicket == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTicketName;
            TextView tvTicketName = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketName == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every lookup succeeds, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new TicketItemBinding((FrameLayout) rootView, btnSeeTicket, btnSend, ivNft,
                    tvDate, tvMainTicket, tvStatus, tvTicketName, 0);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
