package com.dalvinor.nornevio.ui.profile.artistProfile

/** What ArtistBaseActivity.classifyLink makes of a booking contact: a web link or an e-mail. */
object LinkType {
    const val URL = 1
    const val EMAIL = 2
}
