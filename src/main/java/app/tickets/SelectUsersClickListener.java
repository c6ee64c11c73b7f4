/*
 * Click handler for the screen where the user picks who receives tickets, with mode 0 for next and
 * any other value for back. Next turns each user selected in the adapter into one payload and
 * hands the list to the tickets view model. It then compares the number of selected users with the
 * largest count among the available ticket types. If they fit, it navigates to ticket selection
 * with that number; otherwise it shows the fragment's actions and a short warning snackbar. Back
 * pops the navigation stack.
 */
package app.tickets;


import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets;
import com.dalvinor.nornevio.data.entities.purchases.SendMultipleTicketsPayload;
import com.dalvinor.nornevio.ui.purchases.searchUsers.SelectUsersFragment;

import content.TicketsViewModel;

import com.google.android.material.snackbar.Snackbar;

import events.SetTicketListRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import app.ui.adapters.SelectUserAdapter;

import viewbinding.SelectUserBinding;

public final class SelectUsersClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectUsersFragment fragment;

    public SelectUsersClickListener(SelectUsersFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                onNextClick(this.fragment, view);
                return;
            default:
                onBackClick(this.fragment, view);
        }
    }

    public static final void onNextClick(SelectUsersFragment this$0, View view) {
        int i = SelectUsersFragment.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SelectUserAdapter selectUserAdapter = this$0.userAdapter;
        HashSet selectedSet = selectUserAdapter == null ? null : selectUserAdapter.getSelected();
        // A missing adapter counts as no selection. The list follows the HashSet's iteration
        // order, not the order in which users were tapped.
        List selectedUsers = selectedSet == null ? CollectionsKt.emptyList() : CollectionsKt.toList(selectedSet);
        Iterable<ShortUserEntity> iterable = (Iterable<ShortUserEntity>) selectedUsers;
        // collectionSizeOrDefault uses the list's size as the capacity, falling back to 10 only
        // for iterables of unknown size.
        ArrayList payloads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ShortUserEntity shortUserEntity : iterable) {
            // Each payload starts with an empty ticket list and a display name made of the first
            // and last name joined by one space.
            payloads.add(new SendMultipleTicketsPayload(shortUserEntity.getId(), new ArrayList<String>(), null,
                    shortUserEntity.getFirstName() + " " + shortUserEntity.getLastName(), shortUserEntity.getProfilePicture()));
        }
        ((TicketsViewModel) this$0.getViewModel())
                .handleAction(new SetTicketListRequest(payloads));
        List<AvailableTickets> users = this$0.availableTickets;
        // When availableTickets is null, the request has been sent but nothing else happens: no
        // navigation and no warning.
        if (users != null) {
            SelectUserAdapter adapter = this$0.userAdapter;
            HashSet currentSelection = adapter == null ? null : adapter.getSelected();
            List selected = currentSelection == null ? CollectionsKt.emptyList() : CollectionsKt.toList(currentSelection);
            // Enough tickets only if some ticket type covers every selected user
            boolean enough = false;
            // An empty ticket list leaves enough false, so the warning is shown.
            if (!users.isEmpty()) {
                int size = selected.size();
                Iterator<AvailableTickets> iterator = users.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                Integer firstCount = iterator.next().getCount();
                // A null count is treated as 0. For counts 2, null and 5, the maximum is 5, so
                // four selected users navigate while six show the warning.
                int maxCount = firstCount != null ? firstCount : 0;
                while (iterator.hasNext()) {
                    Integer nextCount = iterator.next().getCount();
                    int count = nextCount != null ? nextCount : 0;
                    if (maxCount < count) {
                        maxCount = count;
                    }
                }
                // With no users selected, size is 0, so any list whose top count is 0 or more
                // passes and navigates with usersQuantity 0.
                if (maxCount >= size) {
                    enough = true;
                }
            }
            if (enough) {
                int usersQuantity = selected.size();
                SelectUsersToTicketsDirections directions = new SelectUsersToTicketsDirections(usersQuantity);
                NavHostFragment.findNavController(this$0).navigate(directions);
            } else {
                SelectUsersFragment selectUsersFragment = this$0;
                selectUsersFragment.setActionsVisible(true);
                SelectUserBinding binding = selectUsersFragment.binding;
                if (binding == null) {
                    // A binding not yet set throws UninitializedPropertyAccessException instead of
                    // showing the snackbar.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = this$0.getResources().getString(R.string.tickets_users_selected_warning);
                Snackbar snackbar = Snackbar.make(binding.getRoot(), string, Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        }
    }

    public static final void onBackClick(SelectUsersFragment this$0, View view) {
        int i = SelectUsersFragment.defaultValue;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavHostFragment.findNavController(this$0).popBackStack();
    }
}
