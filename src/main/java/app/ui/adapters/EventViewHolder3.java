package app.ui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.EventEntity;

import java.util.Locale;

import app.belnonia.holders.BaseViewHolder;
import app.ui.userdetail.DateFormatter;
import app.ui.widgets.SpanishLocale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewbinding.ItemViewBinding;

public final class EventViewHolder3 extends BaseViewHolder {
    public final ItemViewBinding binding;
    public final Function1 onClick;

    public static final int viewType;

    public EventViewHolder3(ItemViewBinding binding, Function1 onClick) {
        super(binding.getConstraintContainer());
        Intrinsics.checkNotNullExpressionValue(this.itemView, "binding.root");

        this.binding = binding;
        this.onClick = onClick;
    }

    @Override
    public void bind(Object i) {
        EventEntity event = (EventEntity)i;


        Intrinsics.checkNotNullParameter(event, "item");
        ItemViewBinding binding = this.binding;
        ImageView ivPicture = (ImageView) binding.containerView;

        Intrinsics.checkNotNullExpressionValue(ivPicture, "ivPicture");
        com.bumptech.glide.f_2.F(ivPicture, event.getPromoImage(), R.color.colorBackgroundPicture);
        // date stays null when the event has no start date or formatting yields null.
        // setText(null) then clears the date view.
        String date = null;


        if (event.getDateStart() != null) {

            Locale locale = SpanishLocale.locale;

            // The input must match the ISO pattern with milliseconds and a zone. The output is an
            // abbreviated weekday followed by day/month.
            date = DateFormatter.format(event.getDateStart(), "yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEE dd/MM");

            // capitalize the first letter of the formatted date
            if (date != null) {
                // The length check keeps charAt(0) from throwing on an empty result.
                if (date.length() > 0) {

                    String firstLetter = String.valueOf(Character.toTitleCase(date.charAt(0)));
                    String rest = date.substring(1);
                    Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");

                    date = firstLetter + rest;
                }
            }
        }

        ((TextView) binding.countText).setText((CharSequence)date);
        ((TextView) binding.footerView).setText((CharSequence)event.getName());
        ((CardView) binding.contentView).setOnClickListener(new EventClickListener2(this, event, 0));
        ((CardView) binding.extraView).setOnClickListener(new EventClickListener2(this, event, 1));
    }

    static {
        viewType = 0;
    }
}
