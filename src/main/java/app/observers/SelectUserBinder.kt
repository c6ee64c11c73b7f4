/*
 * Defers setup of the select-user screen behind a no-argument function object, chosen by id.
 * Nothing runs until invoke is called, and each call repeats its work. The caller gets back either
 * the inflated binding or the view model, already observed by the activity.
 */
package app.observers

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import kotlin.jvm.internal.Lambda
import viewbinding.SelectUserBinding

// Id 0 inflates the screen's binding; any other id creates and observes its view model.
class SelectUserBinder(
    val activity: SelectUserActivity,
    val id: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            // The binding is inflated with no parent, so it is not attached to any view group yet.
            0 -> SelectUserBinding.inflate(activity.layoutInflater, null as ViewGroup?)
            else -> {
                // ViewModelProvider scoped to the activity returns the same view model across
                // configuration changes, so repeated calls reach one instance.
                val viewModel = ViewModelProvider(activity)[SelectUserViewModel::class.java]
                viewModel.resources.observe(activity, ObserverAdapter(activity, 0))
                viewModel
            }
        }
    }
}
