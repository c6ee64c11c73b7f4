package app.artistdetail

import android.app.Activity
import androidx.lifecycle.Observer
import app.belnonia.holders.BaseBottomSheetActivity
import app.ui.adapters.MixedItemAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.profile.ProfileActivity
import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment
import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment
import velviDor.CallbackAction
import android.widget.Toast
import app.nornevio.main.EventClickHandler
import app.ui.adapters.CalendarAdapter
import app.ui.adapters.HomeAdapter
import app.ui.adapters.NewsAdapter
import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import com.dalvinor.nornevio.ui.eventDetail.AllSellersActivity
import com.dalvinor.nornevio.ui.main.HomeFragment
import com.dalvinor.nornevio.ui.main.news.CalendarEventsListFragment
import com.dalvinor.nornevio.ui.main.news.NewsListFragment
import com.dalvinor.nornevio.ui.purchases.resume.ResumeFragment
import news.NewsItemClickHandler
import purchase.PurchaseError
import purchase.PurchaseLoading

/**
 * Observes a resource for one of the profile screens; [kind] says which one [target] is:
 * 0 an artist screen (ArtistBaseActivity), 21 the own profile, 22 the top artists tab,
 * 23 the edit of a photo's description, 24 the upload of a new photo, 25 the reviews tab;
 * 6 a follow toggled from the official sellers list, 12 the home feed, 17 the calendar pages,
 * 18 the news list, 28 the sending of purchased tickets from their summary.
 */
class ResourceObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    private fun onResource(resource: Resource<*>) {
        when (kind) {
            0 -> (target as ArtistBaseActivity).handleResource(resource)

            // The refresh has already stored the new profile; the screen shows the stored user.
            21 -> if (resource is Resource.Success) {
                val activity = target as ProfileActivity
                AppPreferences.getUser(activity)?.let { activity.bindProfile(it) }
            }

            22 -> showTopArtists(target as MyTopArtistsFragment, resource)

            // A photo's description saved, or a new photo uploaded: the screen closes on success.
            23, 24 -> {
                val activity = target as BaseBottomSheetActivity
                when (resource) {
                    is Resource.Loading -> activity.showLoading(null)
                    is Resource.Success -> {
                        activity.dismissLoadingDialog()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is Resource.Error -> {
                        activity.dismissLoadingDialog()
                        activity.showWarningDialog(resource.errorType!!.toMessage(activity))
                    }
                }
            }

            25 -> (target as ReviewsListFragment).showReviews(resource)
        }
    }

    override fun onChanged(value: Any?) {
        if (kind == 28) return showSendResult(target as ResumeFragment, value)
        val resource = value as Resource<*>
        when (kind) {
            6 -> showFollowResult(target as AllSellersActivity, resource)
            12 -> showHomeFeed(target as HomeFragment, resource)
            17 -> showCalendarPage(target as CalendarEventsListFragment, resource)
            18 -> showNews(target as NewsListFragment, resource)
            else -> onResource(resource)
        }
    }

    // The row keeps the state the adapter gave it; the result is only reported.
    private fun showFollowResult(activity: AllSellersActivity, resource: Resource<*>) {
        val message = when (resource) {
            is Resource.Loading -> return
            is Resource.Success -> activity.getString(R.string.operation_successful)
            is Resource.Error -> resource.errorType!!.toMessage(activity)
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private fun showHomeFeed(fragment: HomeFragment, resource: Resource<*>) {
        val controller = fragment.viewGroupHelper
        when (resource) {
            is Resource.Loading -> controller?.setLoading(true)
            is Resource.Success -> {
                controller?.setLoading(false)
                fragment.binding?.refreshLayout?.isRefreshing = false
                @Suppress("UNCHECKED_CAST")
                val items = (resource.data as List<Any>?).orEmpty()
                val adapter = fragment.shortcutAdapter
                if (adapter == null) {
                    val created = HomeAdapter(
                        items,
                        EventClickHandler(fragment, 1),
                        EventClickHandler(fragment, 2),
                        fragment.adapterCallback,
                        EventClickHandler(fragment, 3),
                        EventClickHandler(fragment, 4),
                        EventClickHandler(fragment, 5),
                    )
                    fragment.shortcutAdapter = created
                    fragment.binding?.recyclerView?.adapter = created
                } else {
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
            is Resource.Error -> {
                fragment.binding?.refreshLayout?.isRefreshing = false
                controller?.showMessage(resource.errorType!!.toMessage(fragment.requireContext())) {
                    fragment.reloadProfile()
                }
            }
        }
    }

    // Each page is appended to the one calendar adapter; resetList drops it to start over.
    private fun showCalendarPage(fragment: CalendarEventsListFragment, resource: Resource<*>) {
        val controller = fragment.loadingController
        val recycler = fragment.binding?.recyclerView
        when (resource) {
            // Later pages load under the rows already shown.
            is Resource.Loading -> if (recycler?.adapter == null) controller?.setLoading(true)
            is Resource.Success -> {
                controller?.setLoading(false)
                fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                @Suppress("UNCHECKED_CAST")
                val events = (resource.data as List<CalendarEventEntity>?).orEmpty()
                val adapter = recycler?.adapter as? CalendarAdapter
                    ?: CalendarAdapter().also { recycler?.adapter = it }
                val start = adapter.items.size
                val added = adapter.appendEntities(events)
                adapter.notifyItemRangeInserted(start, added)
                if (adapter.items.isEmpty()) {
                    controller?.showMessage(fragment.getString(R.string.no_results), null)
                }
            }
            is Resource.Error -> {
                fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                controller?.showMessage(resource.errorType!!.toMessage(fragment.requireContext())) {
                    fragment.resetList()
                }
            }
        }
    }

    private fun showNews(fragment: NewsListFragment, resource: Resource<*>) {
        val controller = fragment.loadingController
        when (resource) {
            is Resource.Loading -> controller?.setLoading(true)
            is Resource.Success -> {
                controller?.setLoading(false)
                val news = (resource.data as List<*>?).orEmpty()
                if (news.isEmpty()) {
                    controller?.showMessage(fragment.getString(R.string.no_results), null)
                } else {
                    // A tap opens the news item, the like button sends the like.
                    fragment.binding?.recyclerView?.adapter =
                        NewsAdapter(news, NewsItemClickHandler(fragment, 0), NewsItemClickHandler(fragment, 1))
                }
            }
            is Resource.Error -> controller?.showMessage(resource.errorType!!.toMessage(fragment.requireContext())) {
                fragment.refreshEvents()
            }
        }
    }

    // The send posts PurchaseLoading, then the result: an error is shown, anything else closes
    // the sending flow.
    // The summary's screen (PurchasesActivity) is a plain activity: the error shows as a toast there.
    private fun showSendResult(fragment: ResumeFragment, value: Any?) {
        val activity = fragment.activity ?: return
        val sheets = activity as? BaseBottomSheetActivity
        when (value) {
            is PurchaseLoading -> sheets?.showLoading(null)
            is PurchaseError -> {
                sheets?.dismissLoadingDialog()
                val message = value.errorType?.toMessage(activity) ?: activity.getString(R.string.error_default_message)
                if (sheets != null) sheets.showWarningDialog(message) else Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            else -> {
                sheets?.dismissLoadingDialog()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    private fun showTopArtists(fragment: MyTopArtistsFragment, resource: Resource<*>) {
        val controller = fragment.placeholderController
        when (resource) {
            is Resource.Loading -> controller?.setLoading(true)
            is Resource.Success -> {
                controller?.setLoading(false)
                @Suppress("UNCHECKED_CAST")
                val artists = (resource.data as List<ArtistEntity>?).orEmpty()
                val ownList = fragment.viewModel.userId == fragment.viewModel.currentUser().id
                // Another user's empty list shows the empty message; the own list keeps its add entry.
                if (artists.isEmpty() && !ownList) {
                    controller?.showMessage(fragment.getString(R.string.no_results), null)
                } else {
                    // A tap on an artist asks to remove it, a tap on the add entry opens the choice.
                    fragment.binding?.recycler?.adapter =
                        MixedItemAdapter(ownList, artists, CallbackAction(fragment, artists, artists, 3), null)
                }
            }
            is Resource.Error -> controller?.showMessage(resource.errorType!!.toMessage(fragment.requireContext())) {
                fragment.loadTopArtists()
            }
        }
    }
}
