/*
 * Acts as a lazy initializer for LegalActivity, chosen by caseId: case 0 inflates activity_legal
 * and builds its view binding, and any other case gets the activity-scoped LegalViewModel and
 * starts observing its liveData. Each call repeats the work, since nothing is cached here.
 */
package app.start.legal

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.observers.ObserverAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.start.legal.LegalActivity
import viewbinding.ActivityLegalBinding

class LegalLazyProvider(private val caseId: Int, private val activity: LegalActivity) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val view = activity.layoutInflater.inflate(R.layout.activity_legal, null, false)
                // id is set to each view just before that view is looked up, so when a lookup
                // returns null, id still names the missing view; for example, a missing mProgress
                // leaves id at R.id.mProgress.
                var id = R.id.mDescription
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.mDescription)
                if (description != null) {
                    id = R.id.mProgress
                    val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.mProgress)
                    if (progress != null) {
                        id = R.id.mTitle
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.mTitle)
                        if (title != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                return ActivityLegalBinding(
                                    view as ConstraintLayout,
                                    description,
                                    progress,
                                    title,
                                    toolbar
                                )
                            }
                        }
                    }
                }
                // Reached only when a required child view is absent, and the exception message
                // carries that view's resource name.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // ViewModelProvider(activity) scopes the model to the activity, so repeated calls
                // return the same instance, but each call registers another observer on its
                // liveData.
                val viewModel = ViewModelProvider(activity).get(LegalViewModel::class.java)
                viewModel.liveData.observe(activity, ObserverAdapter(activity, 7))
                viewModel
            }
        }
    }
}
