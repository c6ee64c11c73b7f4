package app.ui.adapters

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.follow.SetFollowAction
import app.news.UserFollowViewHolder
import app.search.SearchViewModel
import app.tabs.TabPageFactory
import app.util.ViewUtils
import app.viewmodel.UserViewModel
import velviDor.VelviDorObserver
import velviDor.SendTicketsCoroutine
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.ConversationEntity
import com.dalvinor.nornevio.data.entities.CountryEntity
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.entities.MessageEntity
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.SentTicket
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.chat.ChatActivity
import com.dalvinor.nornevio.ui.chat.ConversationActivity
import com.dalvinor.nornevio.ui.dialogs.MintSheetDialog
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.SendTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.eventDetail.AllSellersActivity
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment
import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment
import com.dalvinor.nornevio.ui.search.SearchFragment
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import viewbinding.EventBodyBinding
import viewbinding.ItemViewBinding
import viewbinding.MultiItemBinding
import viewbinding.ScreenBinding
import viewbinding.TextInputFormBinding

/**
 * Click listener shared by many screens: [action] picks the behaviour and the
 * three arguments carry the values that behaviour works on.
 */
class ActionClickListener(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val action: Int) : View.OnClickListener {
    /**
     * Each branch casts the three arguments to the types its action number expects, so a listener
     * built with a mismatched action and argument set throws ClassCastException on the first click
     * rather than at construction.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val adapter = firstArg as ArtistViewHolder2
                val item = secondArg as ArtistEntity
                val binding = thirdArg as MultiItemBinding
                // The toggle happens only when the item is already selected or adapter.onClick()
                // returns true. An unselected item whose onClick() returns false is left
                // unchanged, so deselecting is always allowed but selecting is gated.
                if (adapter.isSelected(item) || adapter.onClick()) {
                    // The indicator is shown from the state read again after onSelect, so it
                    // matches whatever selection the adapter now reports.
                    adapter.onSelect(item, !adapter.isSelected(item))
                    (binding.firstView as View).isVisible = adapter.isSelected(item)
                }
            }

            1 -> {
                val binding = firstArg as EventBodyBinding
                val adapter = secondArg as EventDetailAdapter
                val item = thirdArg as EventDetailEntity

                // The cart list lives in the nested recycler. If that recycler's adapter is not a
                // TicketCartAdapter, the safe cast gives null and the click does nothing.
                val adapter_ = binding.recycler.adapter as? TicketCartAdapter
                adapter_?.let {

                    // Only lines with a positive quantity are passed on. Every item id must have
                    // an entry in quantities or the !! throws. For example, quantities {a=2, b=0}
                    // keeps only a.
                    val list_ = it.items.filter { _it -> it.quantities[_it.id]!! > 0 }
                    adapter.clickListener(item, list_, it.quantities)
                }
            }

            2 -> {
                val adapter = firstArg as MultiTypeListAdapter
                val item = secondArg as ShortUserEntity
                val binding = thirdArg as NewConversationViewHolder
                // The callback runs before the swipe menu is closed, so the row is collapsed back
                // after handing the user on.
                adapter.callback(item)
                (binding.binding.swipeLayout as SwipeMenuLayout).quickClose()
            }

            3 -> {
                val adapter = firstArg as MultiTypeListAdapter
                val item = secondArg as NotificationEntity
                val binding = thirdArg as NotificationViewHolder
                // The callback gets the item before isRead is set, so it still sees the
                // notification as unread. Only afterwards are the unread dot hidden and the flag
                // set locally.
                adapter.callback(item)
                ViewUtils.hide(binding.binding.unreadView)
                item.isRead = true
            }

            4 -> {
                val binding = firstArg as CountryViewHolder
                val adapter = secondArg as CountrySelectAdapter
                val item = thirdArg as CountryEntity
                // Single-choice country picker: the checkbox is flipped first, and its new state
                // decides whether the item is added to or removed from the selection set.
                binding.binding.checkBox.run {
                    isChecked = !isChecked
                    (adapter.selection as HashSet<Any?>).run {
                        if (isChecked) {
                            // The set is cleared on every add, so it holds at most one country.
                            // The old one is read first so its row can be redrawn unchecked at its
                            // index in the displayed list.
                            val prevItem = firstOrNull()
                            clear()
                            prevItem?.let { adapter.notifyItemChanged((adapter.displayed as List<*>).indexOf(it)) }
                            add(item)
                        } else {
                            remove(item)
                        }
                        (adapter.source as () -> Unit)()
                    }
                }
            }

            5 -> {
                val binding = firstArg as LabelViewHolder
                val adapter = secondArg as MultiViewAdapter2
                val item = thirdArg as LabelEntity
                // The state is read from the adapter's set before the listener runs. An item
                // already in the set hides the button and is reported with false, and an absent
                // one shows it and is reported with true.
                val isChecked = (adapter.callback as Set<LabelEntity>).contains(item)
                (binding.binding.btn as View).visibility = if (isChecked) View.GONE else View.VISIBLE
                binding.labelClickListener(item, !isChecked)
            }

            6 -> {
                val adapter = firstArg as SelectUserAdapter
                val binding = secondArg as BindingViewHolder2
                val list = thirdArg as List<ShortUserEntity>

                // Select-all toggle. When turned on, every user in the passed list is added. When
                // turned off, the whole selection is cleared, including users picked one by one,
                // and the full list is redrawn.
                adapter.allSelected = !adapter.allSelected
                binding.binding.checkBox.isChecked = adapter.allSelected
                if (adapter.allSelected) adapter.selected.addAll(list)
                else adapter.selected.clear()
                adapter.onSelectionChange(null)
                adapter.notifyDataSetChanged()
            }

            7 -> {
                val adapter = firstArg as SentTicketAdapter
                val item = secondArg as SentTicket
                val binding = thirdArg as MultiViewHolder
                // Expanded state is kept per sentId. A missing entry counts as false, so the first
                // tap expands and the next collapses.
                adapter.selectedStates[item.sentId] = !(adapter.selectedStates[item.sentId] as Boolean? ?: false)
                binding.updateTicketsVisibility(item)
            }

            8 -> {
                val link = firstArg as String?
                val _fixed = secondArg as Ref.ObjectRef<*>
                val sheet = thirdArg as View
                // The URL opened is the holder's current element, read at click time. The link
                // argument is only logged. The holder's element must be a String or the cast
                // throws.
                Log.i("setupLaunchlaunchWebsiteIntentSocialLink", "link=$link | fixed=${_fixed.element}")
                sheet.context?.let { ViewUtils.openUrl(it, _fixed.element as String) }
            }
            9 -> {
                val deleteWindow = firstArg as PopupWindow
                val activity = secondArg as ChatActivity
                val item = thirdArg as MessageEntity
                // The popup is dismissed before deleting. The message is then removed from the
                // remote node, the view model list and the chat adapter, in that order, and the
                // message id must be non-null.
                deleteWindow.dismiss()
                activity.run {
                    viewModel.run {
                        node.deleteMessages(listOf(item.id!!), TabPageFactory.searchState)
                        removeMessage(item)
                    }
                    binding.messagesRv.run {
                        (adapter as ChatAdapter).removeMessage(item)
                    }
                }
            }
            10 -> {
                val activity = firstArg as ConversationActivity
                val adapter = secondArg as ConversationAdapter
                val item =  thirdArg as ConversationEntity
                activity.run {
                    bottomSheet?.dismiss()
                    // The row is removed from the adapter only if it is still present, so a
                    // repeated click does not shift other rows.
                    val index = adapter.conversations.indexOf(item)
                    if (index > -1) {
                        adapter.conversations.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }

                    viewModel.run {
                        // The remote delete and the removal from the cached conversation list both
                        // need typingState to hold a value, used as the user id. Without it the
                        // row still disappears from the screen.
                        typingState.value?.let { uid ->
                            node.deleteConversation(uid, item.id!!, TabPageFactory.filterState)
                            (messagesData.value as Resource<MutableList<ConversationEntity>>?)?.run {
                                data?.remove(item)
                            }
                        }
                    }
                }
            }
            11 -> {
                val binding = firstArg as ScreenBinding
                val dialog = secondArg as MintSheetDialog
                val item =  thirdArg as OrderTicketEntity
                val etCardNumber = binding.secondView as TextInputLayout
                // The old error is cleared but the number is not validated here. Even an empty
                // trimmed string is passed to the callback, after the IME done action has been
                // sent to the field.
                etCardNumber.error = null
                val cardNumber = etCardNumber.editText!!.text.trim().toString()


                etCardNumber.editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
                dialog.callback?.onTicketAction(item, cardNumber)
            }
            12 -> {
                val binding = firstArg as TextInputFormBinding
                val dialog = secondArg as SendOneTicketBottomSheetDialog
                val item =  thirdArg as OrderTicketEntity
                dialog.run {
                    // A chosen recipient wins over the email field. The field is validated only
                    // when no user is selected.
                    if (this.selectedUser != null) {
                        viewModel.submit(item, userId = this.selectedUser!!.id)
                    } else {
                        val inputL = binding.inputLayout
                        val email = inputL.editText!!.text.trim().toString()

                        inputL.run {
                            // The trimmed text is checked for emptiness first, then for format, so
                            // "  " shows the empty-field error rather than the invalid one.
                            // Submission happens only when no error was set.
                            error = when {
                                email.isEmpty() -> getString(R.string.error_empty_field)
                                !ViewUtils.isValidEmail(email) -> getString(R.string.error_invalid_email)
                                else -> null
                            }
                            if (error == null) {
                                viewModel.submit(item, email = email)
                            }
                        }
                    }
                }
            }
            13 -> {
                val binding = firstArg as ItemViewBinding
                val dialog = secondArg as SendTicketBottomSheetDialog
                val callback = thirdArg as SentTicketsAdapter2

                val adapter_ = (binding.containerView as RecyclerView).adapter as SentTicketsAdapter2
                // Nothing happens unless at least one ticket count in the list's adapter is above
                // zero. The email is validated only after that check.
                if (adapter_.tags.values.any { (it as Int) > 0 }) {
                    val emailInput = binding.footerView as TextInputLayout
                    val email = emailInput.editText!!.text.trim().toString()

                    emailInput.run {
                        error = when {
                            email.isEmpty() -> dialog.getString(R.string.error_empty_field)
                            !ViewUtils.isValidEmail(email) -> dialog.getString(R.string.error_invalid_email)
                            else -> null
                        }
                        if (error == null) {
                            dialog.sendCallback?.run {
                                // The counts and tickets actually sent are read from the adapter
                                // passed as the third argument, not from the one checked above.
                                val tags = callback.tags as Map<String, Int>
                                val tickets = callback.ticketsByKey as Map<String, List<ShortOrderTicketEntity>>
                                (this as VelviDorFragment).run {
                                    // The observer is attached only when the live data has no
                                    // active observers, so repeated sends do not stack observers.
                                    if (!viewModel.ticketsLiveData.hasActiveObservers()) {
                                        viewModel.ticketsLiveData.observe(this, VelviDorObserver(this, 0))
                                    }
                                    viewModel.run {
                                        // With no event id, an error is posted and no request
                                        // starts. Otherwise Loading is posted before the coroutine
                                        // is launched in the view model's scope, so the observer
                                        // sees it first.
                                        if (eventId == null) {
                                            ticketsLiveData.postValue(Resource.Error<Any>(ErrorType.Unknown))
                                        } else {
                                            ticketsLiveData.postValue(Resource.Loading<Any>())
                                            viewModelScope.launch(
                                                block = { SendTicketsCoroutine(
                                                    tickets,
                                                    this@run,
                                                    email,
                                                    tags
                                                )() }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                val activity = firstArg as AllSellersActivity
                val user = secondArg as ShortUserEntity
                val dialog = thirdArg as Ref.ObjectRef<AppBottomSheetDialog?>
                (activity.sellersViewModel.value as UserViewModel).run {
                    // A null following flag counts as not following, so the request asks to
                    // follow. The sheet held in the holder is dismissed after the request whether
                    // or not one is present.
                    submit(user, !(user.following ?: false))
                }
                dialog.element?.dismiss()
            }
            15 -> {
                val activity = firstArg as FavouriteSellersFragment
                val user = secondArg as ShortUserEntity
                val dialog = thirdArg as Ref.ObjectRef<AppBottomSheetDialog?>
                activity.viewModel.run {
                    // Same toggle as the sellers screen, sent through this fragment's view model.
                    submit(user, !(user.following ?: false))
                }
                dialog.element?.dismiss()
            }
            16-> {
                val activity = firstArg as FollowFragment
                val user = secondArg as ShortUserEntity
                val dialog = thirdArg as Ref.ObjectRef<AppBottomSheetDialog?>
                // Here the toggle goes out as a SetFollowAction dispatched to the view model, not
                // as a direct call.
                activity.viewModel.dispatch(SetFollowAction(user, !(user.following ?: false)))
                dialog.element?.dismiss()
            }
            17-> {
                val activity = firstArg as SearchFragment
                val user = secondArg as ShortUserEntity
                val dialog = thirdArg as Ref.ObjectRef<AppBottomSheetDialog?>
                (activity.searchLiveData.value as SearchViewModel).run {
                    // The search view model's toggleFollow takes the inverted flag, with null
                    // treated as false.
                    toggleFollow(user, !(user.following ?: false))
                }
                dialog.element?.dismiss()
            }
            else -> {
                // Any action number not matched above lands here. It always follows rather than
                // toggles: the entity is marked followed and the follow view is hidden before the
                // holder is notified.
                val item = firstArg as ShortUserEntity
                val binding = secondArg as ScreenBinding
                val adapter = thirdArg as UserFollowViewHolder
                item.following = true
                (binding.firstView as View).isVisible = false
                adapter.onFollowClick(item, true)
            }
        }
    }
}
