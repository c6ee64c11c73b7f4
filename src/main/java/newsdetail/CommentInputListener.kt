/*
 * Reacts to comment-field changes in two ways, chosen by the constructor's type, with both
 * arguments cast from Any. Type 0 reads two numbers and shows or hides the comment footer. Any
 * other type reads the current text and a position, switches the send icon between enabled and
 * disabled looks, and forwards the text to the view model.
 */
package newsdetail

import com.dalvinor.nornevio.R
import app.comment.InputText
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import app.util.ViewUtils

class CommentInputListener(private val activity: NewsDetailActivity,private val type: Int) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                val start = (p1 as Number).toInt()
                val count = (p2 as Number).toInt()
                // Only these exact pairs act. For example (2, 3) shows the footer, (1, -1) hides
                // it, and (2, -1) or (3, 5) leave it as it is.
                if (start == 2 && count > 0) {
                    ViewUtils.show(activity.binding.footerView.root)
                }
                if (start == 1 && count < 0) {
                    ViewUtils.hide(activity.binding.footerView.root)
                }
            }
            else -> {
                val s = p1 as String
                val start = (p2 as Number).toInt()
                // Check if the text is blank
                if (s.isBlank()) {
                    activity.binding.footerView.btnSendComment.setImageResource(R.drawable.ic_send_disable)
                } else {
                    activity.binding.footerView.btnSendComment.setImageResource(R.drawable.ic_send)
                }

                // This is sent on every change, blank text included, so the view model always
                // holds the latest text and position.
                activity.mediaViewModel.handleAction(
                    InputText(
                        s,
                        start
                    )
                )
            }
        }
    }
}
