/*
 * Binds the photo-detail screen: the picture, the poster's avatar and name, and a like animation.
 * It also binds the friends strip with its empty text, the comments list, toolbar, app bar and an
 * included comment bar. inflate builds R.layout.activity_photo_detail and hands its root to bind,
 * which looks up twelve ids in a fixed order and throws a NullPointerException naming the first
 * one not found. The constructor takes thirteen arguments and also fills three alias fields:
 * rvComments and commentsList point to recyclerView, and thirdView to ivNews.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.databinding.PartialCommentBarBinding;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_photo_detail.xml: a photo, the friends who liked it, its comments and
 * the comment bar.
 */
public final class PhotoDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Nested binding of the included comment bar; its inner views are reached through it.
     */
    @NonNull
    public final PartialCommentBarBinding footerView;

    /**
     * A separate TextView next to friendsView; this class does not switch between the two.
     */
    @NonNull
    public final TextView friendsEmptyView;

    @NonNull
    public final ViewFriendsAlready friendsView;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A Lottie animation view used as the like button; any playing of the animation is done by the
     * caller.
     */
    @NonNull
    public final LottieAnimationView btnLike;

    /** The poster's avatar and name above the picture. */
    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDescription;

    /** The comments list, as the observers name it: the same view as recyclerView. */
    @NonNull
    public final RecyclerView rvComments;

    /**
     * A third name for recyclerView, so rvComments, commentsList and recyclerView all refer to one
     * RecyclerView; setting an adapter through any of them affects the same list.
     */
    @NonNull
    public final RecyclerView commentsList;

    /** The picture, as the picture observer names it: the same view as ivNews. */
    @NonNull
    public final ImageView thirdView;

    /**
     * Takes thirteen arguments but sets sixteen fields: the last three lines copy recyclerView and
     * ivNews into their alias fields, so no extra views are needed.
     */
    public PhotoDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull PartialCommentBarBinding footerView,
            @NonNull TextView friendsEmptyView,
            @NonNull ViewFriendsAlready friendsView,
            @NonNull ImageView ivNews,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LottieAnimationView btnLike,
            @NonNull ImageView profileImage,
            @NonNull TextView tvName,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.footerView = footerView;
        this.friendsEmptyView = friendsEmptyView;
        this.friendsView = friendsView;
        this.ivNews = ivNews;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.btnLike = btnLike;
        this.profileImage = profileImage;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
        // Aliases are assigned from the parameters, not found again by id, so each one is exactly
        // the same object as its source field.
        this.rvComments = recyclerView;
        this.commentsList = recyclerView;
        this.thirdView = ivNews;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached; the caller
        // places getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without a parent attached; attachToParent then adds it to parent.
     */
    @NonNull
    public static PhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root for bind rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first id that is missing.
     */
    @NonNull
    public static PhotoDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so if several views are missing the message names the
            // earliest, for example actionButton before toolbar.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.footerView;
            View footerViewView = ViewBindings.findChildViewById(rootView, id);
            if (footerViewView == null) {
                break missingId;
            }
            // The include is fetched as a plain View and wrapped by PartialCommentBarBinding.bind;
            // checking the bar's own children is left to that call.
            PartialCommentBarBinding footerView =
                    PartialCommentBarBinding.bind(footerViewView);

            id = R.id.friendsEmptyView;
            TextView friendsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (friendsEmptyView == null) {
                break missingId;
            }

            id = R.id.friendsView;
            ViewFriendsAlready friendsView = ViewBindings.findChildViewById(rootView, id);
            if (friendsView == null) {
                break missingId;
            }

            id = R.id.ivNews;
            ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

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

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnLike;
            LottieAnimationView btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Only reached after all twelve lookups; the cast requires a LinearLayout root, and
            // the constructor adds the aliases.
            return new PhotoDetailBinding((LinearLayout) rootView, actionButton,
                    footerView, friendsEmptyView, friendsView, ivNews, recyclerView,
                    toolbar, appBarLayout, btnLike, profileImage, tvName, tvDescription);
        }
        // id still holds the failed lookup's id; getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
