/*
 * Lays out contacts in up to two blocks: those that have a user, sorted, one row each, and those
 * without one, grouped by first letter with one row per letter. The constructor builds both
 * collections once; getItemCount, getItemViewType and onBindViewHolder each derive the same layout
 * of header, user rows, header, letter rows from their sizes. The first header is at position 0
 * whenever any row exists, and the second appears only when both blocks are non-empty, so these
 * three methods must change together.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.data.entities.Contact;

import analytics.events.ModuleKey;
import app.nornevio.callbacks.MultiActionCallback;
import kotlin.jvm.internal.Intrinsics;
import app.repository.ArtistNameComparator;
import kotlin.jvm.functions.Function1;
import invite.UserClickHandler;
import app.news.ContactViewHolder;
import app.news.ViewHolderFactory;
import viewbinding.ArtistsHeaderBinding;
import viewbinding.ItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class ContactListAdapter extends RecyclerView.Adapter {
    public final Function1 onClickUser;

    public final Function1 actionCallback;

    /**
     * Header rows use view type 0 as a literal in getItemViewType and onCreateViewHolder.
     */
    public final int userViewType = 1;
    public final int sectionViewType = 2;

    public final LinkedHashSet selectedItems = new LinkedHashSet();

    /**
     * Held as given; the constructor filters new lists built from it, so later changes to it do
     * not reach the two collections below.
     */
    public List contacts;

    public List contactsWithUser;

    /**
     * Letter keys keep the order they first occur in contacts, not alphabetical, and
     * onBindViewHolder indexes rows by that order.
     */
    public LinkedHashMap contactsByLetter;

    public ContactListAdapter(List list, UserClickHandler userClickHandler, MultiActionCallback multiActionCallback) {
        this.onClickUser = userClickHandler;
        this.actionCallback = multiActionCallback;
        this.contacts = list;
        List withUserSource = kotlin.collections.CollectionsKt.toMutableList((Collection) list);
        ArrayList arrayList = new ArrayList();
        for (Object next : withUserSource) {
            if (((Contact) next).getUser() != null) {
                arrayList.add(next);
            }
        }
        this.contactsWithUser = kotlin.collections.CollectionsKt.sortedWith(arrayList, new ArtistNameComparator(5));
        List withoutUserSource = kotlin.collections.CollectionsKt.toMutableList((Collection) this.contacts);
        ArrayList arrayList2 = new ArrayList();
        for (Object next2 : withoutUserSource) {
            if (((Contact) next2).getUser() == null) {
                arrayList2.add(next2);
            }
        }
        // Contacts without a user are grouped by the upper-case first letter of their name, '-' when there is none
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next3 : arrayList2) {
            String name = ((Contact) next3).getName();
            char letter = name != null && name.length() != 0 ? Character.toUpperCase(name.charAt(0)) : '-';
            Character key = Character.valueOf(letter);
            Object obj = linkedHashMap.get(key);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(key, obj);
            }
            ((List) obj).add(next3);
        }
        this.contactsByLetter = linkedHashMap;
    }

    @Override
    public final int getItemCount() {
        // For example, 3 users and letters A and B give 2 + 3, plus one header per non-empty
        // block, for 7 rows.
        int size = this.contactsByLetter.size() + this.contactsWithUser.size();
        boolean hasSections = false;
        if (!this.contactsWithUser.isEmpty()) {
            size++;
        }
        if (!this.contactsByLetter.isEmpty()) {
            hasSections = true;
        }
        return hasSections ? size + 1 : size;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is a header row: one above the users, one above the letter sections
        if (position == 0 && (!this.contactsWithUser.isEmpty() || !this.contactsByLetter.isEmpty())) {
            return 0;
        }
        // With no users this range is empty, so every row after 0 falls through to a section.
        if (position > 0 && position <= this.contactsWithUser.size()) {
            return this.userViewType;
        }
        // With 3 users the second header is position 4.
        if (position == this.contactsWithUser.size() + 1 && !this.contactsWithUser.isEmpty()) {
            return 0;
        }
        return this.sectionViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // User rows sit one below the first header, so position 1 shows contactsWithUser[0].
        if (viewHolder instanceof ContactViewHolder) {
            ((ContactViewHolder) viewHolder).bindContact((Contact) this.contactsWithUser.get(position - 1));
        } else if (viewHolder instanceof TextViewHolder) {
            // With no users the one header heads the letter sections, so it gets the invite title,
            // as the second header always does.
            int title = position == 0 && (this.contactsWithUser.isEmpty() ^ true) ? R.string.friends_with_nornevio : R.string.invite_your_friends;
            String text = viewHolder.itemView.getContext().getString(title);
            ((TextViewHolder) viewHolder).binding.label.setText(text);
        } else if (viewHolder instanceof LetterSectionViewHolder) {
            // The letter index skips the users and both headers, so position 5 with 3 users gives
            // 5 - 3 - 2 = 0. With no users it skips only the first header, so position 1 gives 0.
            List keys = kotlin.collections.CollectionsKt.toList(this.contactsByLetter.keySet());
            ((LetterSectionViewHolder) viewHolder).showLetter(((Character) keys.get(this.contactsWithUser.isEmpty() ^ true ? (position - this.contactsWithUser.size()) - 2 : position - 1)).charValue(), (List) this.contactsByLetter.get(keys.get(this.contactsWithUser.isEmpty() ^ true ? (position - this.contactsWithUser.size()) - 2 : position - 1)));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 0) {
            int holderType = TextViewHolder.VIEW_TYPE;
            return new TextViewHolder(ArtistsHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
        if (viewType == this.userViewType) {
            int holderType = ContactViewHolder.VIEW_TYPE;
            return ViewHolderFactory.createContactViewHolder(viewGroup, this.onClickUser, ModuleKey.CONTACTS);
        }
        int holderType = LetterSectionViewHolder.VIEW_TYPE;
        // Any type other than 0 and userViewType builds a letter section, given the user click
        // callback and a CallbackDispatcher bound to this adapter.
        return new LetterSectionViewHolder(ItemBinding.inflateSectionArtist(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.onClickUser, new CallbackDispatcher(this, 0));
    }
}
