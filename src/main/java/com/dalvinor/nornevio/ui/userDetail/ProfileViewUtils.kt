package com.dalvinor.nornevio.ui.userDetail

import android.content.Context
import android.widget.TextView
import app.artistdetail.ProfileBadges
import app.util.ViewUtils
import android.content.Intent
import app.ui.userdetail.UserProfileViewModel
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity

/** The profile header's view parts, reached as ViewUtils members by the screens of this package. */
fun ViewUtils.showVerifiedBadge(view: TextView, context: Context) = ProfileBadges.showVerifiedBadge(view, context)

fun ViewUtils.toImageModel(url: String?): Any? = ProfileBadges.toImageModel(url)

/**
 * The followers ([showFollowing] false) or following list of [userId]. Both tabs are offered
 * whether or not the profile is the viewer's own.
 */
@Suppress("UNUSED_PARAMETER")
fun FollowActivity.Companion.followListIntent(
    context: Context,
    userId: String,
    isMyProfile: Boolean,
    showFollowing: Boolean,
): Intent = createIntent(context, userId, false, showFollowing)

/** Asks again for the profile's follow state ([get] true), or sets it; progress shows on followActionLiveData. */
fun UserProfileViewModel.updateFollowStatus(get: Boolean?) = sendFollowAction(get)
