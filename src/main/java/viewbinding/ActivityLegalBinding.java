/*
 * Wraps the inflated legal screen in typed fields. inflate builds the view tree detached,
 * optionally adds it to a parent, and hands it to bind. bind resolves each child by id and stops
 * with a NullPointerException at the first one that is absent. The resulting object holds only
 * final references, so callers read mTitle, mDescription, mProgress and toolbar directly and use
 * getRoot as the content view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_legal.xml: the title and text of the terms or the privacy policy.
 */
public final class ActivityLegalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView mDescription;

    @NonNull
    public final ProgressBar mProgress;

    @NonNull
    public final TextView mTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityLegalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mDescription,
            @NonNull ProgressBar mProgress,
            @NonNull TextView mTitle,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.mDescription = mDescription;
        this.mProgress = mProgress;
        this.mTitle = mTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root takes no layout params from
        // a container and is not attached to anything.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_legal, parent, false);
        // A true attachToParent needs a non-null parent, because addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ActivityLegalBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id still holding the view just tried.
        // For example, if mProgress and toolbar are both absent, the break happens at mProgress
        // and only that id is reported.
        missingId: {
            id = R.id.mDescription;
            TextView mDescription = ViewBindings.findChildViewById(rootView, id);
            if (mDescription == null) {
                break missingId;
            }

            id = R.id.mProgress;
            ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
            if (mProgress == null) {
                break missingId;
            }

            id = R.id.mTitle;
            TextView mTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all four children were found.
            return new ActivityLegalBinding((ConstraintLayout) rootView, mDescription,
                    mProgress, mTitle, toolbar);
        }
        // getResourceName returns the id in the form package:type/entry, so the message ends in
        // something like id/mTitle rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
