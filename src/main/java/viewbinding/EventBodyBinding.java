/*
 * Gives typed, final references to every view in an event body row, so callers can reach them
 * without repeated lookups. The caller passes an already inflated row to bind. bind finds the
 * twenty-two required children by id and stops at the first one that is absent. Otherwise it hands
 * them all, with the root, to the constructor. The resulting object holds no other state: getRoot
 * returns the root, and getBtnBuyNow and getRecycler return the same objects as buyButton and
 * ticketsRecycler. Creating the row view is left to the caller.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.MapView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvinor.nornevio.R;

/**
 * Binding for item_event_body.xml: the body row of the event detail (tickets, NFT tickets, place
 * and map, line-up, sellers, media, pictures, reviews).
 */
public final class EventBodyBinding implements ViewBinding {
    /**
     * The view given to bind, after its cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * A Google Maps MapView draws only once its owner forwards lifecycle calls such as onCreate
     * and onResume to it. This binding forwards none of them.
     */
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final View locationDivider;
    @NonNull
    public final TextView locationHeader;
    @NonNull
    public final LinearLayout containerTickets;
    @NonNull
    public final RecyclerView ticketsRecycler;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final LinearLayout containerNftTickets;
    @NonNull
    public final RecyclerView nftTicketsRecycler;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final RecyclerView lineUpRecycler;
    @NonNull
    public final View dividerMultimedia;
    @NonNull
    public final TextView mMultimedia;
    @NonNull
    public final ImageView ivMedia;
    /**
     * The FrameLayout around youTubePlayerView. Both are required children, so a row layout that
     * lacks either one fails in bind.
     */
    @NonNull
    public final FrameLayout containerYouTube;
    @NonNull
    public final YouTubePlayerView youTubePlayerView;
    @NonNull
    public final LinearLayout containerReviews;
    @NonNull
    public final TextView tvReviewCount;
    @NonNull
    public final RecyclerView reviewsRecycler;
    @NonNull
    public final TextView tvSellers;
    @NonNull
    public final TextView tvPhotos;
    @NonNull
    public final TextView tvAddReview;

    public EventBodyBinding(@NonNull LinearLayout rootView, @NonNull MapView map, @NonNull TextView tvLocation, @NonNull View locationDivider, @NonNull TextView locationHeader, @NonNull LinearLayout containerTickets, @NonNull RecyclerView ticketsRecycler, @NonNull Button buyButton, @NonNull LinearLayout containerNftTickets, @NonNull RecyclerView nftTicketsRecycler, @NonNull TextView addressText, @NonNull RecyclerView lineUpRecycler, @NonNull View dividerMultimedia, @NonNull TextView mMultimedia, @NonNull ImageView ivMedia, @NonNull FrameLayout containerYouTube, @NonNull YouTubePlayerView youTubePlayerView, @NonNull LinearLayout containerReviews, @NonNull TextView tvReviewCount, @NonNull RecyclerView reviewsRecycler, @NonNull TextView tvSellers, @NonNull TextView tvPhotos, @NonNull TextView tvAddReview) {
        this.rootView = rootView;
        this.map = map;
        this.tvLocation = tvLocation;
        this.locationDivider = locationDivider;
        this.locationHeader = locationHeader;
        this.containerTickets = containerTickets;
        this.ticketsRecycler = ticketsRecycler;
        this.buyButton = buyButton;
        this.containerNftTickets = containerNftTickets;
        this.nftTicketsRecycler = nftTicketsRecycler;
        this.addressText = addressText;
        this.lineUpRecycler = lineUpRecycler;
        this.dividerMultimedia = dividerMultimedia;
        this.mMultimedia = mMultimedia;
        this.ivMedia = ivMedia;
        this.containerYouTube = containerYouTube;
        this.youTubePlayerView = youTubePlayerView;
        this.containerReviews = containerReviews;
        this.tvReviewCount = tvReviewCount;
        this.reviewsRecycler = reviewsRecycler;
        this.tvSellers = tvSellers;
        this.tvPhotos = tvPhotos;
        this.tvAddReview = tvAddReview;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    /** The buy button, under the name the quantity listener reads it by. */
    @NonNull
    public final Button getBtnBuyNow() {
        return buyButton;
    }

    /** The tickets list, under the name the buy click reads it by. */
    @NonNull
    public final RecyclerView getRecycler() {
        return ticketsRecycler;
    }

    /** Looks the children up in a fixed order; the exception names the first id that is missing. */
    @NonNull
    public static EventBodyBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. When a break leaves the block, id still holds
        // the id of the view that was not found.
        int id;
        // The labeled block ends in one of two ways: the return at its end, or a break. A break
        // skips the return and falls through to the throw below. The label shares its name with
        // the String local further down; Java allows this because labels have their own namespace.
        missingId: {
            id = R.id.map;
            // findChildViewById looks through the root's children and their descendants, so an id
            // on the root itself is not matched. A view found with an unexpected class fails the
            // generic cast at this assignment with ClassCastException.
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }
            id = R.id.locationDivider;
            View locationDivider = ViewBindings.findChildViewById(rootView, id);
            if (locationDivider == null) {
                break missingId;
            }
            id = R.id.locationHeader;
            TextView locationHeader = ViewBindings.findChildViewById(rootView, id);
            if (locationHeader == null) {
                break missingId;
            }
            id = R.id.containerTickets;
            LinearLayout containerTickets = ViewBindings.findChildViewById(rootView, id);
            if (containerTickets == null) {
                break missingId;
            }
            id = R.id.ticketsRecycler;
            RecyclerView ticketsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (ticketsRecycler == null) {
                break missingId;
            }
            id = R.id.buyButton;
            Button buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }
            id = R.id.containerNftTickets;
            LinearLayout containerNftTickets = ViewBindings.findChildViewById(rootView, id);
            if (containerNftTickets == null) {
                break missingId;
            }
            id = R.id.nftTicketsRecycler;
            RecyclerView nftTicketsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (nftTicketsRecycler == null) {
                break missingId;
            }
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.lineUpRecycler;
            RecyclerView lineUpRecycler = ViewBindings.findChildViewById(rootView, id);
            if (lineUpRecycler == null) {
                break missingId;
            }
            id = R.id.dividerMultimedia;
            View dividerMultimedia = ViewBindings.findChildViewById(rootView, id);
            if (dividerMultimedia == null) {
                break missingId;
            }
            id = R.id.mMultimedia;
            TextView mMultimedia = ViewBindings.findChildViewById(rootView, id);
            if (mMultimedia == null) {
                break missingId;
            }
            id = R.id.ivMedia;
            ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
                break missingId;
            }
            id = R.id.containerYouTube;
            FrameLayout containerYouTube = ViewBindings.findChildViewById(rootView, id);
            if (containerYouTube == null) {
                break missingId;
            }
            id = R.id.youTubePlayerView;
            YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youTubePlayerView == null) {
                break missingId;
            }
            id = R.id.containerReviews;
            LinearLayout containerReviews = ViewBindings.findChildViewById(rootView, id);
            if (containerReviews == null) {
                break missingId;
            }
            id = R.id.tvReviewCount;
            TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCount == null) {
                break missingId;
            }
            id = R.id.reviewsRecycler;
            RecyclerView reviewsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (reviewsRecycler == null) {
                break missingId;
            }
            id = R.id.tvSellers;
            TextView tvSellers = ViewBindings.findChildViewById(rootView, id);
            if (tvSellers == null) {
                break missingId;
            }
            id = R.id.tvPhotos;
            TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotos == null) {
                break missingId;
            }
            id = R.id.tvAddReview;
            TextView tvAddReview = ViewBindings.findChildViewById(rootView, id);
            if (tvAddReview == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException here, only after all twenty-two lookups have succeeded.
            return new EventBodyBinding((LinearLayout) rootView, map, tvLocation, locationDivider, locationHeader, containerTickets, ticketsRecycler, buyButton, containerNftTickets, nftTicketsRecycler, addressText, lineUpRecycler, dividerMultimedia, mMultimedia, ivMedia, containerYouTube, youTubePlayerView, containerReviews, tvReviewCount, reviewsRecycler, tvSellers, tvPhotos, tvAddReview);
        }
        // Example: if tvLocation is absent, the break at that step leaves id as R.id.tvLocation.
        // getResourceName then turns it into a full name of the form package:id/tvLocation, which
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
