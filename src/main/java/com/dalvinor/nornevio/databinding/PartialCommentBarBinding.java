/*
 * Binds the comment bar: a LinearLayout root holding the comment EditText, a send button, a
 * separate loading button, the input row, and a tag area with its RecyclerView. bind finds the six
 * children in alphabetical id order and throws a NullPointerException naming the first one absent.
 * The constructor then stores the tag list under two field names. Beyond these references, the
 * binding holds no state.
 */
package com.dalvinor.nornevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for partial_comment_bar.xml: the comment field with its send button, the loading
 * state of that button and the list of users that can be tagged.
 */
public final class PartialCommentBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton btnSendComment;

    /**
     * A separate view from btnSendComment, not a state of it; both must exist in the layout for
     * bind to succeed.
     */
    @NonNull
    public final ImageButton btnSendCommentLoading;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final ConstraintLayout tagContainer;

    @NonNull
    public final RecyclerView tagList;

    /** The mention suggestions, as the comment observers name them: the same view as tagList. */
    @NonNull
    public final RecyclerView rvSuggestions;

    /**
     * There is no rvSuggestions parameter, so this constructor cannot make the two list fields
     * point at different views.
     */
    public PartialCommentBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnSendComment,
            @NonNull ImageButton btnSendCommentLoading,
            @NonNull EditText etComment,
            @NonNull LinearLayout inputContainer,
            @NonNull ConstraintLayout tagContainer,
            @NonNull RecyclerView tagList) {
        this.rootView = rootView;
        this.btnSendComment = btnSendComment;
        this.btnSendCommentLoading = btnSendCommentLoading;
        this.etComment = etComment;
        this.inputContainer = inputContainer;
        this.tagContainer = tagContainer;
        this.tagList = tagList;
        // Assigned from the same argument as tagList, so an adapter or visibility set through
        // either field affects one and the same RecyclerView.
        this.rvSuggestions = tagList;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PartialCommentBarBinding bind(@NonNull View rootView) {
        // Example: if etComment is present but input_container is missing, id ends on
        // R.id.input_container and the message names input_container.
        int id;
        missingId: {
            id = R.id.btnSendComment;
            ImageButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
            if (btnSendComment == null) {
                break missingId;
            }

            id = R.id.btnSendCommentLoading;
            ImageButton btnSendCommentLoading = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCommentLoading == null) {
                break missingId;
            }

            id = R.id.etComment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            // The layout id uses an underscore while the field is camel case; the error message
            // names the underscored id.
            id = R.id.input_container;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.tagContainer;
            ConstraintLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tagList;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new PartialCommentBarBinding((LinearLayout) rootView, btnSendComment,
                    btnSendCommentLoading, etComment, inputContainer, tagContainer,
                    tagList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
