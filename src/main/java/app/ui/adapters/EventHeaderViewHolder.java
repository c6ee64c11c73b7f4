/*
 * Inflates the event header row and looks up its seven required child views by id, then packs them
 * into the binding field. Each lookup throws a NullPointerException naming the missing resource,
 * so a layout that drops or renames one of these views fails when the holder is built, not later
 * during data binding. The holder also keeps a reference to the adapter in owner.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;

import viewbinding.ProfileCardBinding;

public final class EventHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * View-type constant for this row kind. It is 0, like the other holders in this package that
     * declare one.
     */
    public static final int viewType = 0;
    public final EventAdapter owner;
    public final ProfileCardBinding binding;

    public EventHeaderViewHolder(EventAdapter owner, ViewGroup parent) {
        // Passing parent gives the inflated row correct layout params, while false leaves
        // attaching it to the RecyclerView, which adds item views itself.
        super(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_header, parent, false));
        this.owner = owner;
        View itemView = this.itemView;
        // id is reassigned before each lookup, so the error message always names the view whose
        // lookup just failed.
        int id;
        id = R.id.btnShare;
        AppCompatButton btnShare = ViewBindings.findChildViewById(itemView, id);
        if (btnShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.checkBoxAttend;
        LottieAnimationView checkBoxAttend = ViewBindings.findChildViewById(itemView, id);
        if (checkBoxAttend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.tvDate;
        TextView tvDate = ViewBindings.findChildViewById(itemView, id);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.tvEventDescription;
        TextView tvEventDescription = ViewBindings.findChildViewById(itemView, id);
        if (tvEventDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.tvEventTitle;
        TextView tvEventTitle = ViewBindings.findChildViewById(itemView, id);
        if (tvEventTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.viewFriendsAlready;
        ViewFriendsAlready viewFriendsAlready = ViewBindings.findChildViewById(itemView, id);
        if (viewFriendsAlready == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        id = R.id.viewFriendsAttended;
        ViewFriendsAlready viewFriendsAttended = ViewBindings.findChildViewById(itemView, id);
        if (viewFriendsAttended == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }

        // The root is cast to LinearLayout, so the layout's root must be one or a
        // ClassCastException follows. Both friends slots hold ViewFriendsAlready instances.
        this.binding = new ProfileCardBinding((LinearLayout) itemView, btnShare, checkBoxAttend, tvDate, tvEventDescription, tvEventTitle, viewFriendsAlready, viewFriendsAttended, 1);
    }
}
