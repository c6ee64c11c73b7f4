/*
 * Shows an ISO-style timestamp string in a TextView as an underlined long date made of the
 * weekday, day and month.
 */
package app.ui.adapters;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.Locale;

import app.belnonia.holders.BaseViewHolder;
import app.ui.userdetail.DateFormatter;
import app.ui.widgets.SpanishLocale;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlTextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public HtmlTextViewHolder(TextView textView2) {
        super(textView2);
        this.textView = textView2;
    }

    @Override
    public final void bind(Object obj) {
        bindHtmlDate((String) obj);
    }

    public final void bindHtmlDate(String str) {
        Spanned spanned;
        Intrinsics.checkNotNullParameter(str, "item");
        TextView textView2 = this.textView;
        Locale locale = SpanishLocale.spanishLocale;
        // Parses the input with a millisecond and zone-offset pattern and reformats it as weekday,
        // day and month. When the formatter returns null, the view's text is set to null.
        String q = DateFormatter.format(str, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "EEEE, dd 'de' MMMM");
        if (q == null) {
            spanned = null;
        } else {
            // The u tags become an underline span. 63 is HtmlCompat.FROM_HTML_MODE_COMPACT.
            spanned = HtmlCompat.fromHtml("<u>" + q + "</u>", 63);
        }
        textView2.setText(spanned);
    }
}
