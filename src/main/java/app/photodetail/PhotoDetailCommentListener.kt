package app.photodetail

import app.util.ViewUtils
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity

/** A link tapped in a comment of the picture: opened in the browser. */
class PhotoDetailCommentListener(private val activity: PhotoDetailActivity) : (Any?) -> Unit {
    override fun invoke(link: Any?) {
        ViewUtils.openUrl(activity, link as String)
    }
}

/** The mention suggestion picked under the comment input: the tagging callback of mode 0. */
typealias PhotoDetailItemListener = PhotoDetailCallback
