/*
 * Tells a grid how many columns each item takes: an item of the chosen header type gets 3 spans
 * and anything else gets 1.
 */
package app.nornevio.main;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // Selects which item type spans the full row.
    public final int kind;
    public final ArrayList items;

    public ItemSpanSizeLookup(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        // Kind 0 widens Character items and any other kind widens String items; for example, with
        // kind 1 a String at position 4 returns 3 and an Integer returns 1.
        switch (this.kind) {
            case 0:
                Object obj = this.items.get(position);
                return !(obj instanceof Character) ? 1 : 3;
            default:
                Object objA = this.items.get(position);
                return !(objA instanceof String) ? 1 : 3;
        }
    }
}
