/*
 * Handles clicks with one listener whose integer type code picks the action and the kind of object
 * the target must be. Depending on the code, it closes or navigates away from an activity,
 * dismisses a bottom sheet, submits a phone number, or logs an analytics event and opens a chat
 * for a news item. The target and type are fixed at construction, so a mismatched pair only fails,
 * with ClassCastException, on the first click.
 */
package app.ui.clicks

import orders.OrderIntents as ArtistListFragmentFactory
import analytics.AnalyticsHolder
import android.os.Bundle
import android.util.Log
import android.view.View
import app.chat.ChatIntentFactory
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.MessageResponse
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import com.dalvinor.nornevio.ui.purchases.successfully.PurchaseSuccessfullyActivity
import com.dalvinor.nornevio.ui.search.SearchActivity
import com.dalvinor.nornevio.ui.start.legal.LegalActivity
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import com.dalvinor.nornevio.ui.start.verification.PhoneVerificationActivity
import com.dalvinor.nornevio.ui.start.verification.steps.PhoneVerificationFragment
import com.dalvinor.nornevio.ui.userDetail.UserProfileAsVisitorActivity

/**
 * Codes 0 to 6 map to specific screens; any other value falls to the last branch, which expects
 * target to be a NewsEntity.
 */
class ViewClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as PurchaseSuccessfullyActivity
                // Opens the order screen for this activity's orderId, or an empty id when it is
                // null, before closing.
                activity.startActivity(
                    ArtistListFragmentFactory.newIntent(
                        activity,
                        activity.orderId ?: "",
                        true,
                    )
                )
                // -1 is Activity.RESULT_OK, so the caller sees a successful result once this
                // activity finishes.
                activity.setResult(-1)
                activity.finish()
            }
            1 -> {
                val activity = target as SearchActivity
                activity.finish()
            }
            2 -> {
                val activity = target as LegalActivity
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as NicknameActivity
                activity.bottomSheet?.dismiss()
            }
            4 -> {
                val activity = target as PhoneVerificationActivity
                activity.bottomSheet?.dismiss()
            }
            5 -> {
                val fragment = target as PhoneVerificationFragment
                // Empty input does nothing, so no loading state is shown and nothing is posted.
                if (fragment.binding.phoneEditText.text.isNotEmpty()) {
                    fragment.setLoading(true)
                    // Keeps only the digits, so "612 34-56" becomes "6123456", which is appended
                    // to the picker's fullNumberWithPlus.
                    val filterPhoneNumberError =
                        fragment.binding.phoneEditText.text.toString().filter { it.isDigit() }
                    val phoneNumber =
                        fragment.binding.countryPicker.fullNumberWithPlus + filterPhoneNumberError
                    Log.i("Phone", phoneNumber)
                    val activity = fragment.activity as PhoneVerificationActivity
                    val viewModel = activity.viewModel
                    viewModel.phoneNumber = phoneNumber
                    // Posts a Success with an empty MessageResponse straight to
                    // verificationResult, so no service call happens in this branch.
                    viewModel.verificationResult.postValue(Resource.Success(MessageResponse("", 0, "")))
                }
            }
            6 -> {
                val activity = target as UserProfileAsVisitorActivity
                // When the profile was opened from FollowActivity, it reopens that screen for the
                // stored user's id, or an empty id when no user is saved, with a refresh extra.
                // Otherwise it only finishes.
                if (activity.prevView == FollowActivity::class.java.name) {
                    val intent = FollowActivity.createIntent(
                        activity,
                        AppPreferences.getUser(activity)?.id ?: "",
                        false, true,
                    )
                    intent.putExtra("refresh", true)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            else -> {
                // Logs the tap with the news id, then starts the friends chat intent for that id
                // using the clicked view's context.
                val newsEntity = target as NewsEntity
                val bundle = Bundle()
                bundle.putString("app_novedad_id", newsEntity.id)
                AnalyticsHolder.analytics.logEvent(
                    "app_tapped_button_les_gusta",
                    bundle
                )
                val context = v.context
                context.startActivity(
                    ChatIntentFactory.createFriendsIntent(
                        v.context,
                        null,
                        newsEntity.id,
                        null,
                        null,
                    )
                )
            }
        }
    }
}
