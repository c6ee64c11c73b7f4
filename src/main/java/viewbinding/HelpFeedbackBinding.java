/*
 * Holds typed references to the views of the help and feedback layout, so callers need no
 * findViewById calls of their own. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind finds the five required children below that root and
 * casts the root to LinearLayout. bind can also be called directly on a tree inflated elsewhere.
 * Every field is final and set once in the constructor, so a binding stays tied to one view tree.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_help_feedback.xml: the two contact options of the help and feedback screen.
 */
public final class HelpFeedbackBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind casts the root without a check, so a layout whose top view
     * is not a LinearLayout fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView optionOne;

    @NonNull
    public final TextView optionTwo;

    @NonNull
    public final MaterialToolbar toolbar;

    /** The written request's fields, read by HelpFeedbackClickListener. */
    @NonNull
    public final TextInputLayout subjectInput;

    @NonNull
    public final TextInputLayout messageInput;

    public HelpFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull TextView optionOne,
            @NonNull TextView optionTwo,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextInputLayout subjectInput,
            @NonNull TextInputLayout messageInput) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.toolbar = toolbar;
        this.subjectInput = subjectInput;
        this.messageInput = messageInput;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static HelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout's own top view; with true,
        // LayoutInflater would return parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_help_feedback, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so parent must then be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static HelpFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id just
        // tried; the block returns only when all five lookups succeed.
        missingId: {
            id = R.id.optionOne;
            // The generic lookup is cast to the local variable's type, so a view of another class
            // under this id throws ClassCastException instead of the missing-view message.
            TextView optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.optionTwo;
            TextView optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.subjectInput;
            TextInputLayout subjectInput = ViewBindings.findChildViewById(rootView, id);
            if (subjectInput == null) {
                break missingId;
            }
            id = R.id.messageInput;
            TextInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }
            // Four of the constructor's parameters share two view types, so swapping two of them
            // here would still compile but would bind the wrong views.
            return new HelpFeedbackBinding((LinearLayout) rootView, optionOne,
                    optionTwo, toolbar, subjectInput, messageInput);
        }
        // Turns the numeric id into its resource name: for example, if only the toolbar is absent,
        // id is R.id.toolbar and the message ends with its package:id/toolbar name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
