package extensions

import android.content.Context
import android.widget.TextView
import app.artistdetail.ProfileBadges

/** Puts the verified badge at the end of this name, as the profile headers do. */
fun TextView.drawableEnd(context: Context) = ProfileBadges.showVerifiedBadge(this, context)
