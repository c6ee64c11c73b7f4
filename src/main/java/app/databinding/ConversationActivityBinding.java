/*
 * Gives the conversations screen its layout's views as fields. inflate builds the layout and
 * passes its root to bind, which finds each required child by id and builds the binding, or throws
 * when a child is absent. Both inflate forms end in bind, so a binding exists only when every one
 * of the five children was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvinor.nornevio.R;

/**
 * Binding for activity_conversations.xml: the user's chats with a search over them.
 */
public final class ConversationActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnNew;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView mList;

    @NonNull
    public final ProgressBar mProgress;

    public ConversationActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull ImageButton btnNew,
            @NonNull SearchView searchView,
            @NonNull RecyclerView mList,
            @NonNull ProgressBar mProgress) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNew = btnNew;
        this.searchView = searchView;
        this.mList = mList;
        this.mProgress = mProgress;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root gets layout params of the parent's kind; with
        // attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_conversations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static ConversationActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the one that
        // failed; a missing searchView, for example, skips the mList and mProgress lookups and
        // reports searchView.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNew;
            ImageButton btnNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNew == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.mList;
            RecyclerView mList = ViewBindings.findChildViewById(rootView, id);
            if (mList == null) {
                break missingId;
            }

            id = R.id.mProgress;
            ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
            if (mProgress == null) {
                break missingId;
            }

            // The cast throws a ClassCastException when the layout's top view is not a
            // LinearLayout.
            return new ConversationActivityBinding((LinearLayout) rootView, btnBack, btnNew, searchView, mList, mProgress);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
