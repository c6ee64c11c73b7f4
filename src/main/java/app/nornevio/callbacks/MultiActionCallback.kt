/*
 * A single function object that many screens and view models use as a click, item or result
 * callback, where the kind passed at construction picks the branch of invoke that runs and target
 * is cast to the screen, adapter, view model or entity that branch expects. invoke casts its
 * argument to the type that kind expects, then either handles it inline or hands it to
 * dispatchInt, dispatchUser or dispatchString, which switch on the same kind again, so a kind
 * added or moved must be routed the same way in both places. Kinds 1 and 2 return a Boolean for
 * matching an entity by id, and most other branches return Unit after starting an activity,
 * posting to LiveData or launching a coroutine. A kind paired with the wrong target or argument
 * type fails with ClassCastException only when the callback is invoked, not when it is built.
 */
package app.nornevio.callbacks

import events.PurchaseTypeFilter as TicketAction
import app.ui.adapters.EventDetailAdapter
import app.ui.adapters.MultiViewHolder
import analytics.AnalyticsHolder
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import androidx.core.os.bundleOf
import app.chat.ConversationListViewModel
import app.checkin.checkIn
import kotlinx.coroutines.launch
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.dalvinor.nornevio.AppApplication
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.OrderTicketEntity
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.artistDetail.ArtistNornevioDetailActivity
import com.dalvinor.nornevio.ui.artistDetail.ArtistDetailActivity
import com.dalvinor.nornevio.ui.artistDetail.LabelsFragment
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.checkInEvent.BarcodeScanningActivity
import com.dalvinor.nornevio.ui.eventDetail.AllSellersActivity
import com.dalvinor.nornevio.ui.eventDetail.EventPhotoActivity
import com.dalvinor.nornevio.ui.eventDetail.EventPhotosActivity
import com.dalvinor.nornevio.ui.inviteFriends.InviteFriendsActivity
import com.dalvinor.nornevio.ui.labelDetail.LabelDetailActivity
import com.dalvinor.nornevio.ui.main.ArtistsFragment
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity
import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment
import com.dalvinor.nornevio.ui.purchases.home.HomePurchasesFragment
import com.dalvinor.nornevio.ui.purchases.order.MyPurchasedOrderFragment
import com.dalvinor.nornevio.ui.purchases.searchUsers.SelectUsersFragment
import com.dalvinor.nornevio.ui.userDetail.SellerProfileAsVisitorActivity
import com.dalvinor.nornevio.ui.userDetail.UserProfileAsVisitorActivity
import app.coroutines.CoroutineLauncher
import di.AppModules
import app.util.ErrorThrower
import events.EventIntents
import kotlin.jvm.internal.Ref
import app.notification.DismissSheetClickListener
import app.detail.DialogDismissClickListener
import app.detail.ReportPictureLiveDataJob
import app.checkout.QueueViewModel
import settings.NotificationRouter
import velviDor.cancelSendTicket
import tickets.PurchaseIntents
import orders.OrderIntents
import app.util.ViewUtils

/** One callback class shared by many screens; [kind] selects the action and [target] is the object it acts on. */
class MultiActionCallback(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any {

    /** The (target, kind) order the screens build it with. */
    constructor(target: Any, kind: Int) : this(kind, target)

    /**
     * Handles integer callbacks: kind 4 forwards an item click, and every other kind (only 13
     * arrives from invoke) updates the invite screen's continue button from a count.
     */
    fun dispatchInt(value: Int) {
        when (kind) {
            4 -> {
                // The holder's owner must be a two-int handler; it gets the holder's adapter
                // position first and the value second, so a value of 7 on the row at position 2
                // calls onItemClick(2, 7).
                val holder = target as MultiViewHolder
                @Suppress("UNCHECKED_CAST")
                val onItemClick = holder.owner as (Int, Int) -> Unit
                onItemClick(holder.adapterPosition, value)
            }

            else -> {
                // Reached from invoke with kind 13, so the target must be the invite screen.
                val activity = target as InviteFriendsActivity
                val button = activity.binding.btnContinue as Button
                val enabled: Boolean
                // A count of one or more enables the button with the count. Zero disables it and
                // shows the plain label.
                if (value > 0) {
                    // With value 3 the label is continue_quantity formatted with 3, and the button
                    // is enabled.
                    button.text = activity.getString(R.string.continue_quantity, value)
                    enabled = true
                } else {
                    button.text = activity.getString(R.string.continue_)
                    enabled = false
                }
                button.isEnabled = enabled
            }
        }
    }

    /**
     * Handles callbacks carrying a user: kind 3 defers to the event detail adapter, and kinds 10,
     * 20 and 21 open the user's profile through ViewUtils.profileIntent; the fallback (kind 25
     * from invoke) ignores the user and only refreshes a selection button.
     */
    fun dispatchUser(user: ShortUserEntity) {
        when (kind) {
            3 -> {
                val adapter = target as EventDetailAdapter
                adapter.onArtistClick(user)
            }

            10 -> {
                val activity = target as AllSellersActivity
                activity.startActivity(ViewUtils.profileIntent(activity, user))
            }

            20 -> {
                val fragment = target as FavouriteSellersFragment
                val context = fragment.requireContext()
                fragment.startActivity(ViewUtils.profileIntent(context, user))
            }

            21 -> {
                val fragment = target as FollowFragment
                val context = fragment.context
                // No intent is built when the fragment has no context, and the error sheet below
                // is shown instead of navigating.
                val intent = if (context != null) ViewUtils.profileIntent(context, user) else null
                if (intent == null) {
                    // The listener is given the reference holder because the dialog does not exist
                    // yet; its element is filled only after show.
                    val dialogRef = Ref.ObjectRef<AppBottomSheetDialog>()
                    val dialogContext = fragment.requireContext()
                    val type = ErrorType.Unknown
                    val message = type.toMessage(fragment.requireContext())
                    val onConfirm = DialogDismissClickListener(10, dialogRef)
                    val confirmText = dialogContext.getString(R.string.confirm)
                    val childFragmentManager = fragment.childFragmentManager
                    val dialog = AppBottomSheetDialog()
                    // The sheet takes its text from these argument keys; here only a title and a
                    // positive label are set, and the warning image is turned off.
                    val bundle = bundleOf("title" to message, "message" to null)
                    bundle.putBoolean("show_warning_image", false)
                    bundle.putString("positive_text", confirmText)
                    bundle.putString("negative_text", null)
                    dialog.arguments = bundle
                    dialog.positiveListener = onConfirm
                    dialog.negativeListener = null
                    dialog.isCancelable = true
                    dialog.show(childFragmentManager, null)
                    dialogRef.element = dialog
                } else {
                    fragment.startActivity(intent)
                    // The hosting activity is finished right after the profile starts, so back
                    // does not return to this list.
                    fragment.activity?.finish()
                }
            }

            else -> {
                // Counts the adapter's selected users and treats a missing adapter or list as 0,
                // so with two users selected the button is enabled and reads the select label
                // followed by " (2)"; with none it is disabled and shows " (0)".
                val fragment = target as SelectUsersFragment
                val size = fragment.adapter?.selectedUsers?.size ?: 0
                fragment.binding.selectButton.isEnabled = size > 0
                fragment.binding.selectButton.text = fragment.getString(R.string.select) + " (" + size + ")"
            }
        }
    }

    /**
     * Handles string callbacks: for kinds 5, 6, 18, 19, 28 and the fallback the string is handed
     * with the activity to ViewUtils.shareBranchLink, while the other kinds use or ignore it per
     * screen.
     */
    fun dispatchString(value: String) {
        when (kind) {
            5 -> ViewUtils.shareBranchLink(target as ArtistNornevioDetailActivity, value)

            6 -> ViewUtils.shareBranchLink(target as ArtistDetailActivity, value)

            // The string is not read; every call marks the load as failed with ErrorType.Unknown.
            8 -> (target as ConversationListViewModel).loadingData.postValue(Resource.Error<Nothing>(ErrorType.Unknown))

            // Nothing happens unless a picture with a non-null id is shown; loading is posted
            // before the coroutine starts, and the string is passed to the report job together
            // with that id.
            11 -> {
                val activity = target as EventPhotoActivity
                val picture = activity.picture
                if (picture != null) {
                    val id = picture.id
                    if (id != null) {
                        val viewModel = activity.viewModel
                        viewModel.resourceLiveData.postValue(Resource.Loading<Any>())
                        viewModel.viewModelScope.launch { ReportPictureLiveDataJob(viewModel, id, value)() }
                    }
                }
            }

            18 -> ViewUtils.shareBranchLink(target as ProfileActivity, value)

            19 -> ViewUtils.shareBranchLink(target as ArtistProfileActivity, value)

            23 -> {
                val fragment = target as HomePurchasesFragment
                // The filter built from the selected tab and the string is handed to the view
                // model before navigating, so the order screen finds it already set.
                fragment.viewModel.handleAction(TicketAction(fragment.selectedTab, value))
                fragment.findNavController().navigate(R.id.action_myPurchases_to_myPurchaseOrder)
            }

            // The string is ignored; postValue may be called from any thread, and observers
            // receive true later on the main thread.
            26 -> (target as QueueViewModel).finished.postValue(true)

            28 -> ViewUtils.shareBranchLink(target as SellerProfileAsVisitorActivity, value)

            else -> ViewUtils.shareBranchLink(target as UserProfileAsVisitorActivity, value)
        }
    }

    /**
     * Casts p0 to the type each kind expects; kinds that only call a dispatch helper evaluate to
     * that helper's Unit.
     */
    override fun invoke(p0: Any?): Any = when (kind) {
        // Koin start-up: declares the Android context, sets the logger and loads the app modules.
        0 -> {
            val app = p0 as KoinApplication
            // Declares the Android context (an Application context is also declared as the
            // Application), then logs at INFO through the Android logger and loads the app modules.
            app.androidContext((target as AppApplication).applicationContext)
            app.androidLogger(Level.INFO)
            app.modules(AppModules.dataModule, AppModules.uiModule)
            Unit
        }

        // A null argument or one of another type yields false rather than throwing, and a match
        // needs equal ids.
        1 -> p0 is ArtistEventEntity && (target as ArtistEventEntity).id == p0.id

        // Matches a collectable by the id of its order ticket; a collectable without one compares
        // null, so it matches only if the target's id is null too.
        2 -> {
            val collectable = p0 as CollectableEntity
            collectable.orderTicket?.id == (target as OrderTicketEntity).id
        }

        3 -> dispatchUser(p0 as ShortUserEntity)

        // Accepting any Number lets a boxed Int, Long or other numeric type arrive; toInt
        // truncates, so 5L becomes 5.
        4 -> dispatchInt((p0 as Number).toInt())

        5 -> dispatchString(p0 as String)

        6 -> dispatchString(p0 as String)

        7 -> {
            val label = p0 as LabelEntity
            val fragment = target as LabelsFragment
            val context = fragment.requireContext()
            // The label travels as Gson JSON under EXTRA_LABEL, so the detail screen must parse
            // the same shape.
            val intent = Intent(context, LabelDetailActivity::class.java)
                .putExtra("EXTRA_LABEL", Gson().toJson(label))
            fragment.startActivity(intent)
        }

        8 -> dispatchString(p0 as String)

        // Scans are ignored unless the launching intent carries an event parcelable under the key
        // "event".
        9 -> {
            val barcode = p0 as Barcode
            val activity = target as BarcodeScanningActivity
            val event = activity.intent.getParcelableExtra<EventEntity>("event")
            if (event != null) {
                // The scanner callback is set to null as soon as the event is present, even when
                // this barcode turns out to have no raw value.
                activity.scanner!!.setCallback(null)
                val viewModel = activity.viewModel
                val rawValue = barcode.rawValue
                val eventId = event.id
                if (rawValue != null) {
                    // Loading is posted first, then check-in runs in the view model scope with the
                    // event id and the barcode's raw value.
                    viewModel.statusData.postValue(Resource.Loading<Any?>())
                    viewModel.viewModelScope.launch { viewModel.checkIn(eventId, rawValue) }
                }
            }
            // Unit keeps the branch value fixed whatever path the if statements took.
            Unit
        }

        10 -> dispatchUser(p0 as ShortUserEntity)

        11 -> dispatchString(p0 as String)

        12 -> {
            val picture = p0 as EventPictureEntity
            // The picture is sent as Gson JSON under event_picture, so the photo screen must parse
            // the same shape.
            val context = target as EventPhotosActivity
            val intent = Intent(context, EventPhotoActivity::class.java)
                .putExtra("event_picture", Gson().toJson(picture))
            context.startActivity(intent)
        }

        13 -> dispatchInt((p0 as Number).toInt())

        14 -> {
            val artist = p0 as ArtistEntity
            // The analytics event with the artist id under app_artist_id is logged before the
            // artist screen opens.
            val analytics = AnalyticsHolder.analytics
            val bundle = Bundle()
            bundle.putString("app_artist_id", artist.id)
            analytics.logEvent("app_tapped_button_artista", bundle)
            val fragment = target as ArtistsFragment
            val context = fragment.requireContext()
            fragment.startActivity(EventIntents.artistIntent(context, artist))
        }

        // p0 is ignored: with a current fragment the bottom navigation switches to the navMore
        // tab, otherwise the activity finishes.
        15 -> {
            val activity = target as MainActivity
            if (activity.currentFragment != null) {
                (activity.binding.firstView as BottomNavigationView).selectedItemId = R.id.navMore
            } else {
                activity.finish()
            }
            Unit
        }

        16 -> {
            val ticket = p0 as ShortOrderTicketEntity
            val fragment = target as VelviDorFragment
            val viewModel = fragment.viewModel
            // Loading is posted before the cancel call so observers see progress before its
            // result.
            viewModel.cancelSendResult.postValue(Resource.Loading<Any>())
            viewModel.cancelSendTicket(ticket)
            Unit
        }

        17 -> {
            val notification = p0 as NotificationEntity
            // Prefers the user id and falls back to the artist id; nullIfEmpty makes an empty id
            // count as missing.
            var profileId = ViewUtils.nullIfEmpty(notification.userId)
            if (profileId == null) {
                profileId = ViewUtils.nullIfEmpty(notification.artistId)
            }
            val fragment = target as NotificationTabFragment
            val context = fragment.requireContext()
            // Order of preference: a routed intent for the notification, then opening the profile
            // id, and last an error sheet with the warning image, kept in bottomSheet.
            val intent = NotificationRouter.buildIntentFromEntity(notification, context)
            if (intent != null) {
                fragment.startActivity(intent)
            } else if (profileId != null) {
                fragment.viewModel.openProfile(profileId)
            } else {
                val dialogContext = fragment.requireContext()
                val message = fragment.getString(R.string.content_error)
                val onConfirm = DismissSheetClickListener(fragment, 1)
                val confirmText = dialogContext.getString(R.string.confirm)
                val childFragmentManager = fragment.childFragmentManager
                val dialog = AppBottomSheetDialog()
                val bundle = bundleOf("title" to message, "message" to null)
                bundle.putBoolean("show_warning_image", true)
                bundle.putString("positive_text", confirmText)
                bundle.putString("negative_text", null)
                dialog.arguments = bundle
                dialog.positiveListener = onConfirm
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(childFragmentManager, null)
                fragment.bottomSheet = dialog
            }
            // Runs on every path above; a read flag that is false or null counts as unread, so the
            // preference flag is set and the notification is marked read.
            val viewModel = fragment.viewModel
            if (notification.read != true) {
                AppPreferences.setUpdateNotificationRead(viewModel.getApplication<Application>(), true)
                viewModel.markAsRead(notification.id)
            }
            Unit
        }

        18 -> dispatchString(p0 as String)

        19 -> dispatchString(p0 as String)

        20 -> dispatchUser(p0 as ShortUserEntity)

        21 -> dispatchUser(p0 as ShortUserEntity)

        22 -> {
            val picture = p0 as PicturesOfUserEntitydata
            val fragment = target as PhotosEventFragment
            // Absent picture fields are sent as empty strings, so each of these three extras is
            // always a non-null string.
            val intent = Intent(fragment.activity, PhotoDetailActivity::class.java)
            intent.putExtra("userId", fragment.viewModel.userId)
            intent.putExtra("userPicture", picture.pictureUrl ?: "")
            intent.putExtra("picture_id", picture.idPicture ?: "")
            intent.putExtra("pictureDesc", picture.description ?: "")
            fragment.startActivity(intent)
        }

        23 -> dispatchString(p0 as String)

        // Approved orders open the order detail and close the host activity; pending orders that
        // are neither rejected nor refunded open the pending cart; any other order does nothing.
        24 -> {
            val order = p0 as OrderEntity
            if (order.isApproved()) {
                val fragment = target as MyPurchasedOrderFragment
                val context = fragment.requireContext()
                val id = order.id
                fragment.startActivity(
                    OrderIntents.newIntent(
                        context,
                        id,
                        false,
                        // The list type and event that PurchaseTypeFilter (kind 23) stored.
                        fragment.viewModel.eventName,
                        fragment.viewModel.eventId,
                        true
                    )
                )
                // The host activity finishes after the new screen starts, so back leaves this
                // purchase list.
                fragment.requireActivity().finish()
            } else if (!order.isRejected() && !order.isRefunded() && order.isPending()) {
                val fragment = target as MyPurchasedOrderFragment
                val context = fragment.requireContext()
                fragment.startActivity(
                    PurchaseIntents.pendingCart(
                        context,
                        order.id,
                        order.checkoutUrl,
                        order.selectedPaymentMethod,
                        false
                    )
                )
            }
            Unit
        }

        25 -> dispatchUser(p0 as ShortUserEntity)

        26 -> dispatchString(p0 as String)

        27 -> {
            requireNotNull(p0)
            throw NullPointerException()
        }

        28 -> dispatchString(p0 as String)

        else -> dispatchString(p0 as String)
    }
}
