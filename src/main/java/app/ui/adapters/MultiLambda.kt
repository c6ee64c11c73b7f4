package app.ui.adapters

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.chat.ChatViewModel
import app.chat.ConversationListViewModel
import app.chat.FollowingsLoader
import app.checkout.QueueViewModel
import app.nornevio.main.getAppVersionCode
import app.photodetail.LegalPageViewModel2
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.AppVersionEntity
import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.TicketEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.data.remote.PurchaseTicketRequest
import app.repository.uploadPicture
import com.dalvinor.nornevio.ui.eventDetail.EventDetailActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.MyPhotoActivity
import com.google.android.material.textfield.TextInputEditText
import invite.InviteFriendsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.RecyclerViewSetup

/**
 * One-argument callbacks of several screens, told apart by [kind]; [first] and [second] are what
 * each kind captured, cast to the types its branch names (a wrong pair throws ClassCastException).
 *
 * - 1: a ticket row's quantity changed (first: TicketViewHolder3, second: its TicketEntity; value: Int)
 * - 4: the conversations were read (first: ConversationListViewModel, second: Context; value: the list)
 * - 6: the share link of an event was made (first: EventDetailActivity, second: the chosen user ids; value: the link)
 * - 7: does this user match the contact (first: InviteFriendsViewModel, second: Contact; value: ShortUserEntity)
 * - 9: is the DNI acceptable (first: the form binding, second: the activity; value: the DNI text)
 * - 12: the picture to post was loaded (first: the description field, second: MyPhotoActivity; value: Bitmap)
 * - 15: the published app version was read before paying (first: QueueViewModel, second: PurchaseTicketRequest; value: AppVersionEntity)
 *
 * [R] is what the caller expects back: Unit for plain callbacks, Boolean for the matching kinds 7 and 9.
 */
class MultiLambda<R>(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = run(value) as R

    private fun run(value: Any?): Any? {
        when (kind) {
            1 -> {
                val holder = first as TicketViewHolder3
                val ticket = second as TicketEntity
                val quantity = value as Int
                holder.updateMaxByOrderState(ticket, quantity)
                // The row's listener is told the ticket and its new quantity.
                @Suppress("UNCHECKED_CAST")
                (holder.listener as Any as (Any?, Any?) -> Any?).invoke(ticket, quantity)
            }

            4 -> {
                val viewModel = first as ConversationListViewModel
                val context = second as Context
                @Suppress("UNCHECKED_CAST")
                val conversations = value as List<com.dalvinor.nornevio.data.entities.ConversationEntity>
                viewModel.viewModelScope.launch {
                    FollowingsLoader(conversations, viewModel, context).load()
                }
            }

            6 -> {
                val activity = first as EventDetailActivity
                val users = second as List<*>
                val link = value as String
                // The activity's own chat view model (same store, same key as its by viewModels()).
                val chatViewModel = ViewModelProvider(activity).get(ChatViewModel::class.java)
                val detail = activity.eventDetail
                chatViewModel.sendMessage(link, users, detail?.name, detail?.about, detail?.promoImage)
            }

            7 -> {
                val viewModel = first as InviteFriendsViewModel
                val contact = second as Contact
                val user = value as ShortUserEntity
                val phone = user.phoneNumber ?: return false
                // The contact's number is already digits only; the user's is reduced the same way.
                val digits = InviteFriendsViewModel.digitsOnly(viewModel, phone)
                return digits.isNotEmpty() && contact.number.isNotEmpty() &&
                    (digits.endsWith(contact.number) || contact.number.endsWith(digits))
            }

            9 -> {
                val activity = second as Context
                val dni = value as String
                // A blank DNI is accepted only while the stored user has none.
                return dni.isNotBlank() || AppPreferences.getUser(activity)?.dni.isNullOrBlank()
            }

            12 -> {
                val descriptionField = first as TextInputEditText
                val activity = second as MyPhotoActivity
                val bitmap = value as Bitmap
                val viewModel: LegalPageViewModel2 = activity.viewModel
                val description = descriptionField.text?.toString()
                val picture = RecyclerViewSetup.encodeBitmap(bitmap)
                viewModel.userSettings.postValue(Resource.Loading<Any>())
                viewModel.viewModelScope.launch {
                    val user = viewModel.appPrefs.value as UserEntity
                    val result = withContext(Dispatchers.IO) {
                        viewModel.repository.uploadPicture(user.accessToken, user.id, "image", description, picture)
                    }
                    viewModel.userSettings.postValue(result)
                }
            }

            15 -> {
                val viewModel = first as QueueViewModel
                val request = second as PurchaseTicketRequest
                val published = value as AppVersionEntity
                val installed = (viewModel.getApplication<Application>().getAppVersionCode())?.toLongOrNull()
                // An installed version older than the published one may not pay: the screen shows
                // the error instead of opening the payment.
                if (installed != null && installed < published.version) {
                    viewModel.paymentState.postValue(Resource.Error<Any>(ErrorType.Failure))
                    return Unit
                }
                viewModel.paymentState.postValue(Resource.Loading<Any>())
                viewModel.viewModelScope.launch {
                    val result = try {
                        val user = viewModel.serviceLazy.value as UserEntity
                        withContext(Dispatchers.IO) {
                            viewModel.repository.purchaseTicket(
                                user.accessToken, request.quantity, request.subtotal, request.service,
                                request.total, request.tickets, request.sellerId
                            )
                        }
                    } catch (e: Exception) {
                        Resource.Error<Any>(ErrorType.Generic)
                    }
                    viewModel.paymentState.postValue(result)
                }
            }

            else -> throw IllegalArgumentException("MultiLambda kind $kind")
        }
        return Unit
    }
}

/** Kind 12 as its caller writes it, with no type to infer [MultiLambda]'s result from. */
fun MultiLambda(kind: Int, first: TextInputEditText, second: MyPhotoActivity): MultiLambda<Unit> =
    MultiLambda<Unit>(kind, first as Any, second)

/** Kind 1 as its caller writes it, handed to a listener setter. */
fun MultiLambda(kind: Int, first: TicketViewHolder3, second: TicketEntity): MultiLambda<Unit> =
    MultiLambda<Unit>(kind, first as Any, second)
