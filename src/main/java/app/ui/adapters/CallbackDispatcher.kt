/*
 * Routes two-argument UI callbacks to one of many screen-specific actions, chosen by the integer
 * kind fixed at construction and applied to the object held in target. invoke packs both arguments
 * into an array, and invokeInternal casts target and each argument to the types that kind expects,
 * so a kind paired with the wrong target or argument types fails with ClassCastException at call
 * time. Most kinds update selection state on an adapter or pass an (entity, flag) pair to a view
 * model. Some first register a LiveData observer, or post a Loading state before launching a
 * coroutine in viewModelScope. Any kind not listed runs the flow context check against a
 * SafeCollector, which is why the file suppresses visibility errors and opts into internal
 * coroutine APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.ui.adapters

import android.os.Bundle
import android.widget.ImageButton
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHolder
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.EventEntity
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.TicketEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.artistDetail.ArtistEventsFragment
import com.dalvinor.nornevio.ui.eventDetail.AllSellersActivity
import com.dalvinor.nornevio.ui.friends.FriendsAttendedActivity
import com.dalvinor.nornevio.ui.friends.FriendsListFragment
import com.dalvinor.nornevio.ui.likes.LikesListActivity
import com.dalvinor.nornevio.ui.main.EventsFragment
import com.dalvinor.nornevio.ui.main.HomeFragment
import com.dalvinor.nornevio.ui.profile.favSellers.FavouriteSellersFragment
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity
import com.dalvinor.nornevio.ui.search.SearchFragment
import com.dalvinor.nornevio.ui.userDetail.EventsSellerFragment
import app.artistdetail.ToggleAttendTask
import app.ui.userdetail.UserProfileViewModel
import app.ui.userdetail.SetAttendCoroutine
import app.viewmodel.SellersObserver
import app.nornevio.main.EventViewModel
import app.follow.FollowObserver
import app.follow.SetFollowAction
import app.search.SearchViewModel
import app.comment.CommentsViewModel
import app.comment.InputText
import app.artistdetail.ResourceObserver
import likes.ui.SellerFollowCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback whose action is selected by [kind] and applied to [target].
 */
open class CallbackDispatcher(val target: Any?, val kind: Int) :
    Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * Entry point for callers holding this as a Function2; the two arguments arrive in
     * invokeInternal as args[0] and args[1].
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return invokeInternal(*arrayOf(p1, p2))
    }

    /**
     * Every listed kind returns Unit; only the fallback branch returns a value, an Int count.
     */
    private fun invokeInternal(vararg args: Any?): Any? {
        return when (kind) {
            0 -> {

                // A true flag adds the string to selectedItems and false removes it, then
                // actionCallback gets the size after the change, e.g. unchecking one of three
                // present items reports 2.
                val p1 = args[0] as String
                val p2 = args[1] as Boolean
                val target = target as ContactListAdapter
                if (p2) target.selectedItems.add(p1)
                else target.selectedItems.remove(p1)
                target.actionCallback.invoke(target.selectedItems.size)
                Unit
            }
            1 -> {
                val p1 = args[0] as LabelEntity
                val p2 = args[1] as Boolean
                val target = target as CountrySelectAdapter
                // source is cast to MutableSet so the label is added or removed in place; no
                // callback or notification follows.
                if (p2) (target.source as MutableSet<Any?>).add(p1) else (target.source as MutableSet<Any?>).remove(p1)
                Unit
            }
            3 -> {

                val t=target as SentTicketsAdapter2
                // The first argument is a position into keys and the second is stored for that
                // key, e.g. (1, 3) sets tags[keys[1]] = 3; a position outside keys throws.
                t.tags[t.keys[args[0] as Int]] = args[1] as Int
                Unit
            }
            2 -> {
                val p1 = args[0] as Int
                val p2 = args[1] as Int

                val target = target as SentTicketsAdapter
                // The count is stored under the key at position p1, then the whole map goes to
                // onItemClick, so the listener sees every count, not only the changed one.
                target.selectionCounts[target.sortedKeys[p1]] = p2
                target.onItemClick(target.selectionCounts)
                Unit
            }
            4 -> {
                val p1 = args[0] as TicketEntity
                val p2 = args[1] as Int
                val adapter = target as TicketCartAdapter
                // Quantities are keyed by ticket id, so two TicketEntity objects with the same id
                // share one entry; the listener is optional and skipped when null.
                adapter.quantities[p1.id] = p2
                adapter.quantityListener?.invoke()
                Unit
            }
            5 -> {
                val attend = args[1] as Boolean
                val artist = args[0] as EventEntity
                val fragment = (target as ArtistEventsFragment)
                val viewModel = fragment.viewModel
                // Loading is posted before the coroutine starts so observers of sellsState see
                // progress; the task runs in the view model's scope and is cancelled with it.
                viewModel.sellsState.postValue(Resource.Loading<Any>())
                viewModel.viewModelScope.launch { ToggleAttendTask(artist, viewModel, attend).execute() }
                Unit
            }
            6 -> {
                val comments = args[0] as List<Nothing>
                val adapterItems = args[1] as List<Nothing>
                val target = target as CommentsViewModel
                // Both lists replace the view model's fields wholesale; the casts to List<Nothing>
                // are unchecked, so element types are not verified here.
                target.comments = comments
                target.adapterItems = adapterItems
                Unit
            }
            7 -> {
                val p1 = args[0] as ShortUserEntity
                val p2 = args[1] as Boolean
                val activity = target as AllSellersActivity
                // The observer is attached only when none is active, so repeated taps do not stack
                // observers; registering before submit lets ResourceObserver receive the result.
                if (!activity.sellersViewModel.value.resultLiveData.hasActiveObservers()) {
                    activity.sellersViewModel.value.resultLiveData.observe(activity, ResourceObserver(activity, 6))
                }
                activity.sellersViewModel.value.submit(p1, p2)
                Unit
            }

            8 -> {
                val p1 = args[0] as ShortUserEntity
                val p2 = args[1] as Boolean
                val target = target as FriendsAttendedActivity
                // Kinds 8 and 9 forward the same friend toggle, one from an activity and one from
                // a fragment.
                target.viewModel.toggleFriend(p1, p2)
                Unit
            }

            9 -> {
                val p1 = args[0] as ShortUserEntity
                val p2 = args[1] as Boolean
                val target = target as FriendsListFragment
                target.viewModel.toggleFriend(p1, p2)
                Unit
            }

            10 -> {
                val target = target as LikesListActivity
                val seller = args[0] as ShortUserEntity
                val isFollow = args[1] as Boolean
                val viewModel = target.viewModel
                viewModel.followResult.postValue(Resource.Loading())
                // Loading is posted to followResult first; SellerFollowCoroutine is passed as the
                // launch block, so it carries the seller and the follow flag into the coroutine.
                viewModel.viewModelScope.launch(block = SellerFollowCoroutine(isFollow, viewModel, seller))
                Unit
            }
            11 -> {
                val target = target as EventsFragment
                val artist = args[0] as EventEntity
                val attend = args[1] as Boolean
                when (target) {
                    is EventsFragment -> {
                        // The analytics bundle always carries the event id; the user id is added
                        // only when AppPreferences returns a stored user.
                        val app_tapped_button_asistir = Bundle().apply {
                            putString(
                                "app_event_id",
                                artist.id
                            )
                        }
                        AppPreferences.getUser(target.requireContext())?.let {
                            app_tapped_button_asistir.putString(
                                "app_user_id",
                                it.id
                            )
                        }
                        AnalyticsHolder.analytics.logEvent(
                            "app_tapped_button_asistir",
                            app_tapped_button_asistir
                        )
                        // Attendance is requested after logging, whether or not a user was found.
                        target.viewModel.attendEvent(artist, attend)
                    }
                }
                Unit
            }
            12 -> {
                val p1 = args[0] as EventEntity
                val p2 = args[1] as Boolean
                // Same logging and attend flow as kind 11, for the home screen.
                val target = target as HomeFragment
                when (target) {
                    is HomeFragment -> {
                        val app_tapped_button_asistir = Bundle().apply {
                            putString(
                                "app_event_id",
                                p1.id
                            )
                        }
                        AppPreferences.getUser(target.requireContext())?.let {
                            app_tapped_button_asistir.putString(
                                "app_user_id",
                                it.id
                            )
                        }
                        AnalyticsHolder.analytics.logEvent(
                            "app_tapped_button_asistir",
                            app_tapped_button_asistir
                        )
                        target.viewModel.attendEvent(p1, p2)
                    }
                }
                Unit
            }
            13 -> {
                val p1 = args[0] as ShortUserEntity
                val p2 = args[1] as Boolean
                val target = target as FavouriteSellersFragment
                if (!target.viewModel.resultLiveData.hasActiveObservers()) {
                    // Bound to viewLifecycleOwner, so after the fragment's view is recreated the
                    // next tap finds no active observer and registers a fresh one.
                    target.viewModel.resultLiveData.observe(target.viewLifecycleOwner, SellersObserver(target, 1))
                }
                target.viewModel.submit(p1, p2)
                Unit
            }
            14 -> {
                val seller = args[0] as ShortUserEntity
                val isFollow = args[1] as Boolean
                val target = target as FollowFragment
                if (!target.viewModel.followResult.hasActiveObservers()){
                    target.viewModel.followResult.observe(target.viewLifecycleOwner, FollowObserver(target, 0))
                }
                // The follow change goes through dispatch as a SetFollowAction instead of a direct
                // view model call.
                target.viewModel.dispatch(SetFollowAction(seller,isFollow))
                Unit
            }
            15 -> {
                val p1 = args[0] as String
                val p2 = args[1] as Int
                val target = target as PhotoDetailActivity
                // Blank text, whitespace only included, shows the disabled send icon; the text and
                // the int are passed on as InputText whichever icon is shown.
                if (p1.isBlank()) {
                    (target.binding.footerView.btnSendComment as ImageButton).setImageResource(R.drawable.ic_send_disable)
                } else {
                    (target.binding.footerView.btnSendComment as ImageButton).setImageResource(R.drawable.ic_send)
                }
                target.tagsHelper.handleAction(InputText(p1, p2))
                Unit
            }
            16 -> {
                val artist = args[0] as ArtistEntity
                val isChecked = args[1] as Boolean
                val target = target as SelectTopArtistActivity
                if (isChecked) target.selectedArtists.add(artist.id) else target.selectedArtists.remove(
                    artist.id
                )
                // Save stays enabled only while at least one artist id is selected; unchecking the
                // last one disables it.
                target.binding.btnSave.isEnabled = target.selectedArtists.isNotEmpty()
                Unit
            }
            17->{
                val p1 = args[0] as ShortUserEntity
                val p2 = args[1] as Boolean
                val target = target as SearchFragment
                (target.viewModel.value as SearchViewModel).submit(p1, p2)
                Unit
            }
            18->{
                val p1 = args[0] as EventEntity
                val p2 = args[1] as Boolean
                val target = target as EventsSellerFragment
                val viewModel = target.viewModel
                viewModel.profileLiveData.postValue(Resource.Loading<Any>())
                // Loading is posted on profileLiveData first; SetAttendCoroutine is then invoked
                // as a function inside the launched coroutine.
                viewModel.viewModelScope.launch { SetAttendCoroutine(p1, viewModel, p2)() }
                Unit
            }
            else -> {
                // Folds an emission context against the collector's context, counting matching elements
                val count = args[0] as Int
                // args[0] is the running count and args[1] one element of the emission context;
                // the collector's element is looked up by the same key.
                val element = args[1] as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // Jobs are not compared directly, because the emitting job may be a scope
                // coroutine nested under the collector's job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    // Skip scope coroutines to reach the job that actually emitted
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        // Climbs to the parent job through parentHandle; a missing handle yields
                        // null and ends the walk.
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    // After the walk the job must be the collector's own (both null also passes);
                    // anything else means the value came from another coroutine.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                "$emissionParentJob, expected child of $collectJob" +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matched Job adds to the count only when the collector has a job, e.g.
                    // count 1 becomes 2 with matching jobs but stays 1 when both are null.
                    if (collectJob != null) count + 1 else count
                } else {
                    // Any other element must be the identical instance. A mismatch returns
                    // Int.MIN_VALUE instead of a count, so the result can no longer equal a real
                    // number of matched elements.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
        }
    }
}
