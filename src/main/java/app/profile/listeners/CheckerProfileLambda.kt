/*
 * Builds one of three objects for the checker profile screen, chosen by the kind fixed at
 * construction. Kind 0 inflates the layout and assembles its view binding, failing fast if any
 * required child view is missing. Kind 1 wraps parts of the activity's existing binding in a
 * placeholder controller. Any other kind builds an image target for the activity. The result is
 * typed Any, so callers must cast it to the type their kind yields.
 */
package app.profile.listeners

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import app.ui.widgets.PlaceholderController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity
import viewbinding.PlaceholderBinding
import viewbinding.TextFieldFormBinding

/**
 * Nothing is cached, so each call builds a new object of the same sort.
 */
class CheckerProfileLambda(
    private val activity: CheckerProfileActivity,
    private val kind: Int
) : () -> Any {

    // 0 inflates the screen binding, 1 builds the placeholder controller, anything else the image target
    override fun invoke(): Any = when (kind) { 0 -> {
        // A null parent with attachToRoot false returns the root detached, with no parent layout
        // params applied.
        val rootView = activity.getLayoutInflater().inflate(R.layout.activity_checker_profile, null, false)

        // Each lookup throws NullPointerException naming the missing ID's resource name, so a
        // layout that lacks one of these views fails here and not on later access.
        val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.btnCancel)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnCancel)}")
        val btnSave = ViewBindings.findChildViewById<Button>(rootView, R.id.btnSave)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnSave)}")
        val buttonRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.containerProfile)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.containerProfile)}")
        val profileImage = ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.ivProfile)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivProfile)}")
        // This header is bound separately below through PlaceholderBinding.bind.
        val partialHeader = ViewBindings.findChildViewById<View>(rootView, R.id.partialPlaceholder)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.partialPlaceholder)}")

        // The arguments follow the binding's constructor order, and the cast throws
        // ClassCastException if the layout's top view is not a FrameLayout.
        val binding = TextFieldFormBinding(
            rootView as FrameLayout,
            btnCancel,
            btnSave,
            buttonRow,
            profileImage,
            PlaceholderBinding.bind(partialHeader),
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.tilEmail)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tilEmail)}"),
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.tilLastName)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tilLastName)}"),
            ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.tilName)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tilName)}"),
            ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
        )
        binding
    }

    1 -> {
        // The activity's binding must already exist when this kind is invoked, because both views
        // are read from it.
        PlaceholderController(activity.getBinding().partialHeader, activity.getBinding().buttonRow)
    }

    else -> {
        ProfileImageTarget(activity)
    }
 }
}
