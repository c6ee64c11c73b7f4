package app.ui.adapters

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalvinor.nornevio.ui.views.ViewFriendsAlready
import viewbinding.ProfileCardBinding

// The event header (item_event_header, index 1) is a ProfileCardBinding built by
// EventHeaderViewHolder with the general constructor from btnShare, checkBoxAttend, tvDate,
// tvEventDescription, tvEventTitle, viewFriendsAlready and viewFriendsAttended, in that order.
// These name its fields as EventAdapter reads them.

val ProfileCardBinding.button: View get() = guideline

val ProfileCardBinding.attendAnimation: LottieAnimationView get() = imageView as LottieAnimationView

val ProfileCardBinding.tvDate: TextView get() = scrollView as TextView

val ProfileCardBinding.tvAbout: TextView get() = cardView as TextView

val ProfileCardBinding.tvName: TextView get() = progressBar as TextView

val ProfileCardBinding.viewFriendsAlready: ViewFriendsAlready get() = titleView as ViewFriendsAlready

val ProfileCardBinding.viewAttendees: ViewFriendsAlready get() = recyclerView as ViewFriendsAlready
