/*
 * Holds one shared Locale for the language code ES, created when the class first loads.
 */
package app.ui.widgets;

import app.ui.userdetail.DateFormatter;

import java.util.Locale;

public abstract class SpanishLocale {

    public static final Locale spanishLocale;

    static {
        new DateFormatter(8, 0);
        spanishLocale = new Locale("ES");
    }
}
