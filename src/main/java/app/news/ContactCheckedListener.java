/*
 * Reacts to the invite checkbox on a contact row. It stores the new state on the contact and
 * updates the holder's invite text. It then shows or clears the check icon on the checkbox and
 * reports the contact's number and the new state to the holder's onSelect callback.
 */
package app.news;

import kotlin.Lazy;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dalvinor.nornevio.data.entities.Contact;


import viewbinding.SocialLinksBinding;

public final class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SocialLinksBinding binding;
    public final ContactViewHolder holder;
    public final Contact contact;

    public ContactCheckedListener(Contact contact, ContactViewHolder contactViewHolder, SocialLinksBinding socialLinksBinding) {
        this.contact = contact;
        this.holder = contactViewHolder;
        this.binding = socialLinksBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Contact contact = this.contact;
        ContactViewHolder contactViewHolder = this.holder;
        SocialLinksBinding socialLinksBinding = this.binding;
        contact.setInviting(z);
        contactViewHolder.setInviteText(z);
        Lazy lazyValue = contactViewHolder.checkIcon;
        // The icon comes from a Kotlin Lazy, so it is created on first access and then reused. If
        // it resolves to null, the checkbox drawables are left as they are. Otherwise a checked
        // box shows the icon at its start and an unchecked box shows none.
        if (((Drawable) lazyValue.getValue()) != null) {
            ((CheckBox) socialLinksBinding.cardView).setCompoundDrawablesWithIntrinsicBounds(z ? (Drawable) lazyValue.getValue() : null, null, null, null);
        }
        contactViewHolder.onSelect.invoke(contact.getNumber(), Boolean.valueOf(z));
    }
}
