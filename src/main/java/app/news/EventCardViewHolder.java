/*
 * Binds an event card. The whole card and its buy button each get an EventCardClickListener, then
 * the promo image, name, formatted start date and a friends strip are filled from the EventEntity.
 * Nothing is cached between binds: every view's content and visibility is set anew, so a recycled
 * card shows only the current event.
 */
package app.news;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.data.entities.FriendsCountEntity;
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready;

import app.belnonia.holders.BaseViewHolder;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemViewBinding;

import java.util.List;

public final class EventCardViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    /** The view type under the name the event card adapter reads. */
    public static final int viewType = VIEW_TYPE;
    public final ItemViewBinding binding;
    public final Function1 onClickEvent;
    public final Function1 onClickBuy;

    public EventCardViewHolder(ItemViewBinding binding, Function1 onClickEvent, Function1 onClickBuy) {
        super(binding.getCardContainer());

        this.binding = binding;
        this.onClickEvent = onClickEvent;
        this.onClickBuy = onClickBuy;
    }

    @Override
    public final void bind(Object entity) {
        EventEntity item = (EventEntity) entity;
        Intrinsics.checkNotNullParameter(item, "item");
        ItemViewBinding binding = this.binding;
        // The card uses kind 0 and the button kind 1, which EventCardClickListener maps to
        // onClickEvent and onClickBuy.
        binding.getCardContainer().setOnClickListener(new EventCardClickListener(this, item, 0));
        ((Button) binding.contentView).setOnClickListener(new EventCardClickListener(this, item, 1));
        ImageView ivPicture = (ImageView) binding.containerView;
        Intrinsics.checkNotNullExpressionValue(ivPicture, "ivPicture");
        com.bumptech.glide.f_2.F(ivPicture, item.getPromoImage(), R.color.colorBackgroundPicture);

        ((TextView) binding.countText).setText(item.getName());

        // formattedDate stays null, and the date view is hidden, only when the event has no start
        // date.
        String formattedDate = null;
        if (item.getDateStart() != null) {
            // The pattern matches an ISO timestamp with milliseconds and zone. The weekday plus
            // day/month result has its first character title-cased, while an empty string is kept
            // and later shown as an empty but visible date.
            String raw = ViewUtils.formatDate(item.getDateStart(), "yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEE dd/MM", true);
            if (raw.length() > 0) {
                char firstChar = raw.charAt(0);
                String head = String.valueOf(Character.toTitleCase(firstChar));
                String tail = raw.substring(1);
                Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
                formattedDate = head + tail;
            } else {
                formattedDate = raw;
            }
        }

        TextView tvDate = (TextView) binding.labelText;
        Intrinsics.checkNotNullExpressionValue(tvDate, "tvDate");
        boolean showDate;
        if (formattedDate != null) {
            tvDate.setText(formattedDate);
            showDate = true;
        } else {
            showDate = false;
        }
        tvDate.setVisibility(showDate ? View.VISIBLE : View.GONE);
        final ViewFriendsAlready viewFriendsAlready = (ViewFriendsAlready) binding.footerView;
        Intrinsics.checkNotNullExpressionValue(viewFriendsAlready, "");
        boolean showFriends;
        // When friends are present, a null picture list becomes an empty list and each missing
        // count entity or count becomes 0. For example, an event with pictures but no
        // friends-with-tickets entity still shows a first count of 0.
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
        // Visibility is set on both paths, so a recycled card that previously showed friends hides
        // them.
        viewFriendsAlready.setVisibility(showFriends ? View.VISIBLE : View.GONE);
    }
}
