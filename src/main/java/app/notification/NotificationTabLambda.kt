/*
 * Supplies zero-argument callbacks for the notification tab. Kind 0 inflates the placeholder
 * recycler binding and kind 1 marks the host activity's result as OK. Any other kind gets the
 * fragment-scoped NotificationViewModel, attaches the tab's observers, and returns the model.
 */
package app.notification

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.ui.notification.NotificationTabFragment
import kotlin.jvm.internal.Lambda
import viewbinding.PlaceholderRecyclerBinding

class NotificationTabLambda(private val fragment: NotificationTabFragment, private val kind: Int) : Lambda<Any>(0), () -> Any {


    override fun invoke(): Any =
        when (kind) {
            // Passing null as the parent inflates the layout without attaching it to any
            // container.
            0 -> PlaceholderRecyclerBinding.inflate(fragment.layoutInflater, null)
            1 -> {
                // When the fragment has no activity, no result is set.
                fragment.activity?.setResult(Activity.RESULT_OK)
                Unit
            }
            else -> {

                // The observers are bound to the view lifecycle owner, so they detach when the
                // fragment's view is destroyed.
                ViewModelProvider(fragment).get(NotificationViewModel::class.java).also { model ->
                    model.loadingResult.observe(fragment.viewLifecycleOwner, NotificationObserver(fragment, 0))

                    // Both action status and profile navigation use observer type 1, so they share
                    // one loading and error handling path.
                    model.actionStatusFlow.observe(fragment.viewLifecycleOwner, NotificationObserver(fragment, 1))
                    model.profileNavigation.observe(fragment.viewLifecycleOwner, NotificationObserver(fragment, 1))
                }

            }
        }

}
