package com.dalvinor.nornevio.ui.profile.artistProfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import viewbinding.AddArtistEventBinding
import app.artistdetail.ProfileViewModel
import app.profile.ui.AddArtistEventClickListener
import java.util.Calendar

class AddArtistEventActivity : AppCompatActivity() {

    lateinit var selectedDate: String

    val binding: AddArtistEventBinding by lazy { AddArtistEventBinding.inflate(layoutInflater) }

    val viewModel: ProfileViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    val calendar: Calendar by lazy { Calendar.getInstance() }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.handlePermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.titleLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            binding.titleLayout.requestFocus()
        }

        binding.titleLayout.editText?.addTextChangedListener {
            // Handle title changes
            updateSubmitButton()
        }

        binding.dateLayout.editText?.addTextChangedListener {
            // Handle date changes
            updateSubmitButton()
        }

        binding.cancelButton.setOnClickListener {
            finish()
        }
        binding.btnAttach.setOnClickListener(AddArtistEventClickListener(this, 1))

        binding.submitButton.setOnClickListener {
            // A missing edit text yields an empty string, which fails the blank check below.
            val name = binding.titleLayout.editText?.text?.toString().orEmpty()
            val date = binding.dateLayout.editText?.text?.toString().orEmpty()
            val banner = viewModel.uploadResult().value

            // This re-checks the same three conditions as updateSubmitButton, so a click with a
            // blank title, a blank date or no banner does nothing and the screen stays open.
            if (name.isNotBlank() && date.isNotBlank() && banner != null) {
                viewModel.addEvent(name)
            }
        }

        // The banner arrives separately from text edits, so the button state is recomputed
        // whenever it changes.
        viewModel.uploadResult().observe(this) {
            updateSubmitButton()
        }

        // The saved event's result closes the screen.
        viewModel.cacheTrigger.observe(this) {
            finish()
        }

    }

    // Helper function to update submit button state
    fun updateSubmitButton() {
        val title = binding.titleLayout.editText?.text?.toString()
        val date = binding.dateLayout.editText?.text?.toString()
        // All three are required; text of only whitespace counts as missing, and so does a missing
        // edit text.
        binding.submitButton.isEnabled = !title.isNullOrBlank() && !date.isNullOrBlank() &&
            viewModel.uploadResult().value != null
    }

    companion object  {
        const val DEFAULT_FLAG = 0
    }
}
