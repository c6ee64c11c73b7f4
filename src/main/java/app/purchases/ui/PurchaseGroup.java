/*
 * Holds a titled list of purchase items, keeping the given list reference.
 */
package app.purchases.ui;

import java.util.List;

public final class PurchaseGroup {

    public final String title;
    public final List items;

    public PurchaseGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }

}
