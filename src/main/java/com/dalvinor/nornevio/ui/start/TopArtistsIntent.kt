package com.dalvinor.nornevio.ui.start

import android.content.Context
import android.content.Intent
import app.tickets.NavigationHelper
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity

/**
 * The top-artists picker that log-in and sign-up open for a user who has none yet, with
 * [previousFavourites] (artist ids) preselected; an empty list lets the picker preselect the artists
 * already marked as favourite. Its result (RESULT_OK once saved) goes on to the main screen.
 */
fun NavigationHelper.createIntent(context: Context, previousFavourites: List<String>): Intent =
    Intent(context, SelectTopArtistActivity::class.java)
        .putStringArrayListExtra("extra_prevs_fav", ArrayList(previousFavourites))
