/*
 * Stores the views of many layouts in the same slots, rootView plus btnInstagram, btnSoundCloud,
 * btnSpotify, btnTikTok and btnYouTube, with variant deciding how getRoot casts them. The bind,
 * inflateNewsItem and inflate factories look up children by ID in a fixed order. At the first
 * missing ID they throw a NullPointerException naming it; otherwise they build a binding with
 * variant 17, 18 or 14. For the card variants 11, 13, 14 and 15 the root is the card kept in
 * btnSoundCloud, and for variant 8 it is the card kept in cardView. Typed getters such as
 * getNewsTitle cast a slot back to what one variant put there.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.utils.TopCropImageView;

/**
 * Every constructor sets cardView to the same object as btnSoundCloud except the artist-event one,
 * where cardView is the card root and btnSoundCloud is the picture.
 */
public final class SocialLinksBinding implements ViewBinding {
    // Layout variant this binding was created for; decides how the root is cast.
    public final int variant;

    /**
     * Typed View because variant 14 stores headerContainer, looked up as a plain View, here.
     */
    public final View rootView;

    public final View btnSoundCloud;


    /** btnSoundCloud, under the name some holders read it. */

    public final View cardView;
    public final View btnInstagram;

    /**
     * Object: the news row passes viewFriendsAlready as an Object and the purchases header passes
     * null.
     */
    public final Object btnSpotify;

    public final Object btnTikTok;

    public final View btnYouTube;

    public SocialLinksBinding(LinearLayout rootView, ImageView btnInstagram,
            ImageView btnSoundCloud, ImageView btnSpotify,
            ImageView btnTikTok, ImageView btnYouTube) {
        this.variant = 17;
        this.rootView = rootView;
        this.btnInstagram = btnInstagram;
        this.btnSoundCloud = btnSoundCloud;
        this.cardView = this.btnSoundCloud;
        this.btnSpotify = btnSpotify;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    @Override
    public final View getRoot() {
        // For the news row (variant 18) no case matches, so the default casts rootView to
        // LinearLayout. For the purchases header (variant 14), getCardView returns the CardView
        // root kept in btnSoundCloud rather than rootView, which holds headerContainer.
        switch (variant) {
            case 0:
                return rootAsConstraintLayout();
            case 1:
                return rootAsLinearLayout();
            case 2:
                return rootAsLinearLayout();
            case 3:
                return rootAsLinearLayout();
            case 4:
                return rootAsLinearLayout();
            case 5:
                return rootAsLinearLayout();
            case 6:
                return (ScrollView) rootView;
            case 7:
                return rootAsLinearLayout();
            case 8:
                // Variant 8 reads cardView directly: its constructor puts the picture, not the
                // card, in btnSoundCloud, so getCardView would cast the picture instead.
                return (MaterialCardView) cardView;
            case 9:
                return rootAsConstraintLayout();
            case 10:
                return rootAsLinearLayout();
            case 11:
                return getCardView();
            case 12:
                return rootAsConstraintLayout();
            case 13:
                return getCardView();
            case 14:
                return getCardView();
            case 15:
                return getCardView();
            case 16:
                return rootAsConstraintLayout();
            default:
                return rootAsLinearLayout();
        }
    }

    public static SocialLinksBinding bind(View rootView) {
        int id;
        // id keeps the ID being tried, so after a break the message names the first missing view;
        // with btnSpotify and btnYouTube both absent, btnSpotify is reported.
        missingId: {
            id = R.id.btnInstagram;
            ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) {
                break missingId;
            }

            id = R.id.btnSoundCloud;
            ImageView btnSoundCloud = ViewBindings.findChildViewById(rootView, id);
            if (btnSoundCloud == null) {
                break missingId;
            }

            id = R.id.btnSpotify;
            ImageView btnSpotify = ViewBindings.findChildViewById(rootView, id);
            if (btnSpotify == null) {
                break missingId;
            }

            id = R.id.btnTikTok;
            ImageView btnTikTok = ViewBindings.findChildViewById(rootView, id);
            if (btnTikTok == null) {
                break missingId;
            }

            id = R.id.btnYouTube;
            ImageView btnYouTube = ViewBindings.findChildViewById(rootView, id);
            if (btnYouTube == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups; the constructor fixes
            // variant 17, which getRoot handles in its default branch.
            return new SocialLinksBinding((LinearLayout) rootView, btnInstagram, btnSoundCloud,
                    btnSpotify, btnTikTok, btnYouTube);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public SocialLinksBinding(ViewGroup rootView, View btnSoundCloud, ImageView btnInstagram,
            View btnSpotify, TextView btnTikTok, TextView btnYouTube, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnSoundCloud = btnSoundCloud;
        this.cardView = this.btnSoundCloud;
        this.btnInstagram = btnInstagram;
        this.btnSpotify = btnSpotify;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    public final LinearLayout rootAsLinearLayout() {
        // All branches cast rootView the same way, so the variant does not change the result; a
        // root of another type throws ClassCastException.
        switch (variant) {
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (LinearLayout) rootView;
            case 5:
                return (LinearLayout) rootView;
            case 7:
                return (LinearLayout) rootView;
            case 10:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final CardView getCardView() {
        // Casts btnSoundCloud whatever the variant; for the artist-event variant that slot holds
        // the picture, which getRoot avoids by reading cardView.
        switch (variant) {
            case 11:
                return (CardView) btnSoundCloud;
            case 13:
                return (CardView) btnSoundCloud;
            case 14:
                return (CardView) btnSoundCloud;
            default:
                return (CardView) btnSoundCloud;
        }
    }

    public final ConstraintLayout rootAsConstraintLayout() {
        // Same cast in every branch; only variants whose rootView is a ConstraintLayout pass it,
        // and getRoot sends 0, 9, 12 and 16 here.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            case 12:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * The artist event card (item_artist_event, variant 8): the card apart from its picture, as
     * app.news.ArtistEventViewHolder reads them (btnInstagram the more button, btnSoundCloud the
     * picture, btnSpotify the date, btnTikTok the title, btnYouTube the info container).
     */
    public SocialLinksBinding(MaterialCardView cardView, ConstraintLayout infoContainer, ImageView ivMore,
            TopCropImageView ivPicture, TextView tvDate, TextView tvTitle, int variant) {
        this.variant = variant;
        this.rootView = cardView;
        this.cardView = cardView;
        this.btnSoundCloud = ivPicture;
        this.btnInstagram = ivMore;
        this.btnSpotify = tvDate;
        this.btnTikTok = tvTitle;
        this.btnYouTube = infoContainer;
    }

    /**
     * Widest constructor: slots accept any View or Object, and inflateNewsItem calls it with
     * explicit upcasts that match these parameter types.
     */
    public SocialLinksBinding(ViewGroup rootView, View btnSoundCloud, Object btnSpotify,
            View btnInstagram, Object btnTikTok, View btnYouTube, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnSoundCloud = btnSoundCloud;
        this.cardView = this.btnSoundCloud;
        this.btnSpotify = btnSpotify;
        this.btnInstagram = btnInstagram;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    public SocialLinksBinding(CardView btnSoundCloud, View rootView, ViewGroup btnSpotify,
            View btnInstagram, Object btnTikTok, View btnYouTube, int variant) {
        this.variant = variant;
        this.btnSoundCloud = btnSoundCloud;
        this.cardView = this.btnSoundCloud;
        this.rootView = rootView;
        this.btnSpotify = btnSpotify;
        this.btnInstagram = btnInstagram;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    /**
     * inflate's call picks this constructor over the Object-typed one because its ImageView and
     * TextView parameters are the more specific match for the header's arrow and title.
     */
    public SocialLinksBinding(CardView btnSoundCloud, View rootView, ImageView btnInstagram,
            View btnSpotify, TextView btnTikTok, View btnYouTube, int variant) {
        this.variant = variant;
        this.btnSoundCloud = btnSoundCloud;
        this.cardView = this.btnSoundCloud;
        this.rootView = rootView;
        this.btnInstagram = btnInstagram;
        this.btnSpotify = btnSpotify;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    /**
     * Variant 13 constructor: the card goes to btnSoundCloud and cardView, and a ConstraintLayout
     * goes to rootView; getRoot returns the card through getCardView.
     */
    public SocialLinksBinding(CardView btnSoundCloud, ImageView btnInstagram, View btnSpotify,
            ConstraintLayout rootView, LinearLayout btnTikTok, TextView btnYouTube) {
        this.variant = 13;
        this.btnSoundCloud = btnSoundCloud;
        this.cardView = this.btnSoundCloud;
        this.btnInstagram = btnInstagram;
        this.btnSpotify = btnSpotify;
        this.rootView = rootView;
        this.btnTikTok = btnTikTok;
        this.btnYouTube = btnYouTube;
    }

    /**
     * The news row (item_news, variant 18, LinearLayout root). btnInstagram holds the title,
     * btnSoundCloud the picture, btnSpotify the friends view, btnTikTok the "new" sticker and
     * btnYouTube the like toggle; the getters below (and viewbinding/SocialLinksNewsRow.kt for the
     * friends view) read them under those names.
     */
    public static SocialLinksBinding inflateNewsItem(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the row has no parent until it is added to one.
        View root = inflater.inflate(R.layout.item_news, parent, false);
        // The nested checks leave id at the first ID whose lookup returned null, and the message
        // below names it. If newsTitle is missing, the ivItemNews and sticker lookups have already
        // succeeded and newsTitle is reported.
        int id = R.id.ivItemNews;
        ImageView ivItemNews = ViewBindings.findChildViewById(root, id);
        if (ivItemNews != null) {
            id = R.id.newsNewStickerLabel;
            TextView newsNewStickerLabel = ViewBindings.findChildViewById(root, id);
            if (newsNewStickerLabel != null) {
                id = R.id.newsTitle;
                TextView newsTitle = ViewBindings.findChildViewById(root, id);
                if (newsTitle != null) {
                    id = R.id.viewFriendsAlready;
                    View viewFriendsAlready = ViewBindings.findChildViewById(root, id);
                    if (viewFriendsAlready != null) {
                        id = R.id.btnLike;
                        View btnLike = ViewBindings.findChildViewById(root, id);
                        if (btnLike != null) {
                            // The casts match the (ViewGroup, View, Object, View, Object, View,
                            // int) constructor. ivItemNews goes to btnSoundCloud,
                            // viewFriendsAlready to btnSpotify, newsTitle to btnInstagram, the
                            // sticker to btnTikTok and btnLike to btnYouTube; variant 18 makes
                            // getRoot take its LinearLayout default.
                            return new SocialLinksBinding((LinearLayout) root, (View) ivItemNews,
                                    (Object) viewFriendsAlready, (View) newsTitle,
                                    (Object) newsNewStickerLabel, btnLike, 18);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * Holds only for the news row, where btnInstagram is newsTitle; variant 17 keeps an ImageView
     * in that slot, and this cast then throws.
     */
    public final TextView getNewsTitle() {
        return (TextView) btnInstagram;
    }

    public final ImageView getIvItemNews() {
        return (ImageView) btnSoundCloud;
    }

    public final TextView getNewsNewStickerLabel() {
        return (TextView) btnTikTok;
    }

    public final View getBtnLike() {
        return btnYouTube;
    }

    /** The invite-friends screen's close button (variant 1 keeps it in btnSoundCloud). */
    public final View getBtnClose() {
        return btnSoundCloud;
    }

    /** The invite-friends screen's continue button (variant 1 keeps it in btnSpotify). */
    public final android.widget.Button getBtnContinue() {
        return (android.widget.Button) btnSpotify;
    }

    /** The invite-friends screen's contact search (variant 1 keeps it in btnTikTok). */
    public final android.widget.SearchView getSearchView() {
        return (android.widget.SearchView) btnTikTok;
    }

    /** The root as a LinearLayout, under the name some holders call. */
    public final LinearLayout asLinearLayout() {
        return rootAsLinearLayout();
    }

    /** The root as a ConstraintLayout, under the name some holders call. */
    public final ConstraintLayout asConstraintLayout() {
        return rootAsConstraintLayout();
    }

    /**
     * A month header of the purchased tickets list (item_purchase_header, variant 14): the card
     * goes in btnSoundCloud, the clickable row in rootView, the arrow in btnInstagram and the title
     * in btnTikTok.
     */
    public static SocialLinksBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and then adds the view itself when attachToParent is true, so
        // parent must be non-null in that case; the lookups below run on the same root either way.
        View root = inflater.inflate(R.layout.item_purchase_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.headerContainer;
        View headerContainer = ViewBindings.findChildViewById(root, id);
        if (headerContainer != null) {
            id = R.id.btnShowMore;
            ImageView btnShowMore = ViewBindings.findChildViewById(root, id);
            if (btnShowMore != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(root, id);
                if (tvTitle != null) {
                    // btnSpotify and btnYouTube stay null in this variant, so getBtnLike returns
                    // null and getBtnContinue returns null for it. A root that is not a CardView
                    // throws ClassCastException here.
                    return new SocialLinksBinding((CardView) root, headerContainer, btnShowMore,
                            null, tvTitle, (View) null, 14);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /** The purchases header's title (variant 14 keeps it in btnTikTok). */
    public final TextView getTvTitle() {
        return (TextView) btnTikTok;
    }

    /** The purchases header's expand arrow (variant 14 keeps it in btnInstagram). */
    public final ImageView getBtnShowMore() {
        return (ImageView) btnInstagram;
    }

    /** The purchases header's clickable row (variant 14 keeps it in rootView). */
    public final View getHeaderContainer() {
        return rootView;
    }

    /** The card root of the card variants. */
    public final CardView asCardView() {
        return getCardView();
    }
}
