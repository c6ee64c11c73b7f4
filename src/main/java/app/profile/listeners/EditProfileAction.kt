/*
 * Turns the activity's profile submission into a no-argument callback that calls submitProfile.
 */
package app.profile.listeners

import com.dalvinor.nornevio.ui.profile.checkerProfile.CheckerProfileActivity

class EditProfileAction(
    private val activity: CheckerProfileActivity
) : () -> Unit {

    override fun invoke(): Unit {
        activity.submitProfile()
    }
}
