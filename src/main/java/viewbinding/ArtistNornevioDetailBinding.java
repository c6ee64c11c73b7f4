/*
 * Binds the artist detail layout with one nested null check per child instead of a labeled block.
 * Each level sets id before its lookup, and only the innermost level builds the binding, so any
 * missing child falls through to the single throw at the end. The social links include is found as
 * a plain View and wrapped by SocialLinksBinding.bind, and the root is used as a LinearLayout.
 * Unlike the sibling bindings, it offers only a parentless inflate.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_artist_nornevio_detail.xml: an artist's page of the app's own (biography,
 * like button, friends who follow it, social links), without tabs.
 */
public final class ArtistNornevioDetailBinding implements ViewBinding {
    /**
     * These are assigned once in the constructor. bind creates the object only after every lookup
     * succeeded, so none is null when it is built through bind.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final LottieAnimationView btnLike;
    @NonNull public final ScrollView containerArtist;
    @NonNull public final ImageView ivArtist;
    @NonNull public final SocialLinksBinding partialSocialNetworks;
    @NonNull public final ProgressBar progress;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvArtist;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvTitle;
    @NonNull public final ViewFriendsAlready viewFriendsAlready;

    public ArtistNornevioDetailBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView btnLike,
            @NonNull ScrollView containerArtist, @NonNull ImageView ivArtist,
            @NonNull SocialLinksBinding partialSocialNetworks, @NonNull ProgressBar progress,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvArtist, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle, @NonNull ViewFriendsAlready viewFriendsAlready) {
        this.rootView = rootView;
        this.btnLike = btnLike;
        this.containerArtist = containerArtist;
        this.ivArtist = ivArtist;
        this.partialSocialNetworks = partialSocialNetworks;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvArtist = tvArtist;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.viewFriendsAlready = viewFriendsAlready;
    }

    @NonNull
    public static ArtistNornevioDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates without a parent, so the root gets no layout params from a container and
        // is never attached. A caller that needs it in a parent has to add getRoot itself.
        return bind(inflater.inflate(R.layout.activity_artist_nornevio_detail, null, false));
    }

    @NonNull
    public static ArtistNornevioDetailBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when a check fails it still holds the id not found.
        // For example, with tvArtist missing, the nest exits at that level and the message names
        // tvArtist.
        int id = R.id.btnLike;
        LottieAnimationView btnLike = ViewBindings.findChildViewById(view, id);
        if (btnLike != null) {
            id = R.id.containerArtist;
            ScrollView containerArtist = ViewBindings.findChildViewById(view, id);
            if (containerArtist != null) {
                id = R.id.ivArtist;
                ImageView ivArtist = ViewBindings.findChildViewById(view, id);
                if (ivArtist != null) {
                    id = R.id.partialSocialNetworks;
                    // The included layout is checked as a plain View first.
                    // SocialLinksBinding.bind then runs before progress is looked up, so its
                    // lookups happen even if a later child turns out to be missing.
                    View socialNetworks = ViewBindings.findChildViewById(view, id);
                    if (socialNetworks != null) {
                        SocialLinksBinding partialSocialNetworks = SocialLinksBinding.bind(socialNetworks);
                        id = R.id.progress;
                        ProgressBar progress = ViewBindings.findChildViewById(view, id);
                        if (progress != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = R.id.tvArtist;
                                TextView tvArtist = ViewBindings.findChildViewById(view, id);
                                if (tvArtist != null) {
                                    id = R.id.tvDescription;
                                    TextView tvDescription = ViewBindings.findChildViewById(view, id);
                                    if (tvDescription != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            id = R.id.viewFriendsAlready;
                                            ViewFriendsAlready viewFriendsAlready = ViewBindings.findChildViewById(view, id);
                                            if (viewFriendsAlready != null) {
                                                // Only this innermost branch returns. The root is
                                                // cast to LinearLayout unchecked, so another root
                                                // type throws ClassCastException.
                                                return new ArtistNornevioDetailBinding((LinearLayout) view, btnLike,
                                                        containerArtist, ivArtist, partialSocialNetworks, progress,
                                                        toolbar, tvArtist, tvDescription, tvTitle, viewFriendsAlready);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check failed. The message takes the resource name of whichever id
        // was assigned last, which is the first child found absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
