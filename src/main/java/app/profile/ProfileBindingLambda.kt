/*
 * Acts as a factory for the edit-profile screen: kind 0 inflates the layout and checks its views,
 * while kind 1 reads the binding back from the activity, so the binding must exist first.
 */
package app.profile


import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.EditProfileActivity
import app.ui.widgets.PlaceholderController
import viewbinding.PlaceholderBinding
import viewbinding.EditProfileBinding

class ProfileBindingLambda(
    private val kind: Int,
    private val activity: EditProfileActivity
) : () -> Any {

    /**
     * kind selects what is built: 0 the binding, 1 the placeholder controller, 2 the profile
     * picture's image target, and anything else the banner's.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val view = activity.layoutInflater.inflate(R.layout.activity_edit_profile, null, false)
            // Finds a child by id; a missing view throws NullPointerException naming the resource,
            // so a layout that drops one of these ids fails at inflation.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            val btnCancel = find<AppCompatButton>(R.id.btnCancel)
            val btnSave = find<Button>(R.id.btnSave)
            // This view and the two add icons are looked up only to check they exist; the binding
            // keeps no reference to them.
            find<FrameLayout>(R.id.containerGender)
            val containerProfile = find<ScrollView>(R.id.containerProfile)
            find<ImageView>(R.id.ivAdd)
            find<ImageView>(R.id.ivAddBanner)
            val ivBanner = find<ImageView>(R.id.ivBanner)
            val ivProfile = find<ShapeableImageView>(R.id.ivProfile)
            val spinner = find<AppCompatSpinner>(R.id.mSpinnerGender)
            val partial = find<View>(R.id.partialPlaceholder)
            val placeholder = PlaceholderBinding.bind(partial)
            val tilDni = find<TextInputLayout>(R.id.tilDni)
            val tilEmail = find<TextInputLayout>(R.id.tilEmail)
            val tilLastName = find<TextInputLayout>(R.id.tilLastName)
            val tilName = find<TextInputLayout>(R.id.tilName)
            val toolbar = find<MaterialToolbar>(R.id.toolbar)
            // Arguments must follow EditProfileBinding's constructor order, and the cast fails
            // unless the layout's root is a LinearLayout.
            EditProfileBinding(
                view as LinearLayout,
                btnCancel,
                btnSave,
                containerProfile,
                ivBanner,
                ivProfile,
                spinner,
                placeholder,
                tilDni,
                tilEmail,
                tilLastName,
                tilName,
                toolbar
            )
        }

        // Reads activity.binding, so this kind only works after the binding has been set; the
        // profile container is passed as the view to hide.
        1 -> PlaceholderController(
            view = activity.binding.partialPlaceholder,
            targetsToHide = arrayOf<View>(activity.binding.containerProfile)
        )

        // Any kind other than 0, 1 or 2, negatives included, yields a banner target.
        2 -> ProfileImageTarget(activity)
        else -> BannerImageTarget(activity)
    }
}
