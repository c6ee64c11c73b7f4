package utils

import android.content.Context
import android.widget.TextView
import app.artistdetail.ProfileBadges

/** Puts the verified badge after the name shown in this view. */
fun TextView.addVerifiedBadge(context: Context) = ProfileBadges.showVerifiedBadge(this, context)
