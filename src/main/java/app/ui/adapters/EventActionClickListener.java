/*
 * Picks one of three behaviours on an EventDetailAdapter from the integer fixed at construction.
 * Action 0 logs a share-tap analytics event and launches a user-selection screen through the
 * adapter's launcher. Action 1 runs the adapter's ticket callback, and every other value runs its
 * friend callback, so one class can serve several buttons.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvinor.nornevio.data.entities.EventEntity;
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity;

import analytics.AnalyticsHolder;
import app.tickets.NavigationHelper;
import app.ui.widgets.SendType;
import app.ui.widgets.SelectionType;

public final class EventActionClickListener implements View.OnClickListener {
    public final int action;
    public final EventDetailAdapter owner;

    public EventActionClickListener(EventDetailAdapter owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EventDetailAdapter owner = this.owner;
        switch (action) {
            case 0:
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Bundle bundle = new Bundle();
                // The event can be null. The analytics bundle is then logged without the event id
                // key instead of failing.
                EventEntity event = owner.event;
                if (event != null) {
                    String value = event.getId();
                    bundle.putString("app_event_id", value);
                }
                analytics.logEvent("app_tapped_button_compartir", bundle);

                int defaultValue = SelectUserActivity.defaultValue;
                Context context = view.getContext();
                SelectionType selectionType = SelectionType.MULTIPLE_WITHOUT_ALL;
                // Asks for MULTIPLE_WITHOUT_ALL selection and marks what is sent as
                // SendType.EVENT, with null as the last argument.
                Intent intent = NavigationHelper.newIntent(context, selectionType, SendType.EVENT, null);
                ((ActivityResultLauncher) owner.selectUserLauncher).launch(intent);
                return;
            case 1:
                owner.onTicketClick.invoke();
                return;
            // Reached for any action besides 0 and 1, for example 2 or -1.
            default:
                owner.onFriendClick.invoke();
        }
    }
}
