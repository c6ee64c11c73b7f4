package viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binding for item_user_review.xml: one review of the user, with its ratings list folded under an
 * arrow. The review holder reads the title as firstView, the date as secondView and the arrow as
 * fourthView.
 */
class ItemUserReviewBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val ivArrow: ImageView,
    @JvmField val recyclerReviews: RecyclerView,
    @JvmField val tvDate: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val variant: Int,
) : ViewBinding {
    val firstView: TextView get() = tvTitle
    val secondView: TextView get() = tvDate
    val fourthView: ImageView get() = ivArrow

    override fun getRoot(): View = rootView
}
