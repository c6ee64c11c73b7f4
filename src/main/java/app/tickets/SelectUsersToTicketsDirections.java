/*
 * Navigation action from user selection to ticket selection that carries how many users were
 * chosen. The number goes into the arguments Bundle under the key usersQuantity. Equality, hashing
 * and the text form all depend only on that number.
 */
package app.tickets;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalvinor.nornevio.R;

public final class SelectUsersToTicketsDirections implements NavDirections {
    public final int usersQuantity;

    public SelectUsersToTicketsDirections(int usersQuantity) {
        this.usersQuantity = usersQuantity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectUsersToTicketsDirections)) return false;
        return usersQuantity == ((SelectUsersToTicketsDirections) other).usersQuantity;
    }

    @Override
    public final int getActionId() {
        // This must name an action reachable from the current destination in the navigation graph,
        // or navigate throws.
        return R.id.action_selectUsersFragment_to_selectTicketsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("usersQuantity", usersQuantity);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(usersQuantity);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionSelectUsersFragmentToSelectTicketsFragment(usersQuantity=").append(usersQuantity).append(")").toString();
    }
}
