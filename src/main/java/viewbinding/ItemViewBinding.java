/*
 * One ViewBinding class serves several item and screen layouts, told apart by the int variant.
 * Seven general slots (rootView, contentView, extraView, containerView, labelText, countText,
 * footerView) hold a layout's views, and each but rootView and contentView has a final alias field
 * under a layout-specific name. Each constructor fills the slots in its own order and most set the
 * variant themselves; the static bind and inflate methods find required children by id and throw
 * NullPointerException naming the first absent one. getRoot and the typed getters cast slots back
 * to concrete types, so reading a getter on a variant that stored another type can throw
 * ClassCastException.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;

public final class ItemViewBinding implements ViewBinding {
    // Identifies the layout this binding was created for; decides how the root is cast.
    public final int variant;

    /**
     * For variants 4, 9 and 12 this holds a child (an ImageView, a Guideline or an ImageButton)
     * and the layout root sits in containerView instead, which is why getRoot sends those variants
     * to getLinearContainer.
     */
    public final View rootView;

    /**
     * For variant 10 this holds the tvFollowers TextView, read back by getTvFollowers.
     */
    public final View contentView;

    /**
     * Typed Object because variant 8 stores a QuantitySelectorBinding here rather than a View; its
     * two aliases are Object too, so readers must cast.
     */
    public final Object extraView;

    /** extraView, under the name some holders read it. */
    public final Object ivPicture;
    /** extraView, under the name some holders read it. */
    public final Object statusText;
    /**
     * Holds the root LinearLayout in variants 4, 9 and 12; getLinearContainer casts this field,
     * not rootView.
     */
    public final View containerView;

    /** containerView, under the name some holders read it. */
    public final View tvSubtitle;
    /**
     * Declared View, though every constructor takes a TextView or a ConstraintLayout here; variant
     * 12 stores the tagContainer.
     */
    public final View labelText;

    /** labelText, under the name some holders read it. */
    public final View tvDate;
    /**
     * Holds the tagList RecyclerView in variant 12 and a TextView in the other constructors.
     */
    public final View countText;


    /** countText, under the name some holders read it. */

    public final View tvAction;
    /**
     * In variants 4 and 12 a LinearLayout and in variant 1 a TextInputLayout, so its tvTitle alias
     * is not always a text view.
     */
    public final View footerView;

    /** footerView, under the name some holders read it. */
    public final View tvTitle;
    /**
     * Stores each argument into the slot of the same name and sets every alias from the slot just
     * assigned; since all are final, an alias and its slot stay the same object for the binding's
     * life. The caller picks the variant.
     */
    public ItemViewBinding(@NonNull ViewGroup rootView, View contentView, View extraView, View containerView, TextView labelText, TextView countText, View footerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
    }

    /**
     * Same slots as the constructor above but a different parameter order; when all six children
     * are TextViews, as in bindTicket, Java overload resolution picks this one because its
     * parameter types are the more specific.
     */
    public ItemViewBinding(@NonNull ViewGroup rootView, TextView labelText, TextView countText, View contentView, TextView extraView, TextView containerView, TextView footerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
        this.contentView = contentView;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
    }

    /**
     * Variant 4: the LinearLayout root goes to containerView while rootView takes an ImageView.
     */
    public ItemViewBinding(@NonNull LinearLayout containerView, LinearLayout footerView, ImageView rootView, RecyclerView contentView, TextView labelText, TextView countText, TextView extraView) {
        variant = 4;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
        this.rootView = rootView;
        this.contentView = contentView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
    }

    /**
     * Variant 9: the LinearLayout root again goes to containerView, and rootView holds a
     * Guideline.
     */
    public ItemViewBinding(@NonNull LinearLayout containerView, TextView labelText, Guideline rootView, ShapeableImageView contentView, TextView countText, TextView extraView, TextView footerView) {
        variant = 9;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.rootView = rootView;
        this.contentView = contentView;
        this.countText = countText;
        this.tvAction = this.countText;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
    }

    /**
     * Variant 6, built by inflateTicket: infoContainer lands in contentView, ivPicture in
     * extraView, tvDate in labelText, tvSee in countText, tvSubtitle in containerView and tvTitle
     * in footerView, so the aliases ivPicture, tvDate, tvSubtitle and tvTitle reach the views of
     * those ids.
     */
    public ItemViewBinding(@NonNull MaterialCardView rootView, ConstraintLayout contentView, ImageView extraView, TextView labelText, TextView countText, TextView containerView, TextView footerView) {
        variant = 6;
        this.rootView = rootView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
    }

    /**
     * Variant 12, built by bindComment: btnSendComment goes to rootView, btnSendCommentLoading to
     * contentView, etComment to extraView, inputContainer to footerView, tagContainer to labelText
     * and tagList to countText, with the layout root in containerView.
     */
    public ItemViewBinding(@NonNull LinearLayout containerView, ImageButton rootView, ImageButton contentView, EditText extraView, LinearLayout footerView, ConstraintLayout labelText, RecyclerView countText) {
        variant = 12;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.rootView = rootView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
    }

    /**
     * Variant 8: getRoot returns rootView cast to CardView, and extraView holds a
     * QuantitySelectorBinding.
     */
    public ItemViewBinding(@NonNull CardView rootView, LinearLayout containerView, LinearLayout footerView, FrameLayout contentView, TextView labelText, TextView countText, QuantitySelectorBinding extraView) {
        variant = 8;
        this.rootView = rootView;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
        this.contentView = contentView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
    }

    /**
     * Variant 1: getRoot returns rootView cast to NestedScrollView.
     */
    public ItemViewBinding(@NonNull NestedScrollView rootView, MaterialButton contentView, Button extraView, RecyclerView containerView, TextInputLayout footerView, TextView labelText, TextView countText) {
        variant = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.extraView = extraView;
        this.ivPicture = this.extraView;
        this.statusText = this.extraView;
        this.containerView = containerView;
        this.tvSubtitle = this.containerView;
        this.footerView = footerView;
        this.tvTitle = this.footerView;
        this.labelText = labelText;
        this.tvDate = this.labelText;
        this.countText = countText;
        this.tvAction = this.countText;
    }

    /**
     * Binds an already inflated profile counters view; rootView must be a ConstraintLayout or the
     * cast in the return throws ClassCastException. Each lookup first stores its id in id, so
     * breaking out of the labelled block leaves id naming the child that was absent.
     */
    public static ItemViewBinding bindTicket(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvEvents;
            TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
            if (tvEvents == null) {
                break missingId;
            }
            id = R.id.tvEventsCount;
            TextView tvEventsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvEventsCount == null) {
                break missingId;
            }
            id = R.id.tvFollowers;
            TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowers == null) {
                break missingId;
            }
            id = R.id.tvFollowersCount;
            TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersCount == null) {
                break missingId;
            }
            id = R.id.tvFollowing;
            TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowing == null) {
                break missingId;
            }
            id = R.id.tvFollowingCount;
            TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingCount == null) {
                break missingId;
            }
            // Resolves to the second constructor, so tvEvents becomes labelText, tvEventsCount
            // countText, tvFollowers contentView, tvFollowersCount extraView, tvFollowing
            // containerView and tvFollowingCount footerView, the slots the getTv getters read;
            // variant 10 makes getRoot cast rootView to ConstraintLayout.
            return new ItemViewBinding((ConstraintLayout) rootView, tvEvents, tvEventsCount, tvFollowers, tvFollowersCount, tvFollowing, tvFollowingCount, 10);
        }
        // Turns the numeric id into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Binds the comment input bar; the root must be a LinearLayout, and the six children are
     * looked up in a fixed order, so the first absent one is reported.
     */
    public static ItemViewBinding bindComment(@NonNull View rootView) {
        int id;
        missingId:
        {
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
            return new ItemViewBinding((LinearLayout) rootView, btnSendComment, btnSendCommentLoading, etComment, inputContainer, tagContainer, tagList);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Inflates item_nft_ticket without attaching it, using parent only for layout parameters, so
     * the caller adds the root to its container; the root must be a MaterialCardView.
     */
    public static ItemViewBinding inflateTicket(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_nft_ticket, parent, false);
        int id;
        missingId:
        {
            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(view, id);
            if (infoContainer == null) {
                break missingId;
            }
            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(view, id);
            if (ivPicture == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvSee;
            TextView tvSee = ViewBindings.findChildViewById(view, id);
            if (tvSee == null) {
                break missingId;
            }
            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ItemViewBinding((MaterialCardView) view, infoContainer, ivPicture, tvDate, tvSee, tvSubtitle, tvTitle);
        }
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Casts containerView, not rootView, whatever the variant; throws ClassCastException when
     * containerView holds no LinearLayout, for example the TextView of variant 6.
     */
    public final LinearLayout getLinearContainer() {
        switch (variant) {
            case 4 -> {
                return (LinearLayout) containerView;
            }
            case 9 -> {
                return (LinearLayout) containerView;
            }
            default -> {
                return (LinearLayout) containerView;
            }
        }
    }

    /**
     * Casts rootView for every variant; getRoot reaches it for variants 2, 5, 7 and 10.
     */
    public final ConstraintLayout getConstraintContainer() {
        switch (variant) {
            case 2 -> {
                return (ConstraintLayout) rootView;
            }
            case 5 -> {
                return (ConstraintLayout) rootView;
            }
            case 7 -> {
                return (ConstraintLayout) rootView;
            }
            default -> {
                return (ConstraintLayout) rootView;
            }
        }
    }

    /**
     * Casts rootView for every variant; inflateTicket stores a MaterialCardView there, which
     * getRoot (variants 3 and 6) and getCardRoot return.
     */
    public final MaterialCardView getCardContainer() {
        switch (variant) {
            case 3 -> {
                return (MaterialCardView) rootView;
            }
            default -> {
                return (MaterialCardView) rootView;
            }
        }
    }

    /** The counters row of a profile (variant 10, bindTicket): events, followers, following. */
    public final TextView getTvEvents() {
        return (TextView) labelText;
    }

    public final TextView getTvEventsCount() {
        return (TextView) countText;
    }

    /**
     * Matches variant 10; in other variants contentView may hold another type, such as the
     * ConstraintLayout of variant 6, and the cast throws ClassCastException.
     */
    public final TextView getTvFollowers() {
        return (TextView) contentView;
    }

    public final TextView getTvFollowersCount() {
        // The cast throws ClassCastException in variant 8, where extraView holds a
        // QuantitySelectorBinding.
        return (TextView) extraView;
    }

    public final TextView getTvFollowing() {
        return (TextView) containerView;
    }

    public final TextView getTvFollowingCount() {
        return (TextView) footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Maps variant to the root: for example variant 12 (bindComment) falls to default and
        // returns containerView as a LinearLayout, while variant 10 returns rootView as a
        // ConstraintLayout; any unlisted number also takes the LinearLayout path.
        return switch (variant) {
            case 0 -> (RelativeLayout) rootView;
            case 1 -> (NestedScrollView) rootView;
            case 2 -> getConstraintContainer();
            case 3 -> getCardContainer();
            case 4 -> getLinearContainer();
            case 5 -> getConstraintContainer();
            case 6 -> getCardContainer();
            case 7 -> getConstraintContainer();
            case 8 -> (CardView) rootView;
            case 9 -> getLinearContainer();
            case 10 -> getConstraintContainer();
            case 11 -> (GridLayout) rootView;
            default -> getLinearContainer();
        };
    }

    /** The card root, under the name the event card adapter calls. */
    public final MaterialCardView getCardRoot() {
        // Same as getCardContainer, so it returns a card only where rootView is a
        // MaterialCardView, such as variant 6.
        return getCardContainer();
    }
}
