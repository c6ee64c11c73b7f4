package com.dalvinor.nornevio.ui.profile.artistProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** The artist's track player: a web view that plays the track page it is given. */
class SongFragment : Fragment() {

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also {
            it.settings.javaScriptEnabled = true
            webView = it
        }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
    }

    /** Loads [trackUrl]; nothing happens before the view exists or for an empty url. */
    fun loadTrack(trackUrl: String?) {
        if (!trackUrl.isNullOrEmpty()) webView?.loadUrl(trackUrl)
    }
}
