/*
 * Binds a full event row: listeners for the row and the buy button, the promo image and names,
 * sold-out and buy-button state, the friends strip, and the attendance animation. The sold-out and
 * buy-button state comes from the event and its purchasable tickets. Views are looked up once in
 * the constructor and kept in fields, and bindEvent rewrites each of them per item. The attendance
 * view gets a fresh AttendToggleListener seeded with the event's attend flag, and that listener
 * calls back into onClickAssist through this holder. The compact flag only decides whether the
 * friends strip re-lays out its avatars.
 */
package app.news;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.data.entities.FriendsCountEntity;
import com.dalvinor.nornevio.data.entities.TicketEntity;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;

import app.belnonia.holders.BaseViewHolder;
import app.animations.AnimationListener;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapters.EventClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EventViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final Function1 onClickEvent;
    public final Function1 onClickBuy;
    public final Function2 onClickAssist;
    public final boolean compact;
    public final Button buyButton;
    public final TextView soldOutText;
    public final ImageView picture;
    public final TextView firstName;
    public final TextView secondName;
    public final LottieAnimationView attendCheckBox;
    public final ViewFriendsAlready friendsView;

    public EventViewHolder(MaterialCardView itemView, Function1 onClickEvent, Function1 onClickBuy, Function2 onClickAssist, boolean parentLayout) {
        super((View)itemView);
        Intrinsics.checkNotNullParameter(onClickEvent, "onClickEvent");
        Intrinsics.checkNotNullParameter(onClickBuy, "onClickBuy");
        Intrinsics.checkNotNullParameter(onClickAssist, "onClickAssist");
        this.onClickEvent = onClickEvent;
        this.onClickBuy = onClickBuy;
        this.onClickAssist = onClickAssist;
        this.compact = parentLayout;
        this.buyButton = (Button)itemView.findViewById(R.id.btnBuy);
        this.soldOutText = (TextView)itemView.findViewById(R.id.tvSoldOut);
        this.picture = (ImageView)itemView.findViewById(R.id.ivPicture);
        this.firstName = (TextView)itemView.findViewById(R.id.firstName);
        this.secondName = (TextView)itemView.findViewById(R.id.secondName);
        this.attendCheckBox = (LottieAnimationView)itemView.findViewById(R.id.checkBoxAttend);
        this.friendsView = (ViewFriendsAlready)itemView.findViewById(R.id.viewFriendsAlready);
    }

    @Override
    public final void bind(Object item) {
        this.bindEvent((EventEntity)item);
    }

    public final void bindEvent(EventEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.itemView.setOnClickListener((View.OnClickListener)(new EventViewClickListener(this, item, 0)));
        EventViewClickListener buyButtonListener = new EventViewClickListener(this, item, 1);
        this.buyButton.setOnClickListener((View.OnClickListener)buyButtonListener);
        ImageView ivPicture = this.picture;
        Intrinsics.checkNotNullExpressionValue(ivPicture, "ivPicture");
        com.bumptech.glide.f_2.F(ivPicture, item.getPromoImage(), R.color.colorBackgroundPicture);
        this.firstName.setText(item.getFirstName());
        String secondItemText = item.getSecondName();
        String displayedSecondName = secondItemText;
        if (secondItemText == null) {
            displayedSecondName = item.getName();
        }

        this.secondName.setText(displayedSecondName);
        // areEqual against true treats a null sold-out flag as not sold out.
        boolean soldOut = Intrinsics.areEqual(item.getSoldOut(), true);
        TextView soldOutText = this.soldOutText;
        if (soldOut) {
            Intrinsics.checkNotNullExpressionValue(soldOutText, "tvSoldOut");
            soldOutText.setVisibility(View.VISIBLE);
            this.buyButton.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullExpressionValue(soldOutText, "tvSoldOut");
            soldOutText.setVisibility(View.GONE);
            Button buyButton = this.buyButton;
            // 0 and 8 are View.VISIBLE and View.GONE, so the button shows only when canBuy() is
            // true.
            int buyVisibility = item.canBuy() ? 0 : 8;
            buyButton.setVisibility(buyVisibility);
            // Tickets that are marked sold out or have no stock left
            List<TicketEntity> unavailableTickets = new ArrayList<>();
            // A ticket counts as unavailable when it is marked sold out or when its stock is
            // exactly 0; a null stock counts as available.
            for (TicketEntity ticket : item.getPurchasableTickets()) {
                boolean unavailable;
                if (!Intrinsics.areEqual(ticket.getSoldOut(), true)) {
                    Integer stock = ticket.getStock();
                    unavailable = stock != null && stock.intValue() == 0;
                } else {
                    unavailable = true;
                }
                if (unavailable) {
                    unavailableTickets.add(ticket);
                }
            }

            // The sold-out text appears only when every purchasable ticket is unavailable and
            // there is at least one. For example, three tickets, two with stock 0 and one marked
            // sold out, give 3 == 3 and show it. An empty list gives 0 == 0 but is excluded by the
            // isEmpty test. The buy button keeps the visibility canBuy() gave it.
            if (unavailableTickets.size() == item.getPurchasableTickets().size() && !((Collection)item.getPurchasableTickets()).isEmpty()) {
                ViewUtils.show((View)soldOutText);
            }
        }

        final ViewFriendsAlready viewFriendsAlready = this.friendsView;
        Intrinsics.checkNotNullExpressionValue(viewFriendsAlready, "");
        boolean showFriends;
        // With friends present, null pictures become an empty list, and missing count entities or
        // counts become 0 before being passed to the strip.
        if (!item.getHasEmptyFriends()) {
            showFriends = true;
            List<String> pictures = item.getFriendsPic();
            if (pictures == null) {
                pictures = CollectionsKt.emptyList();
            }

            viewFriendsAlready.setFriends(pictures);
            FriendsCountEntity friends1 = item.getFriendsWithTickets();
            Integer firstCount = friends1 != null ? friends1.getCount() : null;
            int first = firstCount != null ? firstCount : 0;
            viewFriendsAlready.updateFirstCount(first, null);
            FriendsCountEntity friends2 = item.getFriendsAttend();
            Integer secondCount = friends2 != null ? friends2.getCount() : null;
            int second = secondCount != null ? secondCount : 0;
            viewFriendsAlready.updateSecondCount(second);
        } else {
            showFriends = false;
        }

        viewFriendsAlready.setVisibility(showFriends ? View.VISIBLE : View.GONE);
        viewFriendsAlready.setOnClickListener((View.OnClickListener)(new EventClickListener(item, 1)));
        // Only compact rows re-run layoutAvatars after the friends data is set.
        if (this.compact) {
            viewFriendsAlready.layoutAvatars();
        }

        Boolean attend = item.getAttend();
        LottieAnimationView checkBoxAttend = this.attendCheckBox;
        boolean attendMissing;
        // A null attend flag hides the animation with INVISIBLE rather than GONE, so the view
        // still occupies its space.
        if (attend != null) {
            boolean attending = ((Boolean)attend).booleanValue();
            Intrinsics.checkNotNullExpressionValue(checkBoxAttend, "checkBoxAttend");
            checkBoxAttend.setVisibility(View.VISIBLE);
            com.bumptech.glide.c_2.J(checkBoxAttend, new AnimationListener(checkBoxAttend, 1));
            // Frame 10 is shown for an attending event and frame 0 otherwise, so the animation
            // starts in the state matching the flag.
            checkBoxAttend.setFrame(attending ? 10 : 0);
            // The listener is seeded with this bound value; it flips from there on each tap and
            // updates the entity itself.
            checkBoxAttend.setOnClickListener((View.OnClickListener)(new AttendToggleListener(attending, this, item)));
            attendMissing = false;
        } else {
            attendMissing = true;
        }

        if (attendMissing) {
            Intrinsics.checkNotNullExpressionValue(checkBoxAttend, "checkBoxAttend");
            checkBoxAttend.setVisibility(View.INVISIBLE);
        }

    }
}
