/*
 * Shows a FreesEntity's sent, entered and not-entered counts in three text views. Each count is
 * widened from Integer to Long and formatted by DateFormatter.formatCount; a null count is passed
 * on as null, so formatCount decides how an absent value looks.
 */
package app.ui.adapters;

import android.widget.TextView;

import app.belnonia.holders.BaseViewHolder;
import app.ui.userdetail.DateFormatter;
import com.dalvinor.nornevio.data.entities.FreesEntity;
import viewbinding.MultiLayoutBinding;

public final class FreesViewHolder extends BaseViewHolder {
    public final MultiLayoutBinding binding;

    public FreesViewHolder(MultiLayoutBinding binding) {
        super(binding.asConstraintLayout());
        this.binding = binding;
    }

    @Override
    public final void bind(Object item) {
        // Items of any other type fail here with ClassCastException.
        FreesEntity freesEntity = (FreesEntity) item;
        bindFrees(freesEntity);
    }

    public final void bindFrees(FreesEntity item) {
        MultiLayoutBinding binding = this.binding;

        // The view fields are named by the shared binding class, not by their content here:
        // actionView shows sent, unreadNotifications entered, titleView not-entered.
        TextView sentView = (TextView) binding.actionView;
        Integer sent = item.getSent();
        // A null count stays null rather than becoming 0, since only non-null values are boxed
        // into a Long.
        sentView.setText(DateFormatter.formatCount(sent != null ? Long.valueOf(sent.intValue()) : null));

        TextView enteredView = (TextView) binding.unreadNotifications;
        Integer entered = item.getEntered();
        enteredView.setText(DateFormatter.formatCount(entered != null ? Long.valueOf(entered.intValue()) : null));

        TextView notEnteredView = (TextView) binding.titleView;
        Integer notEntered = item.getNotEntered();
        notEnteredView.setText(DateFormatter.formatCount(notEntered != null ? Long.valueOf(notEntered.intValue()) : null));
    }
}
