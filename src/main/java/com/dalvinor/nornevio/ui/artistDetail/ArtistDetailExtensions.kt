package com.dalvinor.nornevio.ui.artistDetail

import app.artistdetail.ArtistBaseActivity
import app.util.ViewUtils

/** A social handle as the artist page shows it: "@band", or "" when there is none. */
fun String?.formatHandle(): String = ArtistBaseActivity.formatHandle(this)

/** The text, or null when it is null or empty (a picture address with no picture). */
fun ViewUtils.orNull(text: String?): String? = nullIfEmpty(text)
