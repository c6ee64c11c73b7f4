/*
 * Shows one sale: a line with the buyer name and event name, the buyer's email and the amount
 * formatted as a whole price; bind simply delegates to bindSale.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.belnonia.holders.BaseViewHolder;

import com.dalvinor.nornevio.data.entities.Sale;
import com.dalvinor.nornevio.data.entities.ShortEventEntity;

import org.jetbrains.annotations.NotNull;

import app.util.ErrorThrower;
import app.news.ViewHolderFactory;
import kotlin.jvm.functions.Function1;
import viewbinding.ScreenBinding;

public final class SaleViewHolder extends BaseViewHolder<Sale> {

    public final ScreenBinding binding;
    public final Function1<Sale, ?> onClick;

    public SaleViewHolder(@NonNull ScreenBinding binding, Function1<Sale, ?> onClick) {
        super(binding.getConstraintContainer());
        this.binding = binding;
        this.onClick = onClick;
    }

    @Override
    public final void bind(Sale item) {
        bindSale(item);
    }

    public final void bindSale(@NotNull Sale item) {
        // With a null callback this holder attaches no click listener to the row.
        if(onClick!=null) binding.getConstraintContainer().setOnClickListener(v -> onClick.invoke(item));
        // An empty or null buyer name counts as no buyer.
        boolean noBuyer = item.getBuyerName() == null || item.getBuyerName().length() == 0;
        ShortEventEntity event = item.getEvent();
        String eventName = event != null && event.getName() != null ? event.getName() : "";
        // Without a buyer only the event name is shown; otherwise the buyer name, a newline and
        // the event name are passed to ErrorThrower.concat. A missing event or event name becomes
        // an empty string.
        String line = noBuyer ? eventName : ErrorThrower.concat(item.getBuyerName(), "\n", eventName);
        ((TextView) binding.secondView).setText(line);
        ((TextView) binding.thirdView).setText(item.getBuyerEmail());
        ((TextView) binding.placeholderView).setText(ViewHolderFactory.formatPriceWhole(item.getAmount()));
    }
}
