/*
 * Lets the user make the account public or private through a two-item spinner and a save button.
 * The spinner starts on the stored user's isPrivate flag, and the button sends the selected
 * position, mapped to a boolean, to ProfileViewModel.editPrivacy. An error from the view model
 * only ends the placeholder's loading state.
 */
package com.dalvinor.nornevio.ui.profile

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import app.ui.widgets.PlaceholderController
import app.profile.ProfileViewModel
import viewbinding.EditPrivacyBinding

class EditPrivacyActivity: AppCompatActivity(){
	
	private val binding by lazy {
		EditPrivacyBinding.inflate(layoutInflater)
	}
	
	val viewModel by viewModels<ProfileViewModel> {
		ViewModelProvider.AndroidViewModelFactory(application)
	}
	
	private var placeholderHelper: PlaceholderController? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding.apply {
			setContentView(root)
			
			
			// The observer is registered before placeholderHelper is assigned, and the safe call
			// skips the placeholder while it is still null.
			viewModel.errorState.observe(this@EditPrivacyActivity) {
				placeholderHelper?.setLoading(false)
			}
			placeholderHelper = PlaceholderController(
				partialPlaceholder,
				containerProfile
			)
			
			toolbar.setNavigationOnClickListener {
				finish()
			}
			
			
			// Order matters: position 0 is public and position 1 is private, matching the initial
			// selection and the indices list in the click handler.
			val items = listOf(
				getString(R.string.public_),
				getString(R.string.private_),
			)
			
			val adapter = ArrayAdapter(root.context, android.R.layout.simple_spinner_item, items)
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
			
			spinner.adapter = adapter
			
			val user = AppPreferences.getUser(root.context)
			// A missing user, or a null isPrivate flag, selects the public position.
			spinner.setSelection(
				if (user?.isPrivate == true)
					1
				else 0
			)
			
			button.setOnClickListener {
				val s = spinner
				// Maps the spinner position to the private flag: position 0 gives false and
				// position 1 gives true.
				val indices = listOf(false, true)
				viewModel.editPrivacy(indices[s.selectedItemPosition])
			}
			
		}
	}
	
	
	companion object{
		const val DEFAULT_TAB = 0
	}
}
