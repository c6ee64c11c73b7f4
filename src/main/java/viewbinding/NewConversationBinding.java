/*
 * Finds the back button, search field, list and progress bar of the new-conversation screen and
 * keeps them as final fields of one object. inflate builds R.layout.activity_new_conversation and
 * passes its root to bind. bind fetches each child by id and throws a NullPointerException at the
 * first id it cannot find. The public constructor skips all lookups, for callers that already hold
 * the views.
 */
package viewbinding;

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
 * Binding for activity_new_conversation.xml: the users to start a chat with, and a search.
 */
public final class NewConversationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView mList;

    @NonNull
    public final ProgressBar mProgress;

    public NewConversationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull SearchView searchView,
            @NonNull RecyclerView mList,
            @NonNull ProgressBar mProgress) {
        this.rootView = rootView;
        this.btnBack = btnBack;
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
    public static NewConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static NewConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build layout params that fit it. Attaching
        // is left to the next step, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static NewConversationBinding bind(@NonNull View rootView) {
        // Holds the id under test so that, after a break, the message below can name exactly the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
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

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all four children were found.
            return new NewConversationBinding((LinearLayout) rootView, btnBack, searchView, mList, mProgress);
        }
        // Turns the numeric id into its full resource name, in the form package:id/mList, for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
