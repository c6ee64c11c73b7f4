package com.dalvinor.nornevio.ui.artistDetail

import android.content.Context
import android.widget.TextView
import app.artistdetail.ProfileBadges
import app.util.ViewUtils

/** The profile header's view parts, reached as ViewUtils members by the screens of this package. */
fun ViewUtils.showVerifiedBadge(view: TextView, context: Context) = ProfileBadges.showVerifiedBadge(view, context)

fun ViewUtils.toImageModel(url: String?): Any? = ProfileBadges.toImageModel(url)
