/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer kind
 * fixed at construction picks a branch in onClick, which casts target and payload to the types
 * that branch expects and then calls into that activity, fragment, view model, adapter or dialog.
 * The listener keeps no state beyond its three constructor values, so each branch depends on the
 * caller pairing the right kind with the right objects. A mismatch is not caught when the listener
 * is built; it fails with ClassCastException at click time. Kinds 0 to 27 have their own branches,
 * and every other value falls to the final user-card branch.
 */
package app.nornevio.main

import account.AccountFragment
import adapters.LabelsAdapter
import app.ui.adapters.SentTicketsAdapter as MultipleTicketsAdapter
import app.ui.adapters.PendingCardsAdapter as ShoppingCardsPendingAdapter
import velviDor.CallbackAction as AdminDialogCallback
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.auth.PhoneAuthProvider
import app.ui.callbacks.ActivityResultDispatcher as TaskListener
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AdminDetail
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.PictureProfileResponse
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.ChooseSellerBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.SendOptionsDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment
import com.dalvinor.nornevio.ui.main.more.velviDor.sendTickets.SendTicketsActivity
import com.dalvinor.nornevio.ui.preview.PreviewFromImageViewActivity
import com.dalvinor.nornevio.ui.profile.EditPrivacyActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.EditDescPhotoActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import com.dalvinor.nornevio.ui.purchases.order.dialog.SendTicketsByEmailDialog
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity
import com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartPendingActivity
import com.dalvinor.nornevio.ui.start.SelectLabelsActivity
import com.dalvinor.nornevio.ui.start.addDni.AddDniActivity
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready
import viewbinding.AddArtistEventBinding
import viewbinding.CodeVerificationBinding
import viewbinding.ItemViewBinding as CommentBarBinding
import viewbinding.EditPrivacyBinding
import com.dalvinor.nornevio.databinding.PartialCommentBarBinding
import viewbinding.NicknameBinding
import app.purchases.TicketItem as PendingInvitationItem
import kotlin.jvm.internal.Ref
import app.news.ArtistViewHolder as ArtistsAdapter
import app.news.CollectableViewHolder as CollectablesAdapter
import app.news.ContactViewHolder as ContactsAdapter
import app.news.NewsViewHolder
import app.news.FeedTab
import app.news.ArtistViewHolder2 as UserCardsAdapter
import app.news.UserFollowViewHolder as UserRowsAdapter
import app.news.UserViewHolder as UsersAdapter
import app.chat.ChatIntentFactory
import app.observers.ObserverAdapter as ActivityObserver
import app.purchases.ui.PurchaseViewHolder as OrdersAdapter
import app.comment.SendComment as CommentAction
import app.comment.CommentActions as ContentType
import app.util.ViewUtils

/** Shared click listener; [kind] picks the action, [target] and [payload] are what it acts on. */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * Fixes kind to 15 and swaps the argument order, so the activity becomes target and the dialog
     * holder becomes payload, which is what branch 15 casts them to.
     */
    constructor(dniDialog: Ref.ObjectRef<*>, activity: ShoppingCartActivity) : this(15, activity, dniDialog)

    /**
     * Every branch reads its inputs, such as text fields, spinners and adapter selections, at
     * click time rather than when the listener was created.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val dialog = payload as Ref.ObjectRef<*>
                val intent = Intent()
                // From Android O the settings screen is given the package under the platform's
                // APP_PACKAGE extra; below O the same action gets the package and uid under the
                // app_package and app_uid extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                // The dialog holder's element is read only after the settings screen is started,
                // so a dialog assigned after this listener was built is still dismissed, and a
                // null element is simply skipped.
                activity.startActivity(intent)
                (dialog.element as AppBottomSheetDialog?)?.dismiss()
            }
            1 -> {
                val fragment = target as VelviDorFragment
                val adminDetail = payload as AdminDetail
                val adminRole = adminDetail.teamRole

                // The admin's team role travels to the dialog as a serializable argument, and the
                // callback carries the fragment, the admin, the dialog itself and action 0 so the
                // chosen option can be applied to that admin.
                val sendOptionsDialog = SendOptionsDialog().apply {
                    val bundle = Bundle()
                    bundle.putSerializable("team_role", adminRole)
                    arguments = bundle
                    callback = AdminDialogCallback(fragment, adminDetail, this, 0)
                }
                // Showing through the fragment's child fragment manager ties the dialog to this
                // fragment rather than to the whole activity.
                sendOptionsDialog.show(fragment.childFragmentManager, null)
            }
            2 -> {
                val activity = target as SendTicketsActivity
                val adapter = payload as MultipleTicketsAdapter
                // With no selection map on the activity, the click returns before any request is
                // made.
                val tickets: Map<String, List<ShortOrderTicketEntity>> = activity.selectedTickets ?: return

                // The event id comes from the first ticket of the first key's group; it is null
                // when that ticket or its event id is missing.
                val firstGroup = tickets[tickets.keys.first()]?.firstOrNull()
                val eventId = firstGroup?.ticket?.eventId

                val viewModel = activity.viewModel
                // The unchecked cast assumes the adapter keys its counts by String with Int
                // values; a different element type would only surface when the view model reads
                // them.
                @Suppress("UNCHECKED_CAST")
                val quantities = adapter.selectionCounts as Map<String, Int>
                val toEmail = activity.recipients
                viewModel.sendTickets(tickets, toEmail, eventId, quantities)
            }
            3 -> {
                val binding = target as EditPrivacyBinding
                val activity = payload as EditPrivacyActivity
                // Only spinner position 1 sends true; position 0 or any other position sends
                // false.
                val checked = binding.spinner.selectedItemPosition == 1
                activity.viewModel.editPrivacy(checked)
            }
            4 -> {
                val activity = target as AddArtistEventActivity
                val binding = payload as AddArtistEventBinding
                val viewModel = activity.viewModel
                // If the layout has no edit text, the safe call yields null and toString turns the
                // title into the text "null".
                val title = binding.titleLayout.editText?.text.toString()
                val userId = activity.userId
                viewModel.addEvent(title)
            }
            5 -> {
                val activity = target as ArtistProfileActivity
                val artist = payload as ArtistEntity
                // Opens a full-screen preview of the artist's profile picture.
                activity.startActivity(PreviewFromImageViewActivity.createIntent(activity, artist.profilePicture))
            }
            6 -> {
                val binding = target as CommentBarBinding
                val activity = payload as NewsDetailActivity
                // The comment field is reached through extraView and trimmed, so input such as "
                // " becomes empty and the next check drops it without sending or closing the
                // keyboard.
                val body = (binding.extraView as EditText).text?.toString()?.trim()
                if (body.isNullOrBlank()) return
                val newsId = activity.newsId
                // The comment is tagged as a news comment for this activity's news id and handed
                // to the media view model as one action.
                activity.mediaViewModel.handleAction(CommentAction(ContentType.NEWS, newsId, body))
                ViewUtils.hideKeyboard(activity)
            }
            7 -> {
                val textInput = target as TextInputEditText
                val activity = payload as EditDescPhotoActivity
                val desc = textInput.text.toString()
                val viewModel = activity.viewModel
                val pictureId2 = activity.pictureId
                // The new description is handed to the view model and the screen closes straight
                // away, without waiting for the update to finish.
                viewModel.updateDescription(pictureId2, desc)
                activity.finish()
            }
            8 -> {
                val activity = target as PhotoDetailActivity
                val userInfo = payload as PictureProfileResponse
                // The intent is built from the user's id and role; when profileIntent gives null,
                // the click does nothing.
                val fragment = ViewUtils.profileIntent(activity, userInfo.id, userInfo.userRole)
                if (fragment == null) return
                activity.startActivity(fragment)
            }
            9 -> {
                val binding = target as PartialCommentBarBinding
                val activity = payload as PhotoDetailActivity
                // Same flow as the news comment in branch 6, but the text is tagged as a picture
                // comment and goes through the activity's tagsHelper.
                val text = binding.etComment.text?.toString()?.trim()
                if (text.isNullOrBlank()) return
                activity.tagsHelper.handleAction(CommentAction(ContentType.PICTURE, activity.pictureId, text))
                ViewUtils.hideKeyboard(activity)
            }
            10 -> {
                val activity = target as PhotoDetailActivity
                val friendsView = payload as ViewFriendsAlready
                // The friends list intent is built from the friends view's context and scoped to
                // the current picture.
                val intent = ChatIntentFactory.createFriendsIntent(friendsView.context, pictureId = activity.pictureId)
                activity.startActivity(intent)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (Any?) -> Unit
                val pendingInvitation = payload as PendingInvitationItem
                // Calls the lambda the caller supplied with only the event id of the pending
                // ticket, not the whole item.
                onClick(pendingInvitation.ticket.eventId)
            }
            12 -> {
                val holder = target as OrdersAdapter
                val eventEntity = payload as OrderEntity
                // Passes the order to the purchase view holder's own click handler.
                holder.onClick(eventEntity)
            }
            13 -> {
                val dialog = target as SendTicketsByEmailDialog
                val body = payload as EditText
                // The entered text is passed to onSend first, and the dialog is dismissed only
                // after onSend returns.
                dialog.onSend(body.text.toString())
                dialog.dismiss()
            }
            14 -> {
                val sellers = target as List<*>
                val activity = payload as ShoppingCartActivity
                val purchaseId = activity.selectedSeller?.id

                // The seller list is serialized to JSON with Gson and the current seller id is
                // passed so the dialog can show the existing choice; that id is null when no
                // seller is selected yet.
                val sellerDialog = ChooseSellerBottomSheetDialog().apply {
                    val args = bundleOf(
                        "sellers" to Gson().toJson(sellers),
                        "seller_id" to purchaseId,
                    )
                    arguments = args
                    // Every selection builds a fresh callback with action 5 holding the activity,
                    // the seller list and this dialog, then invokes it with the chosen seller.
                    onSellerSelected = { AdminDialogCallback(activity, sellers, this, 5)(it) }
                }
                sellerDialog.show(activity.supportFragmentManager, null)
            }
            15 -> {
                val addDni = payload as Ref.ObjectRef<*>
                val activity = target as ShoppingCartActivity
                // The DNI dialog is dismissed, when present, before the activity opens the add-DNI
                // screen.
                val dialog = addDni.element as AppBottomSheetDialog?
                dialog?.dismiss()
                activity.startActivity(Intent(activity, AddDniActivity::class.java))
            }
            16 -> {
                val activity = target as ShoppingCartPendingActivity
                val purchaseEntity = payload as OrderEntity
                val binding = activity.binding
                val adapter = binding.ticketsRecycler.adapter as ShoppingCardsPendingAdapter
                @Suppress("UNCHECKED_CAST")
                val orderedTickets = adapter.groups.values as Collection<List<OrderTicketEntity>>
                // Builds one (ticket id, quantity) pair per ticket group for the payment-method
                // update below.
                val ordersMap = mutableListOf<Pair<String?, Int?>>()
                for (group in orderedTickets) { val orderTicket = group.first()
                    val qty = group.size
                    if (qty <= 0) continue
                    // Table tickets that state how many tickets they include count that many per
                    // group member; for example a group of 2 table tickets including 4 each gives
                    // 8, while a group of 3 ordinary tickets gives 3.
                    val multiTickets = orderTicket.ticket?.isMesa() == true && orderTicket.ticket?.ticketsQuantityIncluded != null
                    val multyGrupo = if (multiTickets) orderTicket.ticket?.ticketsQuantityIncluded else 1
                    // The non-null assertion holds because the multiplier is either 1 or the value
                    // just checked to be non-null.
                    ordersMap += orderTicket.ticket?.id to qty * multyGrupo!!
                }
                // A payment method that differs from the one stored on the order is sent back to
                // the view model with the rebuilt order lines; an unchanged method skips that and
                // continues the purchase directly.
                if (activity.paymentMethod != purchaseEntity.selectedPaymentMethod) {
                    val binding2 = activity.binding
                    val viewModel = activity.viewModel
                    val paymentMethod = activity.paymentMethod
                    // The integer sent second is parsed from the footer's ticket count text, so
                    // text that is not a whole number throws NumberFormatException.
                    val adminId = (binding2.footer.ticketCountText as TextView).text.toString().toInt()
                    // The subtotal, service and total must all be set on the order; any null one
                    // throws here before the update is sent.
                    val subtotal = purchaseEntity.subtotal!!
                    val service = purchaseEntity.service!!
                    val total = purchaseEntity.total!!
                    val sellerId = purchaseEntity.seller?.id
                    val purchaseId = purchaseEntity.id
                    viewModel.updatePaymentMethod(ordersMap, adminId, sellerId, subtotal, service, total, paymentMethod, purchaseId)
                } else {
                    activity.continuePurchase(purchaseEntity)
                }
            }
            17 -> {
                val adapter = payload as LabelsAdapter
                val activity = target as SelectLabelsActivity
                // The selected labels are turned into a set, which drops duplicates, serialized
                // with Gson under "preselected" and returned with RESULT_OK before the screen
                // closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("preselected", Gson().toJson(adapter.selected.toSet())))
                activity.finish()
            }
            18 -> {
                val binding = payload as NicknameBinding
                val activity = target as NicknameActivity
                val viewModel = activity.viewModel
                // The result observer is attached only when none is active, so repeated taps do
                // not stack observers that would each handle the same result.
                if (!viewModel.nicknameResult.hasActiveObservers()) {
                    viewModel.nicknameResult.observe(activity, ActivityObserver(activity, 8))
                }
                // Asserts the input layout has an edit text, so a layout without one throws here.
                viewModel.saveNickname(binding.inputLayout.editText!!.text.toString())
            }
            19 -> {
                val binding = target as CodeVerificationBinding
                val fragment = payload as CodeVerificationFragment
                // Only when all six boxes hold exactly one character does the click proceed; a
                // missing or extra character leaves the screen unchanged.
                if (binding.etCode1.text.toString().length == 1 && binding.etCode2.text.toString().length == 1 && binding.etCode3.text.toString().length == 1 && binding.etCode4.text.toString().length == 1 && binding.etCode5.text.toString().length == 1 && binding.etCode6.text.toString().length == 1) {
                    // The six digits are joined in box order through the fragment's own binding,
                    // so boxes 1 to 6 holding 1,2,3,4,5,6 produce "123456".
                    val code = fragment.binding.etCode1.text.toString() + fragment.binding.etCode2.text.toString() + fragment.binding.etCode3.text.toString() + fragment.binding.etCode4.text.toString() + fragment.binding.etCode5.text.toString() + fragment.binding.etCode6.text.toString()
                    val verificationId = (fragment.activity as PhoneVerificationActivity).viewModel.verificationId ?: ""
                    val credential = PhoneAuthProvider.getCredential(verificationId, code)
                    val act = fragment.activity as PhoneVerificationActivity
                    // The sign-in result goes to the activity result dispatcher with action 19,
                    // and the listener is bound to the activity so it follows that activity's
                    // lifecycle.
                    FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(act) { TaskListener(act, 19).onComplete(it) }
                    // The continue button is swapped for the progress bar once sign-in has
                    // started, so it cannot be tapped again meanwhile.
                    ViewUtils.hide(binding.btnContinue)
                    ViewUtils.show(binding.progressbar)
                }
            }
            20 -> {
                val resource = payload as Resource<*>
                val fragment = target as AccountFragment
                // The resource's data must be a non-null Boolean; the inverse is sent, so a
                // current value of true requests false.
                fragment.viewModel.editPrivacy(!(resource.data!! as Boolean))

                // The confirmation dialog is dismissed after the change is requested, and skipped
                // when there is none.
                fragment.confirmDialog?.dismiss()
            }
            21 -> {
                val adapter = target as ArtistsAdapter
                val lifecycleOwner = payload as ArtistEntity
                // Hands the artist to the artist view holder's click handler.
                adapter.onClick(lifecycleOwner)
            }
            22 -> {
                val contact = target as Contact
                val contactAdapter = payload as ContactsAdapter
                // A contact with no user attached is ignored; otherwise the user goes to the
                // contact view holder.
                contact.user?.let { user ->
                    contactAdapter.onClickUser(user)
                }
            }
            23 -> {
                val adapter = target as UsersAdapter
                val user = payload as ShortUserEntity
                // Passes the user to the user view holder's follow handler.
                adapter.followButton(user)
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (Any?) -> Unit
                val contact = payload as FeedTab
                // Calls the caller-supplied lambda with the tapped feed tab.
                onClick(contact)
            }
            25 -> {
                val onNewsClick = payload as NewsEntity
                val newsHolder = target as NewsViewHolder
                // Hands the news item to the news view holder's click handler.
                newsHolder.onClickNews(onNewsClick)
            }
            26 -> {
                val key = payload as CollectableEntity
                val adapter = target as CollectablesAdapter
                // Hands the collectable to the collectable view holder's click handler.
                adapter.onClick(key)
            }
            27 -> {
                val caption = payload as ShortUserEntity
                val adapter = target as UserRowsAdapter
                // Hands the user to the follow-row view holder's item click handler.
                adapter.onItemClick(caption)
            }
            else -> {
                // Reached for every kind outside 0 to 27, so any such kind must come with a user
                // card holder and a user.
                val user = payload as ShortUserEntity
                val adapter = target as UserCardsAdapter
                adapter.onItemClick(user)
            }
        }
    }
}
