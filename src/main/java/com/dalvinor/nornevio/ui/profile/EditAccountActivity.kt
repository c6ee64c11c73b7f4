/*
 * A menu screen that logs a screen view and passes every click, including the toolbar's
 * navigation, to an EditAccountClickListener built with this activity and a distinct code. The
 * launcher is public so that those listeners can start other screens through it. When a launched
 * screen returns RESULT_OK, this activity sets its own result to RESULT_OK, so the success reaches
 * whoever opened it.
 */
package com.dalvinor.nornevio.ui.profile

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import viewbinding.EditAccountBinding
import app.profile.EditAccountClickListener

class EditAccountActivity : AppCompatActivity(){
	private val binding by lazy {
		EditAccountBinding.inflate(layoutInflater)
	}
	
	/**
	 * It is registered as a field initializer because the Activity Result API requires
	 * registration before the activity is started.
	 */
	@JvmField
	val launcher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { result ->
		if (result.resultCode == RESULT_OK) {
			// Any other result code leaves this activity's result unchanged.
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
			
			toolbar.setNavigationOnClickListener(EditAccountClickListener(this@EditAccountActivity, 0))
			
			// The profile editor: an artist's through the launcher, others' plainly.
			firstButton.setOnClickListener(EditAccountClickListener(this@EditAccountActivity, 1))
			
			// The codes do not follow button order: the second button gets 3 and the third gets 2.
			secondButton.setOnClickListener(EditAccountClickListener(this@EditAccountActivity, 3))
			
			thirdButton.setOnClickListener(EditAccountClickListener(this@EditAccountActivity, 2))
		}
	}
	
	companion object{
		const val DEFAULT_TAB = 0
	}
}
