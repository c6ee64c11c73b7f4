/*
 * Holds typed references to the views of one comment row. The row has the author's avatar and
 * name, the date and text, a like animation with its count, a report icon, a reply action, a
 * replies link and a separator line. inflate builds the row from the layout resource and passes
 * its root to bind. bind resolves all ten children below the root and casts the root to
 * ConstraintLayout. bind can also be called directly on a view tree inflated elsewhere. Every
 * field is final and set once in the constructor, so a binding stays tied to the tree it was built
 * from.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvinor.nornevio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_comment.xml: a comment with its author, likes, report button, the reply
 * action and the link that expands its replies.
 */
public final class ItemCommentBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind casts the root without a check, so a layout whose top view
     * is not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView answerComment;

    @NonNull
    public final LottieAnimationView btnLike;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View commentLine;

    @NonNull
    public final ShapeableImageView ivProfile;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final TextView likesCount;

    @NonNull
    public final TextView showComments;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    public ItemCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView answerComment,
            @NonNull LottieAnimationView btnLike,
            @NonNull View commentLine,
            @NonNull ShapeableImageView ivProfile,
            @NonNull ImageView ivReport,
            @NonNull TextView likesCount,
            @NonNull TextView showComments,
            @NonNull TextView tvDate,
            @NonNull TextView tvDescription,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.answerComment = answerComment;
        this.btnLike = btnLike;
        this.commentLine = commentLine;
        this.ivProfile = ivProfile;
        this.ivReport = ivReport;
        this.likesCount = likesCount;
        this.showComments = showComments;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the row no layout params from a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout's own top view; with true,
        // LayoutInflater would return parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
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
    public static ItemCommentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the id just
        // tried; only a full run of all ten lookups reaches the return inside it.
        missingId: {
            id = R.id.answerComment;
            // Each generic lookup is cast to its variable's declared type, so a view of another
            // class under the same id throws ClassCastException rather than the missing-view
            // message.
            TextView answerComment = ViewBindings.findChildViewById(rootView, id);
            if (answerComment == null) {
                break missingId;
            }

            id = R.id.btnLike;
            LottieAnimationView btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.commentLine;
            View commentLine = ViewBindings.findChildViewById(rootView, id);
            if (commentLine == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ivReport;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.likesCount;
            TextView likesCount = ViewBindings.findChildViewById(rootView, id);
            if (likesCount == null) {
                break missingId;
            }

            id = R.id.showComments;
            TextView showComments = ViewBindings.findChildViewById(rootView, id);
            if (showComments == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The arguments follow the constructor, which lists the views alphabetically by id;
            // six of them are TextViews, so a swapped pair would still compile but would bind the
            // wrong views.
            return new ItemCommentBinding((ConstraintLayout) rootView, answerComment,
                    btnLike, commentLine, ivProfile, ivReport, likesCount, showComments,
                    tvDate, tvDescription, tvName);
        }
        // For example, if the first nine views are found and tvName is not, id is R.id.tvName and
        // the message ends with its package:id/tvName resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
