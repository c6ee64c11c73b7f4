/*
 * Shows a URL in an in-app WebView with JavaScript enabled, reading it from the "url" extra that
 * newIntent sets. Link navigations stay inside the view because a plain WebViewClient is
 * installed, and the toolbar's back button finishes the activity.
 */
package com.dalvinor.nornevio.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import viewbinding.WebBinding

class WebActivity : AppCompatActivity() {
	private val binding by lazy {
		WebBinding.inflate(layoutInflater)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		
		setContentView(binding.root)
		
		binding.toolbar.setNavigationOnClickListener {
			finish()
		}
		
		binding.webView.apply {
			webChromeClient = WebChromeClient()
			// Without a WebViewClient, navigations would be handed to an outside browser instead
			// of loading here.
			webViewClient = WebViewClient()
			settings.apply {
				javaScriptEnabled = true
			}
		}
		
		val url = intent.getStringExtra("url") ?: ""
		
		
		
		// Default to https when the url has no scheme
		binding.webView.loadUrl(
			if (url.startsWith("http://") || url.startsWith("https://"))
				url
			else "https://$url"
		)
	}
	
	companion object{
		/** Shows [url] in the in-app browser. */
		@JvmStatic
		fun newIntent(context: Context, url: String): Intent = Intent(context, WebActivity::class.java).putExtra("url", url)
	}
}
