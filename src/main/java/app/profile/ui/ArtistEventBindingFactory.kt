/*
 * Builds one of two view objects for the add-artist-event screen, chosen by the index given at
 * construction. Index 0 inflates the screen layout and looks up each required child in a fixed
 * order. It wraps the placeholder child in its own binding and returns a filled
 * AddArtistEventBinding, and the first view that cannot be found stops the chain. Any other index
 * skips inflation and builds a PlaceholderController from the activity's existing binding, so that
 * path needs the activity's binding to be set up first.
 */
package app.profile.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.artistProfile.AddArtistEventActivity
import viewbinding.PlaceholderBinding
import viewbinding.AddArtistEventBinding
import app.ui.widgets.PlaceholderController

/**
 * The result is typed Any, so callers must cast it to the binding or controller their index
 * produces.
 */
class ArtistEventBindingFactory(private val activity: AddArtistEventActivity, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Inflated with no parent, so the root comes back detached; the root must be a
                // LinearLayout for the cast when the binding is built.
                val v = activity.getLayoutInflater().inflate(R.layout.activity_add_artist_event, null, false)
                // Tracks the id being looked up so a missing view can be reported by name
                var id = R.id.btnAttach
                val btnAttach = ViewBindings.findChildViewById<FrameLayout>(v, R.id.btnAttach)
                if (btnAttach != null) {
                    id = R.id.btnSave
                    val btnSave = ViewBindings.findChildViewById<Button>(v, R.id.btnSave)
                    if (btnSave != null) {
                        id = R.id.containerAll
                        val containerAll = ViewBindings.findChildViewById<ScrollView>(v, R.id.containerAll)
                        if (containerAll != null) {
                            id = R.id.ivPicture
                            val ivPicture = ViewBindings.findChildViewById<ImageView>(v, R.id.ivPicture)
                            if (ivPicture != null) {
                                id = R.id.partialPlaceholder
                                val placeholderView = ViewBindings.findChildViewById<View>(v, R.id.partialPlaceholder)
                                if (placeholderView != null) {
                                    // The placeholder is an included layout, so it is passed on as
                                    // its own binding rather than as a raw view.
                                    val placeholder = PlaceholderBinding.bind(placeholderView)
                                    id = R.id.tilDate
                                    val tilDate = ViewBindings.findChildViewById<TextInputLayout>(v, R.id.tilDate)
                                    if (tilDate != null) {
                                        id = R.id.tilName
                                        val tilName = ViewBindings.findChildViewById<TextInputLayout>(v, R.id.tilName)
                                        if (tilName != null) {
                                            id = R.id.toolbar
                                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(v, R.id.toolbar)
                                            if (toolbar != null) {
                                                return AddArtistEventBinding(v as LinearLayout,
                                                    btnAttach,
                                                    btnSave,
                                                    containerAll,
                                                    ivPicture,
                                                    placeholder,
                                                    tilDate,
                                                    tilName,
                                                    toolbar)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, and id then holds that view's id; a
                // missing btnSave, for example, reports the resource name of R.id.btnSave.
                throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
            }
        }
        // Takes partialPlaceholder and containerAll from the activity's current binding, passing
        // containerAll as the single entry of the view array.
        val d = PlaceholderController(activity.binding.partialPlaceholder,
            arrayOf<View>(activity.binding.containerAll))
        return d as Any
    }
}
