/*
 * One RecyclerView adapter serves five row kinds, chosen once by the viewType passed to the
 * constructor: 0 event pictures, 1 events to check in, 2 sent order tickets, 3 artists, and any
 * other value purchased orders. Each kind shares the item list and a single click callback, which
 * are handed to the holders it creates. For types 0–3, onCreateViewHolder and onBindViewHolder
 * delegate to createItemViewHolder and bindViewHolder, which inflate a layout, look up its
 * children and pass each item to the holder's bind. The purchase kind is inflated and bound
 * inline. RecyclerView's own per-position view type is ignored, so all rows of one adapter share a
 * layout.
 */
package app.ui.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.EventPictureEntity;
import com.dalvinor.nornevio.data.entities.OrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.belnonia.holders.BaseViewHolder;
import app.nornevio.main.ClickDispatcher;
import app.news.ArtistViewHolder2;
import app.purchases.ui.PurchaseViewHolder;
import app.purchases.ui.PurchaseGroup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import viewbinding.ImageOverlayBinding;
import viewbinding.ItemBinding;
import viewbinding.ItemViewBinding;

public final class MultiViewAdapter extends RecyclerView.Adapter {
    /**
     * The constructor leaves this unchecked for null when viewType is outside 1–4. Only type 0
     * then guards against null, in getItemCount and bindViewHolder. updateData mutates it in
     * place.
     */
    public final List items;
    /**
     * The single callback passed to each created holder. The name checked per type (onClickPhoto,
     * onClickCheckIn, onClickCancel, onClickEvent, onClick) reports which action it serves.
     */
    public final Function1 onClick;
    /**
     * Fixes the row kind for the whole adapter. Every switch below branches on this value, not on
     * the view type RecyclerView passes in.
     */
    public final int viewType;

    public MultiViewAdapter(List list, Function1 clickCallback, int i) {
        this.viewType = i;
        // Each branch stores the same two fields. The branches differ only in which arguments are
        // null-checked and the names reported; the default branch does not check the list.
        switch (i) {
            default:
                Intrinsics.checkNotNullParameter(clickCallback, "onClickPhoto");
                this.items = list;
                this.onClick = clickCallback;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(list, "items");
                Intrinsics.checkNotNullParameter(clickCallback, "onClickCheckIn");
                this.items = list;
                this.onClick = clickCallback;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(list, "items");
                Intrinsics.checkNotNullParameter(clickCallback, "onClickCancel");
                this.items = list;
                this.onClick = clickCallback;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(list, "items");
                Intrinsics.checkNotNullParameter(clickCallback, "onClickEvent");
                this.items = list;
                this.onClick = clickCallback;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(list, "items");
                Intrinsics.checkNotNullParameter(clickCallback, "onClick");
                this.items = list;
                this.onClick = clickCallback;
                return;
        }
    }

    /**
     * Reached from onBindViewHolder for types 0–3. Type 0 uses getOrNull, so a null list or an
     * out-of-range position leaves the holder as it was. Other types index directly and throw
     * IndexOutOfBoundsException on a bad position.
     */
    public final void bindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                if (this.items != null) {
                    EventPictureEntity eventPictureEntity = (EventPictureEntity) kotlin.collections.CollectionsKt.getOrNull(this.items, i);
                    if (eventPictureEntity != null) {
                        baseViewHolder.bind(eventPictureEntity);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                baseViewHolder.bind(this.items.get(i));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                baseViewHolder.bind(this.items.get(i));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                baseViewHolder.bind(this.items.get(i));
                return;
            default:
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                baseViewHolder.bind(this.items.get(i));
                return;
        }
    }

    /**
     * Inflates the layout for types 0–3 without attaching it, since RecyclerView attaches rows
     * itself, and wraps it in the matching holder with the shared callback. The view-type argument
     * i is unused. Each required child is found by ID, and the first one missing aborts with
     * NullPointerException naming that resource.
     */
    public final BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int i2 = EventPictureViewHolder.TYPE;
                Function1 clickCallback = this.onClick;
                Intrinsics.checkNotNullParameter(clickCallback, "onClickPhoto");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event_picture, viewGroup, false);
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPicture);
                if (imageView != null) {
                    return new EventPictureViewHolder(new ImageOverlayBinding((ConstraintLayout) inflate, imageView, 0), clickCallback);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivPicture)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int i3 = EventViewHolder3.viewType;
                Function1 clickCallback2 = this.onClick;
                Intrinsics.checkNotNullParameter(clickCallback2, "onClickCheckIn");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event_to_check, viewGroup, false);
                // i4 always holds the ID of the view just looked up, either set before the lookup
                // or after a failed one, so the exception below names the first missing child.
                int i4 = R.id.cardViewContent;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate2, R.id.cardViewContent);
                if (cardView != null) {
                    i4 = R.id.cardViewPicture;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate2, R.id.cardViewPicture);
                    if (cardView2 != null) {
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.ivPicture);
                        if (imageView2 == null) {
                            i4 = R.id.ivPicture;
                        } else {
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvCheckIn);
                            if (textView == null) {
                                i4 = R.id.tvCheckIn;
                            } else {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvDate);
                                if (textView2 == null) {
                                    i4 = R.id.tvDate;
                                } else {
                                    i4 = R.id.tvTitle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvTitle);
                                    if (textView3 != null) {
                                        return new EventViewHolder3(new ItemViewBinding((ConstraintLayout) inflate2, cardView, cardView2, imageView2, textView, textView2, textView3, 2), clickCallback2);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int i5 = OrderTicketViewHolder.DEFAULT_COLOR;
                Function1 clickCallback3 = this.onClick;
                Intrinsics.checkNotNullParameter(clickCallback3, "onClickCancel");
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sent_ticket_info, viewGroup, false);
                // Same tracking as above: i6 names whichever of the cancel button, guideline,
                // image, date, status or ticket name was not found.
                int i6 = R.id.btnCancel;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.btnCancel);
                if (textView4 != null) {
                    i6 = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate3, R.id.guideline);
                    if (guideline != null) {
                        i6 = R.id.ivNft;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate3, R.id.ivNft);
                        if (shapeableImageView != null) {
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvDate);
                            if (textView5 == null) {
                                i6 = R.id.tvDate;
                            } else {
                                i6 = R.id.tvStatus;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvStatus);
                                if (textView6 != null) {
                                    i6 = R.id.tvTicketName;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.tvTicketName);
                                    if (textView7 != null) {
                                        // This layout's root is a LinearLayout, unlike the
                                        // ConstraintLayout roots of the other kinds.
                                        return new OrderTicketViewHolder(new ItemViewBinding((LinearLayout) inflate3, textView4, guideline, shapeableImageView, textView5, textView6, textView7), clickCallback3);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i6)));
            // Type 3 builds an artist row, with inflation left to ItemBinding.inflateArtist.
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int i7 = ArtistViewHolder2.TYPE;
                Function1 clickCallback4 = this.onClick;
                Intrinsics.checkNotNullParameter(clickCallback4, "onClick");
                ItemBinding itemBinding = ItemBinding.inflateArtist(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new ArtistViewHolder2(itemBinding, clickCallback4);
        }
    }

    /**
     * Type 0 counts a null list as empty. Every other type needs a non-null list.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            switch (this.viewType) {
                case 0:
                    bindViewHolder((BaseViewHolder) viewHolder, i);
                    return;
                case 1:
                    bindViewHolder((BaseViewHolder) viewHolder, i);
                    return;
                case 2:
                    bindViewHolder((BaseViewHolder) viewHolder, i);
                    return;
                case 3:
                    bindViewHolder((BaseViewHolder) viewHolder, i);
                    return;
                default:
                    // The holder must have come from onCreateViewHolder's default branch, because
                    // it is cast to PurchaseViewHolder and its binding fields are cast to
                    // TextView.
                    PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) viewHolder;
                    Intrinsics.checkNotNullParameter(purchaseViewHolder, "holder");
                    OrderEntity orderEntity = (OrderEntity) this.items.get(i);
                    Intrinsics.checkNotNullParameter(orderEntity, "item");
                    Integer availableTickets = orderEntity.getAvailableTickets();
                    // A null available-ticket count is treated as 0.
                    int intValue = availableTickets != null ? availableTickets.intValue() : 0;
                    // i is reused for the quantity string resource. Above 1 it picks the orders
                    // label; 0 or 1 picks the order label. For example, 3 available tickets
                    // selects purchased_orders_quantity_label.
                    if (intValue > 1) {
                        i = R.string.purchased_orders_quantity_label;
                    } else {
                        i = R.string.purchased_order_quantity_label;
                    }
                    ItemViewBinding itemViewBinding = purchaseViewHolder.itemBinding;
                    // Zero available tickets greys the quantity text. Otherwise the original
                    // colors stored as a tag in onCreateViewHolder are restored, undoing grey left
                    // by a recycled row.
                    if (intValue == 0) {
                        ((TextView) itemViewBinding.containerView).setTextColor(itemViewBinding.getConstraintContainer().getResources().getColor(R.color.gray));
                    } else if (((TextView) itemViewBinding.containerView).getTag(R.id.tvQuantity) instanceof ColorStateList) {
                        ((TextView) itemViewBinding.containerView).setTextColor((ColorStateList) ((TextView) itemViewBinding.containerView).getTag(R.id.tvQuantity));
                    }
                    // Needs a non-null ticket list. More than 1 ticket uses ticket_type_total, and
                    // 0 or 1 uses the single-ticket string. Both get the ticket type and the count
                    // as format arguments.
                    int size = orderEntity.getOrderTickets().size();
                    int i2;
                    if (size > 1) {
                        i2 = R.string.ticket_type_total;
                    } else {
                        i2 = R.string.ticket_type_total_single_order_ticket;
                    }
                    String string = itemViewBinding.getConstraintContainer().getResources().getString(i2, new Object[]{orderEntity.getTicketType(), Integer.valueOf(size)});
                    Intrinsics.checkNotNullExpressionValue(string, "root.resources.getString…Tickets\n                )");
                    ((TextView) itemViewBinding.footerView).setText(string);
                    TextView textView = (TextView) itemViewBinding.countText;
                    // Visibility is reset on every bind, with see-tickets shown and the refunded
                    // label gone, because a recycled holder may still show a refunded row's state.
                    textView.setVisibility(View.VISIBLE);
                    ((TextView) itemViewBinding.labelText).setVisibility(View.GONE);
                    String str;
                    // Status checks run in the order approved, refunded, pending, so an order
                    // flagged more than one way shows the first match. An order matching none gets
                    // empty button text.
                    if (orderEntity.isApproved()) {
                        str = itemViewBinding.getConstraintContainer().getResources().getString(R.string.see_tickets);
                    } else if (orderEntity.isRefunded()) {
                        Intrinsics.checkNotNullExpressionValue(textView, "btnSeeTicket");
                        // INVISIBLE, so the see-tickets button keeps its space while the
                        // refunded label is shown.
                        textView.setVisibility(View.INVISIBLE);
                        TextView textView2 = (TextView) itemViewBinding.labelText;
                        Intrinsics.checkNotNullExpressionValue(textView2, "btnRefunded");
                        ViewUtils.show(textView2);
                        str = itemViewBinding.getConstraintContainer().getResources().getString(R.string.refunded);
                    } else if (orderEntity.isPending()) {
                        str = itemViewBinding.getConstraintContainer().getResources().getString(R.string.order_pending);
                    } else {
                        str = "";
                    }
                    textView.setText(str);
                    // A new listener is attached on each bind, capturing this holder and the order
                    // currently shown.
                    textView.setOnClickListener(new ClickDispatcher(12, purchaseViewHolder, orderEntity));
                    TextView textView3 = (TextView) itemViewBinding.extraView;
                    String date = orderEntity.getDate();
                    purchaseViewHolder.binding.getClass();
                    // The quoted Z is a literal, so timestamps are read in the device's default
                    // time zone and shown as day/month/year. Both formatters are built anew on
                    // each bind.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    // A null date becomes "" and is shown as an empty date text.
                    if (date == null) {
                        date = "";
                    }
                    // Empty text skips parsing and shows an empty date. A non-empty string that
                    // does not match the pattern throws ParseException.
                    Date parse = date.isEmpty() ? null : simpleDateFormat.parse(date);
                    String format = parse != null ? simpleDateFormat2.format(parse) : "";
                    Intrinsics.checkNotNullExpressionValue(format, "outputFormat.format(date ?: \"\")");
                    textView3.setText(format);
                    ((TextView) itemViewBinding.containerView).setText(itemViewBinding.getConstraintContainer().getResources().getString(i, new Object[]{Integer.valueOf(intValue)}));
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Types 0–3 delegate to createItemViewHolder. Any other value inflates the purchase row here,
     * checking the refunded button, see-tickets button, date, quantity and ticket-type views in
     * that order.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                return createItemViewHolder(viewGroup, i);
            case 1:
                return createItemViewHolder(viewGroup, i);
            case 2:
                return createItemViewHolder(viewGroup, i);
            case 3:
                return createItemViewHolder(viewGroup, i);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_purchase, viewGroup, false);
                // i2 holds the ID being looked up, so the exception below names the first missing
                // child.
                int i2 = R.id.btnRefunded;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnRefunded);
                if (textView != null) {
                    i2 = R.id.btnSeeTicket;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSeeTicket);
                    if (textView2 != null) {
                        i2 = R.id.tvDate;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                        if (textView3 != null) {
                            i2 = R.id.tvQuantity;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvQuantity);
                            if (textView4 != null) {
                                i2 = R.id.tvTicketType;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTicketType);
                                if (textView5 != null) {
                                    // The quantity view's starting colors are saved under its own
                                    // ID once per created view, before any bind can grey them, so
                                    // onBindViewHolder can restore them.
                                    textView4.setTag(R.id.tvQuantity, textView4.getTextColors());
                                    return new PurchaseViewHolder(this, new ItemViewBinding((ConstraintLayout) inflate, textView, textView2, (ConstraintLayout) inflate, textView3, textView4, textView5, 7), this.onClick);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }

    // Rethrows a checked exception (such as the date ParseException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Replaces the rows with [list] (the adapter must have been built with a mutable list) and
     * redraws them.
     */
    public final void updateData(List list) {
        // Clearing first means that passing this adapter's own items list empties it, because
        // addAll then copies nothing.
        this.items.clear();
        this.items.addAll(list);
        // notifyDataSetChanged rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged();
    }

    /** Replaces the rows with the group's items. */
    public final void updateData(PurchaseGroup group) {
        // The group's elements are copied into this adapter's list; the group's list itself is not
        // kept.
        updateData(group.items);
    }
}
