/*
 * Builds one shared DecimalFormatSymbols for the language code ES when the class loads, with comma
 * decimals and period grouping, so 1234.5 formats as 1.234,5.
 */
package app.ui.widgets;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class SpanishFormatSymbols {

    public static final DecimalFormatSymbols spanishSymbols;

    static {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(new Locale("ES"));
        decimalFormatSymbols.setDecimalSeparator(',');
        decimalFormatSymbols.setGroupingSeparator('.');
        spanishSymbols = decimalFormatSymbols;
    }
}
