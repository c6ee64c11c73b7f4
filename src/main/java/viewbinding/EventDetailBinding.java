/*
 * Wraps the event detail screen's views: a CoordinatorLayout root, the app bar with banner, back,
 * title and share controls, the list, and a nested binding for the comment bar. inflate creates
 * the layout from its resource and passes the new view to bind. bind finds each required child and
 * stops at the first absent one. Before building the object, it wraps the footer view through
 * PartialCommentBarBinding.bind. The fields are final, and getRoot returns the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.databinding.PartialCommentBarBinding;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_event_detail.xml: the event's banner in a collapsing app bar, its sections and comments in one list, and the comment bar.
 */
public final class EventDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView tvTitleToolbar;

    @NonNull
    public final ImageButton btnShare;

    @NonNull
    public final RecyclerView list;

    /**
     * Not a View but the binding that PartialCommentBarBinding.bind returned for the footerView
     * child.
     */
    @NonNull
    public final PartialCommentBarBinding footerView;

    public EventDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView ivBanner,
            @NonNull ImageButton btnBack,
            @NonNull TextView tvTitleToolbar,
            @NonNull ImageButton btnShare,
            @NonNull RecyclerView list,
            @NonNull PartialCommentBarBinding footerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivBanner = ivBanner;
        this.btnBack = btnBack;
        this.tvTitleToolbar = tvTitleToolbar;
        this.btnShare = btnShare;
        this.list = list;
        this.footerView = footerView;
    }

    /**
     * Overrides getRoot with the narrower CoordinatorLayout return type, so callers need no cast.
     */
    @Override
    @NonNull
    public final CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater derives no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static EventDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it; the explicit addView then does the attaching. When attachToParent
        // is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. If a required child is absent, the exception is thrown
        // with the view already added to parent.
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static EventDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tvTitleToolbar;
            TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleToolbar == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.footerView;
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here. It leaves this method
            // directly instead of reaching the missingId throw below.
            PartialCommentBarBinding footerView = PartialCommentBarBinding.bind(footerViewView);

            // The cast requires a CoordinatorLayout root; any other type throws
            // ClassCastException.
            return new EventDetailBinding((CoordinatorLayout) rootView, appBar, ivBanner, btnBack, tvTitleToolbar, btnShare, list, footerView);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null. For an
        // absent btnShare, the message ends with its full name, such as package:id/btnShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
