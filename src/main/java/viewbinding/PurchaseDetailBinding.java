/*
 * Holds typed references to the purchase-detail screen's views so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands the root to bind. bind
 * finds each required child by id, wraps the two included sections in their own binding classes
 * and returns the finished binding. A missing child ends in an exception rather than a partial
 * binding, and every field is final and set once by the constructor.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.databinding.PartialPurchaseOrderBinding;
import com.dalvinor.nornevio.databinding.PartialPurchaseTicketsBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_purchase_detail.xml: the order address and the tickets of a purchase.
 */
public final class PurchaseDetailBinding implements ViewBinding {
    /**
     * Same view that bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Built by PartialPurchaseOrderBinding.bind from the view found under R.id.layoutOrder, so
     * callers reach the order section through that binding, not through a raw View.
     */
    @NonNull
    public final PartialPurchaseOrderBinding layoutOrder;

    /**
     * Found by R.id.layoutRoot during bind; it is a separate field from rootView, even though its
     * name is similar.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final PartialPurchaseTicketsBinding layoutTickets;

    @NonNull
    public final MaterialToolbar toolbar;

    public PurchaseDetailBinding(@NonNull LinearLayout rootView,
            @NonNull PartialPurchaseOrderBinding layoutOrder,
            @NonNull LinearLayout layoutRoot,
            @NonNull PartialPurchaseTicketsBinding layoutTickets,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.layoutOrder = layoutOrder;
        this.layoutRoot = layoutRoot;
        this.layoutTickets = layoutTickets;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching; the returned root is detached, and the caller
        // must place it in the hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static PurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params for the root, and the
        // adding is left to the next step; parent must be non-null whenever attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.activity_purchase_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PurchaseDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw. Example: if layoutOrder and layoutRoot are found but layoutTickets is not, id
        // still holds R.id.layoutTickets when the block exits, and toolbar is never searched.
        missingId: {
            id = R.id.layoutOrder;
            View layoutOrderView = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderView == null) {
                break missingId;
            }
            // The include's root is handed to its own binding class, and that binding is stored
            // instead of the raw view.
            PartialPurchaseOrderBinding layoutOrder =
                    PartialPurchaseOrderBinding.bind(layoutOrderView);

            id = R.id.layoutRoot;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.layoutTickets;
            View layoutTicketsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTicketsView == null) {
                break missingId;
            }
            PartialPurchaseTicketsBinding layoutTickets =
                    PartialPurchaseTicketsBinding.bind(layoutTicketsView);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new PurchaseDetailBinding((LinearLayout) rootView, layoutOrder,
                    layoutRoot, layoutTickets, toolbar);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the
        // missing view by its layout name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
