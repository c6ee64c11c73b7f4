/*
 * Shows the notification screen: it logs a screen view, reads the stored user and puts the
 * notification tabs in a pager whose adapter is built from that user. Without a stored user it
 * shows a re-login error and returns before any tab setup, so the pager gets no adapter. Opening
 * the screen also clears every posted notification, and a true "show_request" extra selects the
 * second tab.
 */
package com.dalvinor.nornevio.ui.notification

import analytics.AnalyticsHolder
import android.app.NotificationManager
import android.os.Bundle
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.data.local.AppPreferences
import app.util.attachTabs
import app.util.hide
import app.notification.NotificationTabsAdapter
import viewbinding.NotificationBinding

class NotificationActivity : BaseBottomSheetActivity(){
	
	private val binding by lazy {
		NotificationBinding.inflate(layoutInflater)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val bundle = Bundle()
		bundle.putString("screen_name", "app_screen_view_actividad")
		AnalyticsHolder.analytics.logEvent("screen_view", bundle)

		
		setContentView(binding.root)
		
		binding.toolbar.setNavigationOnClickListener {
			finish()
		}
		
		val user = AppPreferences.getUser(this)
		if (user == null){
			showReLoginError()
			return
		}
		
		// Only private accounts receive follow requests
		if (user.isPrivate != true){
			binding.tabLayout.hide()
		}
		
		// attachTabs runs even when the tab layout was hidden above, so the pager is still linked
		// to it.
		binding.tabLayout.attachTabs(binding.viewPager)
		binding.viewPager.adapter = NotificationTabsAdapter(this, user)
        // A failure to reach the notification service only prints a stack trace and does not stop
        // the screen from opening.
        try {
            val manager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            manager.cancelAll()
        }catch (e:Exception){
            e.printStackTrace()
        }
		if (intent.getBooleanExtra("show_request", false)){
			// getTabAt returns null when there is no tab at index 1, and the safe call then skips
			// the selection.
			binding.tabLayout.getTabAt(1)?.select()
		}
		
		
	}
	
	companion object{
		const val DEFAULT_TAB = 0
	}
}
