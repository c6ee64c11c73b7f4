/*
 * Function object that calls submitProfile on the held edit-profile activity.
 */
package app.profile

import com.dalvinor.nornevio.ui.profile.EditProfileActivity

class EditProfileFunctionRef(private val receiver: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        receiver.submitProfile()
    }
}
