/*
 * Reacts to a tap on an event row's attendance animation. The flipped flag goes first to the
 * holder's onClickAssist callback together with the event. It then selects whether c_2.W or c_2.Z
 * receives the checkbox view, and finally it is stored on the entity and in this listener.
 */
package app.news;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvinor.nornevio.data.entities.EventEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles attendance for an event. attend is the state captured when the row was bound and
 * updated on each click, and a click requests the opposite.
 */
public final class AttendToggleListener implements View.OnClickListener {
    public boolean attend;
    public final EventViewHolder holder;
    public final EventEntity item;

    public AttendToggleListener(boolean attend, EventViewHolder holder, EventEntity item) {
        this.attend = attend;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        EventViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        EventEntity item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        boolean newValue = !this.attend;
        holder.onClickAssist.invoke(item, newValue);
        LottieAnimationView checkBoxAttend = holder.attendCheckBox;
        if (newValue) {
            Intrinsics.checkNotNullExpressionValue(checkBoxAttend, "checkBoxAttend");
            com.bumptech.glide.c_2.W(checkBoxAttend);
        } else {
            Intrinsics.checkNotNullExpressionValue(checkBoxAttend, "checkBoxAttend");
            com.bumptech.glide.c_2.Z(checkBoxAttend);
        }

        // Writing the new value back to both the entity and the field makes the next tap on the
        // same bound row send the opposite again, so taps alternate true and false instead of
        // repeating one value.
        item.setAttend(newValue);
        this.attend = newValue;
    }
}
