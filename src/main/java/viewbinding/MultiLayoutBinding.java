/*
 * Stores the views of several layouts, told apart only by the int variant, with each layout's
 * widgets put into the same generic slots. Each bind or inflate factory looks up its required
 * children by ID in a fixed order. At the first missing one it throws a NullPointerException
 * naming it; otherwise it passes the children to a constructor that fixes the variant. getRoot and
 * the rootAs helpers cast rootView, or btnNotification for variant 2, to that variant's root type,
 * and typed getters such as getIvQR read one slot under one variant's meaning. Every constructor
 * points unreadNotifications, titleView and actionView at the same objects as mUnread,
 * mUnreadNotifications and tvTitleToolbar.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.views.ViewQuantitySelectorRounded;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Field types are View or Object rather than widget classes because each variant puts a different
 * kind of object in the same slot, so a cast in a typed getter only succeeds for the variant that
 * filled that slot.
 */
public final class MultiLayoutBinding implements ViewBinding {
    // Layout variant this binding was created for; decides how the root is cast.
    public final int variant;

    /**
     * Typed ViewGroup so any variant's root fits; variant 2 still stores a LinearLayout here, but
     * getRoot returns btnNotification for that variant.
     */
    public final ViewGroup rootView;

    public final View btnNotification;

    public final View btnConversation;

    /**
     * Object because variant 2 keeps an InputFieldBinding here, not a View; the cart item keeps
     * tvPrice here and the price summary keeps tvQuantity.
     */
    public final Object ivLogo;

    public final Object btnMyTickets;

    public final Object ivProfile;

    /**
     * Also Object for variant 2's second InputFieldBinding; the chat row keeps tvLastMessage here
     * and the cart item keeps tvSoldOut.
     */
    public final Object mUnread;


    /** mUnread, under the name some holders read it. */

    public final Object unreadNotifications;
    /**
     * Holds a TextInputLayout for variant 2, tvSubtotal for the price summary and tvName for the
     * chat row.
     */
    public final View mUnreadNotifications;


    /** mUnreadNotifications, under the name some holders read it. */

    public final View titleView;
    /**
     * Holds tvTotal for the price summary, tvRemove for the chat row and the quantity selector for
     * the cart item, so it is typed only as View.
     */
    public final View tvTitleToolbar;


    /** tvTitleToolbar, under the name some holders read it. */

    public final View actionView;
    /**
     * Variant 10 constructor: every slot keeps the widget of the same name, and getRoot returns
     * the ConstraintLayout root.
     */
    public MultiLayoutBinding(ConstraintLayout rootView,
            ImageButton btnConversation, ImageButton btnMyTickets,
            ImageButton btnNotification, ImageView ivLogo,
            ShapeableImageView ivProfile, TextView mUnread,
            View mUnreadNotifications, TextView tvTitleToolbar) {
        this.variant = 10;
        this.rootView = rootView;
        this.btnConversation = btnConversation;
        this.btnMyTickets = btnMyTickets;
        this.btnNotification = btnNotification;
        this.ivLogo = ivLogo;
        this.ivProfile = ivProfile;
        this.mUnread = mUnread;
        this.unreadNotifications = this.mUnread;
        this.mUnreadNotifications = mUnreadNotifications;
        this.titleView = this.mUnreadNotifications;
        this.tvTitleToolbar = tvTitleToolbar;
        this.actionView = this.tvTitleToolbar;
    }

    /** ivLogo, under the name the pending cart reads it: tvQuantity, the ticket count, in the price summary (variant 11). */
    public final Object getTicketCountText() {
        // Returns Object, so the caller must cast it; for variant 11 the cast to TextView holds.
        return ivLogo;
    }

    @Override
    public final View getRoot() {
        // For example, the price summary binding has variant 11, which matches no case and falls
        // to the default, so its GridLayout root is returned. The chat row (variant 6) returns its
        // SwipeMenuLayout and the cart item (variant 7) its ConstraintLayout. A root of another
        // type than its case expects throws ClassCastException here.
        switch (variant) {
            case 0:
                return rootAsLinearLayout();
            case 1:
                return rootAsLinearLayout();
            case 2:
                // Variant 2 keeps a LinearLayout in rootView, yet its root is the FrameLayout
                // passed as btnNotification.
                return (FrameLayout) btnNotification;
            case 3:
                return rootAsNestedScrollView();
            case 4:
                return rootAsNestedScrollView();
            case 5:
                return rootAsConstraintLayout();
            case 6:
                return (SwipeMenuLayout) rootView;
            case 7:
                return rootAsConstraintLayout();
            case 8:
                return (CardView) rootView;
            case 9:
                return rootAsConstraintLayout();
            case 10:
                return rootAsConstraintLayout();
            default:
                return (GridLayout) rootView;
        }
    }

    public static MultiLayoutBinding bind(View rootView) {
        int id;
        // id always holds the ID being looked up, so after a break the message below names the
        // first missing view. With btnMyTickets and ivLogo both absent, the lookups stop at
        // btnMyTickets and that is the name reported.
        missingId: {
            id = R.id.btnConversation;
            ImageButton btnConversation = ViewBindings.findChildViewById(rootView, id);
            if (btnConversation == null) {
                break missingId;
            }

            id = R.id.btnMyTickets;
            ImageButton btnMyTickets = ViewBindings.findChildViewById(rootView, id);
            if (btnMyTickets == null) {
                break missingId;
            }

            id = R.id.btnNotification;
            ImageButton btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.mUnread;
            TextView mUnread = ViewBindings.findChildViewById(rootView, id);
            if (mUnread == null) {
                break missingId;
            }

            id = R.id.mUnreadNotifications;
            View mUnreadNotifications = ViewBindings.findChildViewById(rootView, id);
            if (mUnreadNotifications == null) {
                break missingId;
            }

            id = R.id.tvTitleToolbar;
            TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleToolbar == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the NullPointerException
            // below.
            return new MultiLayoutBinding((ConstraintLayout) rootView, btnConversation, btnMyTickets,
                    btnNotification, ivLogo, ivProfile, mUnread, mUnreadNotifications,
                    tvTitleToolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Constructor for layouts whose fourth slot is an ImageView; the caller passes the variant,
     * which must be one whose getRoot case matches rootView's real type.
     */
    public MultiLayoutBinding(ViewGroup rootView, View btnNotification, View btnConversation,
            ImageView ivLogo, View btnMyTickets, Object ivProfile, TextView mUnread,
            TextView mUnreadNotifications, TextView tvTitleToolbar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnNotification = btnNotification;
        this.btnConversation = btnConversation;
        this.ivLogo = ivLogo;
        this.btnMyTickets = btnMyTickets;
        this.ivProfile = ivProfile;
        this.mUnread = mUnread;
        this.unreadNotifications = this.mUnread;
        this.mUnreadNotifications = mUnreadNotifications;
        this.titleView = this.mUnreadNotifications;
        this.tvTitleToolbar = tvTitleToolbar;
        this.actionView = this.tvTitleToolbar;
    }

    public static MultiLayoutBinding bindPriceSummary(View rootView) {
        int id;
        // Same pattern as bind, but the eight children are all TextViews under a GridLayout root.
        missingId: {
            id = R.id.cryptoDiscountAmount;
            TextView cryptoDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (cryptoDiscountAmount == null) {
                break missingId;
            }

            id = R.id.cryptoDiscountTitle;
            TextView cryptoDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (cryptoDiscountTitle == null) {
                break missingId;
            }

            id = R.id.mServicePercent;
            TextView mServicePercent = ViewBindings.findChildViewById(rootView, id);
            if (mServicePercent == null) {
                break missingId;
            }

            id = R.id.shoppingCartTotalTitle;
            TextView shoppingCartTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (shoppingCartTotalTitle == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvServiceAmount;
            TextView tvServiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAmount == null) {
                break missingId;
            }

            id = R.id.tvSubtotal;
            TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotal == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // The fourth argument is a TextView, not an ImageView, so this call resolves to the
            // constructor with View and Object middle slots. cryptoDiscountAmount goes to
            // btnNotification, cryptoDiscountTitle to btnConversation, mServicePercent to
            // btnMyTickets, shoppingCartTotalTitle to ivProfile, tvQuantity to ivLogo,
            // tvServiceAmount to mUnread, tvSubtotal to mUnreadNotifications and tvTotal to
            // tvTitleToolbar.
            return new MultiLayoutBinding((GridLayout) rootView, cryptoDiscountAmount,
                    cryptoDiscountTitle, mServicePercent, shoppingCartTotalTitle, tvQuantity,
                    tvServiceAmount, tvSubtotal, tvTotal, 11);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MultiLayoutBinding bindChatItem(View rootView) {
        int id;
        missingId: {
            id = R.id.btnFollow;
            ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = androidx.transition.R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.mUnread;
            TextView mUnread = ViewBindings.findChildViewById(rootView, id);
            if (mUnread == null) {
                break missingId;
            }

            // The root is cast after the first four lookups, so a root that is not a
            // SwipeMenuLayout throws ClassCastException even when later children are missing.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            id = R.id.tvLastMessage;
            TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMessage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRemove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            // Resolves to the variant 6 constructor. btnFollow goes to ivLogo, content to
            // btnNotification, ivProfile to btnConversation, mUnread to btnMyTickets and the swipe
            // root to both rootView and ivProfile. tvLastMessage goes to mUnread, tvName to
            // mUnreadNotifications and tvRemove to tvTitleToolbar.
            return new MultiLayoutBinding(swipeLayout, btnFollow, content, ivProfile, mUnread,
                    swipeLayout, tvLastMessage, tvName, tvRemove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MultiLayoutBinding inflateCartItem(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned view has no parent yet and parent only supplies
        // layout parameters.
        View rootView = inflater.inflate(R.layout.item_shopping_cart, parent, false);
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrierEnd;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvMaxByOrder;
            TextView tvMaxByOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxByOrder == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSoldOut;
            TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSoldOut == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewQuantitySelector;
            ViewQuantitySelectorRounded viewQuantitySelector = ViewBindings.findChildViewById(rootView, id);
            if (viewQuantitySelector == null) {
                break missingId;
            }

            // Resolves to the View/Object constructor with variant 7. barrier goes to
            // btnNotification, barrierEnd to btnConversation, tvDescription to btnMyTickets,
            // tvMaxByOrder to ivProfile, tvPrice to ivLogo, tvSoldOut to mUnread, tvTitle to
            // mUnreadNotifications and viewQuantitySelector to tvTitleToolbar; getRoot then
            // returns the ConstraintLayout root.
            return new MultiLayoutBinding((ConstraintLayout) rootView, barrier, barrierEnd,
                    tvDescription, tvMaxByOrder, tvPrice, tvSoldOut, tvTitle, viewQuantitySelector, 7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final LinearLayout rootAsLinearLayout() {
        // Both branches perform the same cast, so the result does not depend on variant; a root
        // that is not a LinearLayout throws ClassCastException.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final ConstraintLayout rootAsConstraintLayout() {
        // Every case casts rootView the same way; for the price summary (variant 11, GridLayout
        // root) this throws ClassCastException.
        switch (variant) {
            case 5:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public final NestedScrollView rootAsNestedScrollView() {
        // Same single cast for every variant; only roots built as a NestedScrollView, which
        // getRoot expects for variants 3 and 4, pass it.
        switch (variant) {
            case 3:
                return (NestedScrollView) rootView;
            default:
                return (NestedScrollView) rootView;
        }
    }

    /** The ticket QR page's views (variant 4, fragment_order_ticket_qr): the QR image. */
    public final ImageView getIvQR() {
        // Each of these getters casts a generic slot back, and under another variant the cast can
        // fail: variant 11, for example, keeps the mServicePercent TextView in btnMyTickets, which
        // is not an ImageView.
        return (ImageView) btnMyTickets;
    }

    /** The ticket QR page's event picture (variant 4). */
    public final ShapeableImageView getIvEvent() {
        return (ShapeableImageView) btnConversation;
    }

    /** The ticket QR page's event date (variant 4). */
    public final TextView getTvDate() {
        return (TextView) ivLogo;
    }

    /** The ticket QR page's invitation name (variant 4). */
    public final TextView getTvInvitationName() {
        return (TextView) mUnread;
    }

    /** The ticket QR page's ticket name (variant 4). */
    public final TextView getTvSubtitle() {
        return (TextView) mUnreadNotifications;
    }

    /** The ticket QR page's event name (variant 4). */
    public final TextView getTvTitle() {
        return (TextView) tvTitleToolbar;
    }

    /**
     * Widest constructor, used by bindPriceSummary and inflateCartItem: most slots accept any View
     * or Object, and the caller's variant decides how getRoot casts rootView.
     */
    public MultiLayoutBinding(ViewGroup rootView, View btnNotification, View btnConversation,
            Object btnMyTickets, Object ivProfile, View ivLogo, View mUnread,
            View mUnreadNotifications, View tvTitleToolbar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnNotification = btnNotification;
        this.btnConversation = btnConversation;
        this.btnMyTickets = btnMyTickets;
        this.ivProfile = ivProfile;
        this.ivLogo = ivLogo;
        this.mUnread = mUnread;
        this.unreadNotifications = this.mUnread;
        this.mUnreadNotifications = mUnreadNotifications;
        this.titleView = this.mUnreadNotifications;
        this.tvTitleToolbar = tvTitleToolbar;
        this.actionView = this.tvTitleToolbar;
    }

    /**
     * Variant 6 constructor; bindChatItem's call shows which child lands in which slot. The
     * SwipeMenuLayout root is stored in both rootView and ivProfile, and getRoot casts rootView
     * for this variant.
     */
    public MultiLayoutBinding(SwipeMenuLayout rootView, ImageView ivLogo,
            ConstraintLayout btnNotification, ShapeableImageView btnConversation,
            TextView btnMyTickets, SwipeMenuLayout ivProfile, TextView mUnread,
            TextView mUnreadNotifications, TextView tvTitleToolbar) {
        this.variant = 6;
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.btnNotification = btnNotification;
        this.btnConversation = btnConversation;
        this.btnMyTickets = btnMyTickets;
        this.ivProfile = ivProfile;
        this.mUnread = mUnread;
        this.unreadNotifications = this.mUnread;
        this.mUnreadNotifications = mUnreadNotifications;
        this.titleView = this.mUnreadNotifications;
        this.tvTitleToolbar = tvTitleToolbar;
        this.actionView = this.tvTitleToolbar;
    }

    /**
     * Variant 2 constructor: the LinearLayout goes to rootView, but getRoot returns the
     * FrameLayout in btnNotification. ivLogo and mUnread receive InputFieldBinding objects rather
     * than views, which is why those fields are typed Object.
     */
    public MultiLayoutBinding(FrameLayout btnNotification, Button btnConversation,
            Button btnMyTickets, LinearLayout rootView, LinearLayout ivProfile,
            InputFieldBinding ivLogo, InputFieldBinding mUnread,
            TextInputLayout mUnreadNotifications, TextView tvTitleToolbar) {
        this.variant = 2;
        this.btnNotification = btnNotification;
        this.btnConversation = btnConversation;
        this.btnMyTickets = btnMyTickets;
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.ivLogo = ivLogo;
        this.mUnread = mUnread;
        this.unreadNotifications = this.mUnread;
        this.mUnreadNotifications = mUnreadNotifications;
        this.titleView = this.mUnreadNotifications;
        this.tvTitleToolbar = tvTitleToolbar;
        this.actionView = this.tvTitleToolbar;
    }

    /** The root as a ConstraintLayout, under the name the cart and frees holders call. */
    public final ConstraintLayout asConstraintLayout() {
        return rootAsConstraintLayout();
    }

    /** The cart item (item_shopping_cart), under the name the cart adapters inflate it by. */
    public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflateCartItem(inflater, parent);
    }
}
