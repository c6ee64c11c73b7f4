/*
 * Shows one letter of a contact list: the letter as the header, then a nested vertical list of the
 * contacts under that letter. showLetter fills both parts. The inner adapter builds each row
 * through ViewHolderFactory with this holder's onClickUser and onSelect, so a row's clicks and
 * invite toggles reach the callbacks this holder was given.
 */
package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.ContactViewHolder
import app.news.ViewHolderFactory
import com.dalvinor.nornevio.data.entities.Contact
import viewbinding.ArtistsHeaderBinding
import viewbinding.ItemBinding

/**
 * One letter of the contacts without an account: the letter as header, then those contacts, each
 * with its invite box ([onSelect] is told the toggles).
 */
class LetterSectionViewHolder(
    @JvmField val binding: ItemBinding,
    @JvmField val onClickUser: (Any?) -> Any?,
    @JvmField val onSelect: (Any?, Any?) -> Any?,
) : RecyclerView.ViewHolder(binding.getRoot()) {

    companion object {
        const val VIEW_TYPE = 2
    }

    fun showLetter(letter: Char, contacts: List<Contact>) {
        (binding.value as ArtistsHeaderBinding).label.text = letter.toString()
        val list = binding.view as RecyclerView
        // A reused holder keeps its layout manager and only gets a new adapter holding this
        // letter's contacts.
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = ContactsAdapter(contacts)
    }

    private inner class ContactsAdapter(val contacts: List<Contact>) : RecyclerView.Adapter<ContactViewHolder>() {
        override fun getItemCount(): Int = contacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
            ViewHolderFactory.createContactViewHolder(parent, onClickUser, onSelect)

        override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
            holder.bindContact(contacts[position])
        }
    }
}
