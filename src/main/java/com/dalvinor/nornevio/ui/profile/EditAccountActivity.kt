package com.dalvinor.nornevio.ui.profile

import analytics.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import viewbinding.EditAccountBinding
import com.dalvinor.nornevio.ui.main.more.settings.changePassword.ChangePasswordActivity

class EditAccountActivity : AppCompatActivity(){
	private val binding by lazy {
		EditAccountBinding.inflate(layoutInflater)
	}
	
	/**
	 * This is registered as a field so it happens before the activity is started, as the Activity
	 * Result API requires.
	 */
	private val launcher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result ->
		if (result.resultCode == RESULT_OK) {
			setResult(RESULT_OK)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val bundle = Bundle()
		bundle.putString("screen_name", "app_screen_view_editar")
		AnalyticsHolder.analytics.logEvent("screen_view", bundle)

		
		binding.apply { 
			setContentView(root)
			
			toolbar.setNavigationOnClickListener {
				finish()
			}
			
			firstButton.setOnClickListener {
				val intent = Intent(root.context, EditProfileActivity::class.java)
				
				// Only the detail screen gets a mode extra; password and privacy are started
				// without extras.
				intent.putExtra("mode", "edit")
				
				launcher.launch(intent)
			}
			
			secondButton.setOnClickListener { 
				val intent = Intent(root.context, ChangePasswordActivity::class.java)
				
				launcher.launch(intent)
			}
			
			thirdButton.setOnClickListener {
				val intent = Intent(root.context, EditPrivacyActivity::class.java)
				
				launcher.launch(intent)
			}
		}
	}
	
	companion object{
		const val DEFAULT_TAB = 0
	}
}
