/*
 * Click listener that opens a chat screen for one event: it keeps the event and an action code
 * given at construction and, on click, builds an intent from the event's id and starts it from the
 * clicked view's context.
 */
package app.ui.adapters;

import android.view.View;

import com.dalvinor.nornevio.data.entities.EventEntity;

import app.chat.ChatIntentFactory;

/**
 * Clase para establecer el listener de click en cada item
 */
public final class EventClickListener implements View.OnClickListener {

    public final int action;
    public final EventEntity event;

    public EventClickListener(EventEntity event, int action) {

        this.action = action;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The clicked view's context is used so the activity starts from whichever screen
                // hosts the item; the three trailing arguments are passed as null.
                view.getContext().startActivity(
                                ChatIntentFactory.createFriendsIntent(view.getContext(),
                                        event.getId(),
                                        null, null, null
                                )
                );
                return;
            default:
                view.getContext().startActivity(
                        ChatIntentFactory.createFriendsIntent(view.getContext(),
                                event.getId(),
                                null, null, null
                        )
                );
                return;
        }
    }
}
