/*
 * Routes SearchView text events to one of ten screens, chosen by the type code given at
 * construction. target is cast to the screen class that code expects, so a mismatched pair throws
 * ClassCastException on the first event. Submitting a query mostly just hides the keyboard. Each
 * text change does one of three things: it filters data already held by a view model or LiveData,
 * forwards the query to a view model search, or resets the screen when the query is empty. Both
 * callbacks return true in every branch, so each event counts as handled.
 */
package app.chat;

import android.content.ContentResolver;
import android.os.BaseBundle;
import android.widget.SearchView;

import androidx.fragment.app.FragmentActivity;

import app.follow.FollowViewModel;
import app.follow.SearchAction;
import invite.InviteFriendsViewModel;
import app.search.SearchViewModel;
import app.ui.adapters.SelectUserAdapter;
import com.dalvinor.nornevio.data.ErrorType;
import com.dalvinor.nornevio.data.Resource;
import com.dalvinor.nornevio.data.entities.Contact;
import com.dalvinor.nornevio.data.entities.ConversationEntity;
import com.dalvinor.nornevio.data.entities.ShortUserEntity;
import com.dalvinor.nornevio.ui.chat.ConversationActivity;
import com.dalvinor.nornevio.ui.chat.NewConversationActivity;
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity;
import com.dalvinor.nornevio.ui.main.ArtistsFragment;
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment;
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity;
import com.dalvinor.nornevio.ui.purchases.searchUsers.SelectUsersFragment;
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity;
import com.dalvinor.nornevio.ui.search.SearchActivity;
import com.dalvinor.nornevio.ui.start.SelectCountryActivity;

import content.TicketsViewModel;
import kotlin.text.StringsKt;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Screen codes are 0 conversations, 1 new conversation, 2 invite friends, 3 artists, 4 follow
     * list, 5 top artist picker, 6 user picker fragment, 7 user picker activity and 8 search; any
     * other value means country selection.
     */
    public final int type;
    /**
     * Screen instance that receives the event; its class must match the code in type.
     */
    public final Object target;

    public SearchQueryListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        int type = this.type;
        Object target = this.target;
        // Codes 0, 3 and 5 leave the keyboard open on submit; every other code hides it.
        switch (type) {
            case 0:
                return true;
            case 1:
                ViewUtils.hideKeyboard((NewConversationActivity) target);
                return true;
            case 2:
                ViewUtils.hideKeyboard((InviteFriendsActivity) target);
                return true;
            case 3:
                return true;
            case 4:
                // getActivity returns null for a detached fragment, so the keyboard is hidden only
                // when an activity is present.
                FragmentActivity activity = ((FollowFragment) target).getActivity();
                if (activity != null) {
                    ViewUtils.hideKeyboard(activity);
                }
                return true;
            case 5:
                return true;
            case 6:
                // Unlike case 4, requireActivity throws instead of returning null, so a detached
                // fragment fails here.
                FragmentActivity requireActivity = ((SelectUsersFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewUtils.hideKeyboard(requireActivity);
                return true;
            case 7:
                ViewUtils.hideKeyboard((SelectUserActivity) target);
                return true;
            case 8:
                ViewUtils.hideKeyboard((SearchActivity) target);
                return true;
            default:
                ViewUtils.hideKeyboard((SelectCountryActivity) target);
                return true;
        }
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        int type = this.type;
        Object target = this.target;
        // Shared by cases 2 and 6; it turns true only for a non-null query that is not blank.
        boolean hasQuery = false;
        switch (type) {
            case 0: {
                ConversationActivity conversationActivity = (ConversationActivity) target;
                int defaultValue = ConversationActivity.DEFAULT_VALUE;
                Resource value = (Resource) conversationActivity.getViewModel().messagesData.getValue();
                if (value != null) {
                    // The unfiltered messages resource is first handed to handleConversations, and
                    // the filtered list shown below then replaces that result.
                    ConversationActivity.handleConversations(conversationActivity, value);
                }
                Resource resource = (Resource) conversationActivity.getViewModel().messagesData.getValue();
                if (resource != null) {
                    List data = (List) resource.getData();
                    if (data != null) {
                        Iterable<ConversationEntity> iterable = (Iterable) data;
                        ArrayList<ConversationEntity> arrayList = new ArrayList();
                        for (ConversationEntity conversationEntity : iterable) {
                            ShortUserEntity contact = conversationEntity.getContact();
                            // A conversation with no contact, or a contact with no display name,
                            // never matches.
                            String name = contact != null ? contact.getNameToShow() : null;
                            boolean matches = false;
                            if (name != null) {
                                // A null query becomes empty, and every name contains the empty
                                // string, so clearing the text keeps every conversation that has a
                                // name.
                                if (query == null) {
                                    query = "";
                                }
                                // Case-insensitive substring test: query "an" keeps "Anna" and
                                // "Dan" but not "Bob".
                                if (StringsKt.contains(name, query, true)) {
                                    matches = true;
                                }
                            }
                            if (matches) {
                                arrayList.add(conversationEntity);
                            }
                        }
                        // When nothing matches, the list is emptied.
                        conversationActivity.showConversations(new ArrayList(arrayList));
                    }
                }
                return true;
            }
            case 1: {
                // Searching needs a non-empty argument and a search field holding at least 3
                // characters. For example, "ab" resets the search, while "abc" starts it. The
                // length is read from the view, not from the argument.
                if (!(query == null || query.length() == 0)) {
                    NewConversationActivity newConversationActivity = (NewConversationActivity) target;
                    int defaultValue = NewConversationActivity.DEFAULT_VALUE;
                    if (newConversationActivity.getBinding().searchView.getQuery().length() >= 3) {
                        ((SearchViewModel) newConversationActivity.searchViewModel.getValue()).search(query);
                        return true;
                    }
                }
                ((NewConversationActivity) target).resetSearch();
                return true;
            }
            case 2: {
                // Blank means empty or whitespace only. A query of spaces neither filters nor
                // reloads, because the reload below runs only for a null or empty query.
                if (query != null && !StringsKt.isBlank(query)) {
                    hasQuery = true;
                }
                if (hasQuery) {
                    InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) target;
                    int defaultValue = InviteFriendsActivity.DEFAULT_VALUE;
                    InviteFriendsViewModel viewModel = inviteFriendsActivity.getViewModel();
                    List<Contact> contacts = viewModel.contacts;
                    // If no contacts have been loaded yet, an Error resource with
                    // ErrorType.Unknown is posted instead of a filtered list.
                    if (contacts == null) {
                        viewModel.getContactsLiveData().postValue(new Resource.Error<>(ErrorType.Unknown, null, 2, null));
                    } else {
                        Iterable iterable = contacts;
                        ArrayList filtered = new ArrayList();
                        for (Object item : iterable) {
                            String name = ((Contact) item).getName();
                            // Contacts with no name are dropped. postValue hands the result to
                            // observers on the main thread later, not right away.
                            if (name != null && StringsKt.contains(name, query, true)) {
                                filtered.add(item);
                            }
                        }
                        viewModel.getContactsLiveData().postValue(new Resource.Success<>(filtered));
                    }
                } else {
                    // Clearing the field reloads the whole contact list from the device through
                    // the content resolver.
                    if (query == null || query.length() == 0) {
                        InviteFriendsActivity inviteFriendsActivity = (InviteFriendsActivity) target;
                        int defaultValue = InviteFriendsActivity.DEFAULT_VALUE;
                        InviteFriendsViewModel viewModel = inviteFriendsActivity.getViewModel();
                        ContentResolver contentResolver = inviteFriendsActivity.getContentResolver();
                        Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                        viewModel.loadContacts(contentResolver);
                    }
                }
                return true;
            }
            // Each query, null or empty included, goes straight to the artists view model.
            case 3:
                ((ArtistsFragment) target).getViewModel().search(query);
                return true;
            case 4: {
                // query must be non-null here; checkNotNullParameter throws otherwise.
                Intrinsics.checkNotNullParameter(query, "query");
                // Together the two tests mean at least 2 characters. A single character dispatches
                // nothing, while an empty query dispatches the same SearchAction with "".
                if (query.length() > 0 && query.length() > 1) {
                    FollowFragment followFragment = (FollowFragment) target;
                    int defaultValue = FollowFragment.DEFAULT_VALUE;
                    FollowViewModel viewModel = followFragment.getViewModel();
                    BaseBundle arguments = followFragment.getArguments();
                    // A missing argument bundle or USER_ID entry becomes an empty user id.
                    String userId = arguments != null ? arguments.getString("USER_ID") : null;
                    viewModel.dispatch(new SearchAction(userId == null ? "" : userId, query, true, followFragment.getSearchSource()));
                } else if (query.length() == 0) {
                    FollowFragment followFragment = (FollowFragment) target;
                    int defaultValue = FollowFragment.DEFAULT_VALUE;
                    FollowViewModel viewModel = followFragment.getViewModel();
                    BaseBundle arguments = followFragment.getArguments();
                    String userId = arguments != null ? arguments.getString("USER_ID") : null;
                    viewModel.dispatch(new SearchAction(userId == null ? "" : userId, query, true, followFragment.getSearchSource()));
                }
                return true;
            }
            // Like case 3, the top artist picker gets each query unchanged.
            case 5:
                ((SelectTopArtistActivity) target).getViewModel().search(query);
                return true;
            case 6: {
                SelectUsersFragment selectUsersFragment = (SelectUsersFragment) target;
                int defaultValue = SelectUsersFragment.defaultValue;
                TicketsViewModel ticketsViewModel = selectUsersFragment.getViewModel();
                // Until the LiveData holds a loaded list, typing changes nothing.
                Resource state = (Resource) ticketsViewModel.ticketsLiveData.getValue();
                if (state instanceof Resource.Success) {
                    List list = (List) ((Resource.Success) state).getData();
                    // A Success whose data is null is treated as an empty list.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // A blank query skips filtering, so the adapter gets the full loaded list
                    // back.
                    if (query != null && !StringsKt.isBlank(query)) {
                        hasQuery = true;
                    }
                    if (hasQuery) {
                        Iterable iterable = list;
                        ArrayList filtered = new ArrayList();
                        for (Object item : iterable) {
                            if (StringsKt.contains(((ShortUserEntity) item).getNameToShow(), query, true)) {
                                filtered.add(item);
                            }
                        }
                        list = filtered;
                    }
                    // If the adapter does not exist yet, the result is dropped. Otherwise its
                    // visible list is replaced and the whole list is redrawn.
                    SelectUserAdapter selectUserAdapter = selectUsersFragment.userAdapter;
                    if (selectUserAdapter != null) {
                        selectUserAdapter.visibleUsers = list;
                        selectUserAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
            case 7: {
                SelectUserActivity selectUserActivity = (SelectUserActivity) target;
                int defaultValue = SelectUserActivity.defaultValue;
                // The query argument is not read here; the current users resource, when present,
                // is handed again to handleUsersResource.
                Resource value = (Resource) selectUserActivity.getViewModel().users.getValue();
                if (value != null) {
                    SelectUserActivity.handleUsersResource(selectUserActivity, value);
                }
                return true;
            }
            case 8: {
                // A non-empty query starts a search. A null or empty one clears currentQuery and
                // the results of the tab now shown.
                if (!(query == null || query.length() == 0)) {
                    SearchActivity searchActivity = (SearchActivity) target;
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    ((SearchViewModel) searchActivity.searchViewModel.getValue()).search(query);
                } else {
                    SearchActivity searchActivity = (SearchActivity) target;
                    searchActivity.currentQuery = null;
                    // Pager pages 0, 1 and 2 map to firstTab, secondTab and thirdTab; any other
                    // page clears nothing.
                    int currentItem = searchActivity.getBinding().viewPager.getCurrentItem();
                    if (currentItem == 0) {
                        searchActivity.firstTab.clearResults();
                    } else if (currentItem != 1) {
                        if (currentItem == 2) {
                            searchActivity.thirdTab.clearResults();
                        }
                    } else {
                        searchActivity.secondTab.clearResults();
                    }
                }
                return true;
            }
            default: {
                SelectCountryActivity selectCountryActivity = (SelectCountryActivity) target;
                int defaultValue = SelectCountryActivity.DEFAULT_VALUE;
                // Works like case 7: the query is not read, and the countries resource, when
                // present, goes to handleCountries.
                Resource value = (Resource) selectCountryActivity.getViewModel().countries.getValue();
                if (value != null) {
                    SelectCountryActivity.handleCountries(selectCountryActivity, value);
                }
                return true;
            }
        }
    }
}
