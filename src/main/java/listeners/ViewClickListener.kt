package listeners

import android.view.View
import android.widget.EditText
import app.comment.CommentActions
import app.comment.SendComment
import app.util.ViewUtils
import com.dalvinor.nornevio.databinding.PartialCommentBarBinding
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity

/**
 * Click listener of several screens, told apart by kind; target and owner are the views and the
 * screen the kind works on. Kind 6 is the news detail's send button (target: its comment bar,
 * owner: the NewsDetailActivity): the trimmed text of the field is sent as a comment on the news
 * item and the keyboard is hidden; blank text sends nothing.
 */
class ViewClickListener(private val kind: Int, private val target: Any?, private val owner: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                val footer = target as PartialCommentBarBinding
                val activity = owner as NewsDetailActivity
                val comment = (footer.etComment as EditText).text?.trim()?.toString()
                if (!comment.isNullOrBlank()) {
                    activity.mediaViewModel.handleAction(SendComment(CommentActions.NEWS, activity.newsId, comment))
                    ViewUtils.hideKeyboard(activity)
                }
            }
        }
    }
}
