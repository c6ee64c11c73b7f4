/*
 * Fills a reward row: title, description, points and date go into the fourth, second, third and
 * first text views, and a click on the row passes the bound entry to the callback.
 */
package app.ui.adapters;

import androidx.annotation.NonNull;

import app.belnonia.holders.BaseViewHolder;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.RewardEntity;

import app.ui.userdetail.DateFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import viewbinding.StatsTextBinding;

public final class RewardViewHolder extends BaseViewHolder<RewardEntity> {
    public final StatsTextBinding binding;
    public final Function1<RewardEntity, ?> onClick;

    public RewardViewHolder(@NonNull StatsTextBinding binding, Function1<RewardEntity, ?> onClick) {
        super(binding.root);
        this.binding = binding;
        this.onClick = onClick;
    }

    @Override
    public final void bind(RewardEntity item) {
        {
            // The listener is set again on each bind so a recycled row reports its current reward.
            binding.root.setOnClickListener(v -> onClick.invoke(item));
            binding.fourthText.setText(item.getEventName());
            binding.secondText.setText(item.getEventDescription());
            String points = binding.root.getContext().getString(R.string.d_pts,
                    item.getPoints() != null ? item.getPoints() : 0);
            binding.thirdText.setText(points);
            // The date is read with an ISO-style pattern with milliseconds and zone and rewritten
            // as day.month.year; a null date leaves date null, which clears the text.
            String date = item.getDate()!=null ? DateFormatter.format(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSX", "dd.MM.yyyy") : null;
            // capitalize the first character of the formatted date
            if (date != null && date.length() > 0) {
                date = String.valueOf(Character.toTitleCase(date.charAt(0))) + date.substring(1);
            }
            binding.firstText.setText(date);
        }
    }
}
