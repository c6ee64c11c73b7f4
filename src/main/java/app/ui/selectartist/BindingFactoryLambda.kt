/*
 * Zero-argument factory for the select-top-artist screen whose product depends on index: 0
 * inflates and binds the screen layout, 1 builds a PlaceholderController from views of the
 * activity's binding, and any other index answers whether more artists may be picked. Index 1
 * reads activity.binding, so it can only run once that binding is set. Only the callers decide
 * which index is used for which purpose.
 */
package app.ui.selectartist

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity
import kotlin.jvm.internal.Lambda
import viewbinding.PlaceholderBinding
import viewbinding.SelectTopFiveBinding
import app.ui.widgets.PlaceholderController

class BindingFactoryLambda(
    private val activity: SelectTopArtistActivity,
    private  val index: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any= when(index){
        0-> inflateBinding()
        // Hands over views from the activity's current binding; nothing is inflated here.
        1->PlaceholderController(
            activity.binding.partialPlaceholder,
            activity.binding.searchView,
            activity.binding.tvDescription,
            activity.binding.containerRecyclerView,
            activity.binding.btnSave,
            activity.binding.btnCancel
        )
        // Further artists may still be selected while fewer than five are chosen
        else -> activity.selectedArtists.size < 5
    }

    // Inflates the screen layout and binds its views, failing on the first one that is missing
    private fun inflateBinding(): SelectTopFiveBinding {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        val view = activity.layoutInflater.inflate(R.layout.activity_select_top_five, null, false)
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // names the view that was not found.
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnSave
            val btnSave = ViewBindings.findChildViewById<Button>(view, R.id.btnSave)
            if (btnSave != null) {
                missingId = R.id.containerRecyclerView
                val containerRecyclerView =
                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.containerRecyclerView)
                if (containerRecyclerView != null) {
                    missingId = R.id.partialPlaceholder
                    val partialPlaceholderView = ViewBindings.findChildViewById<View>(view, R.id.partialPlaceholder)
                    if (partialPlaceholderView != null) {
                        // The placeholder view is wrapped in its own nested binding rather than
                        // passed on as a bare View.
                        val partialPlaceholder = PlaceholderBinding.bind(partialPlaceholderView)
                        missingId = R.id.rvTopFive
                        val rvTopFive = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvTopFive)
                        if (rvTopFive != null) {
                            missingId = R.id.searchView
                            val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
                            if (searchView != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.tvDescription
                                    val tvDescription =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
                                    if (tvDescription != null) {
                                        // Reached only when all eight lookups succeed; the root is
                                        // cast to ConstraintLayout, which throws if the layout's
                                        // root has a different type.
                                        return SelectTopFiveBinding(
                                            view as ConstraintLayout,
                                            btnCancel,
                                            btnSave,
                                            containerRecyclerView,
                                            partialPlaceholder,
                                            rvTopFive,
                                            searchView,
                                            toolbar,
                                            tvDescription
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null branch falls through to here; e.g. if btnSave is absent, missingId is still
        // R.id.btnSave and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
