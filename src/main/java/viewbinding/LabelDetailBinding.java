/*
 * Holds typed references to the label detail screen's toolbar, logo image, title and description.
 * The inflate overloads build the view tree from the layout and hand its root to bind. bind
 * resolves the four required children below the root and casts the root to LinearLayout. The
 * fields are final and set once in the constructor.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_label_detail.xml: the logo, name and description of a label.
 */
public final class LabelDetailBinding implements ViewBinding {
    /**
     * getRoot returns this view; a layout whose top view is not a LinearLayout makes the unchecked
     * cast in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    public LabelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLabel,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLabel = ivLabel;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static LabelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the returned view is the layout's own top view; true would return parent and
        // send bind into parent's tree.
        View root = inflater.inflate(R.layout.activity_label_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static LabelDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id holding the id that was not
        // found.
        missingId: {
            id = R.id.ivLabel;
            // The generic lookup is cast to ImageView, so a view of another class under this id
            // throws ClassCastException.
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // tvDescription and tvTitle are both TextViews, so swapping them would compile but
            // show each text in the other's view.
            return new LabelDetailBinding((LinearLayout) rootView, ivLabel, toolbar,
                    tvDescription, tvTitle);
        }
        // For example, if only tvTitle is absent, the first three lookups pass, id is R.id.tvTitle
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
