/*
 * Shows a month number as its full Spanish month name, formatted in UTC, in a single TextView;
 * bind passes the integer item straight to setMonth.
 */
package app.ui.adapters;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.belnonia.holders.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.LazyKt;

public final class MonthViewHolder extends BaseViewHolder<Integer> {
    public final TextView label;
    public final SimpleDateFormat format;

    public MonthViewHolder(TextView label) {
        super(label);
        this.label = label;
        format = new SimpleDateFormat("MMMM", new Locale("ES"));
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Month 0 is out of range, so a fresh holder shows empty text until it is bound.
        setMonth(0);
    }

    @Override
    public final void bind(Integer item) {
        setMonth(item);
    }

    public final void setMonth(int month) {
        String m = "";
        // Values outside 1..12 leave m empty; for 3, MONTH is set to 2 and the output is the name
        // of March.
        if (month >= 1 && month <= 12) {
            Calendar c = Calendar.getInstance();
            // mid-month keeps the chosen month for short months and across the UTC shift
            c.set(Calendar.DAY_OF_MONTH, 15);
            c.set(Calendar.MONTH, month - 1);
            m = format.format(c.getTime());
        }
        Spanned month2 = HtmlCompat.fromHtml(m, HtmlCompat.FROM_HTML_MODE_COMPACT);
        label.setText(month2);
    }
}
