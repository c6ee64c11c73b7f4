package com.dalvinor.nornevio.ui.profile.artistProfile

import android.view.View
import android.widget.TextView
import app.artistdetail.ArtistBaseActivity

/** The artist page's link views, bound as ArtistBaseActivity binds them. */
fun View.bindLink(url: String?, base: String?) = ArtistBaseActivity.bindLink(this, url, base)

/** For link views held under a looser type; the receiver must be a View. */
fun Any?.bindLink(url: String?, base: String?) = ArtistBaseActivity.bindLink(this, url, base)

/** Shows [data] as a clickable contact running [onClick], or hides the view when there is none. */
fun TextView.bindClickable(data: String?, onClick: () -> Unit) =
    ArtistBaseActivity.bindClickable(this, data.orEmpty(), onClick)

/** A social handle as the artist page shows it: "@band", or "" when there is none. */
fun String?.formatHandle(): String = ArtistBaseActivity.formatHandle(this)
