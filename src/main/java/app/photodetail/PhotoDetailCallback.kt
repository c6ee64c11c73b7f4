package app.photodetail

import app.comment.ShortUserEvent
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity

// mode 0: a user was picked for tagging, anything else: the picture is reported with a reason
class PhotoDetailCallback(
    private val activity: PhotoDetailActivity,
    private val mode:Int
):(Any?)->Unit{
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if p1 is null or not a ShortUserEntity.
                val p = p1 as ShortUserEntity
                activity.tagsHelper.handleAction(
                    ShortUserEvent(p)
                )
                // Tag mode is switched off only after the pick has been dispatched.
                activity.setTagMode(false)
            }
            else -> {
                // Any mode except 0 expects a String reason; other values throw here.
                val reason = p1 as String
                activity.viewModel.reportPicture(activity.pictureId, reason)
            }
        }
    }
}
