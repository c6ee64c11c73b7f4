/*
 * Dispatches a click on an event row to one of two handlers in ClickHandlers, chosen by the action
 * code fixed at construction.
 */
package app.ui.adapters;

import android.view.View;

import com.dalvinor.nornevio.data.entities.EventEntity;

/**
 * Clase para establecer el listener de click en cada item
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final int action;
    public final ClickHandlers handlers;
    public final EventEntity event;

    public ItemClickListener2(ClickHandlers handlers, EventEntity event, int action) {
        this.action = action;
        this.handlers = handlers;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 shows the card for the event; every other value, negative ones included,
            // shows the dialog.
            case 0:
                handlers.makeCardVisible.invoke(event);
                return;
            default:
                handlers.makeDialogVisible.invoke(event);
                return;
        }
    }
}
