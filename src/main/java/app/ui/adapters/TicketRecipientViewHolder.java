/*
 * Shows a fixed heading and a bold line with how many recipients a list holds; only the list's
 * size is read, never its elements.
 */
package app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.dalvinor.nornevio.R;

import java.util.List;

import app.util.ErrorThrower;
import app.belnonia.holders.BaseViewHolder;
import app.ui.widgets.TicketRecipient;
import viewbinding.TextPairBinding;

public final class TicketRecipientViewHolder extends BaseViewHolder<List> {
    public final TextPairBinding binding;
    public final TicketRecipient role;

    public TicketRecipientViewHolder(@NonNull TextPairBinding binding) {
        super(binding.root);
        this.binding = binding;
        // With role null, bindRecipients always picks the number_of_bombers string.
        role = null;
    }

    @Override
    public final void bind(List item) {
        bindRecipients(item);
    }

    public final void bindRecipients(@Nullable List item) {
        binding.first.setText(R.string.you_send_tickets_to);
        String info = binding.getLayout().getContext().getString(
                role == TicketRecipient.SELLER ? R.string.number_of_sellers : R.string.number_of_bombers
                        , item != null ? item.size() : 0);
        // The text is wrapped in bold tags and parsed as HTML so the count line renders bold.
        info = ErrorThrower.concat("<b>", info, "</b>");
        binding.second.setText(HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}
