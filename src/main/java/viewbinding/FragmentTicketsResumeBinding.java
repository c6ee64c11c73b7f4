/*
 * Holds the tickets summary screen's views: a LinearLayout root, a positive button, a nested
 * placeholder binding, the list and a Material toolbar. inflate builds the layout and hands it to
 * bind. bind checks each required child in turn and throws, naming the first one that is absent.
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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_tickets_resume.xml: the summary of the tickets about to be sent.
 */
public final class FragmentTicketsResumeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final PlaceholderBinding placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentTicketsResumeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPositive,
            @NonNull PlaceholderBinding placeholder,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTicketsResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static FragmentTicketsResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The explicit addView does the attaching, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tickets_resume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child raises the exception with the view
        // already attached to parent.
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static FragmentTicketsResumeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.placeholder;
            // Unlike the other children, the placeholder is looked up as a plain View and wrapped
            // at once. So PlaceholderBinding.bind runs before recyclerView and toolbar are
            // checked, and any exception from it leaves this method directly instead of reaching
            // the missingId throw.
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            PlaceholderBinding placeholder =
                    PlaceholderBinding.bind(placeholderView);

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

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new FragmentTicketsResumeBinding((LinearLayout) rootView,
                    btnPositive, placeholder, recyclerView, toolbar);
        }
        // For an absent toolbar, id was last set to R.id.toolbar, so the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
