/*
 * Runs the screen where an artist adds an event with a title, a date and an attached picture. The
 * picture flow goes through ProfileViewModel: permission and activity results are forwarded to it,
 * and its uploadResult LiveData then re-checks the submit button and decodes the picked image into
 * viewModel.image. Submit is enabled only while the title, the date and an upload result are all
 * present. The title alone is passed to addEvent, and cacheTrigger reports the outcome.
 */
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
import app.profile.ui.AddArtistEventObserver
import app.profile.ui.ArtistEventBindingFactory
import app.photodetail.ImageLoadTarget
import com.bumptech.glide.Glide
import java.util.Calendar

class AddArtistEventActivity : AppCompatActivity() {

    lateinit var selectedDate: String

    /**
     * Built on first access, which is setContentView in onCreate; the factory result is cast, so
     * any other type would throw ClassCastException there.
     */
    val binding: AddArtistEventBinding by lazy { ArtistEventBindingFactory(this, 0)() as AddArtistEventBinding }

    /** The placeholder over the form: loading and the save's error with its retry. */
    @JvmField
    val stateDelegate: Lazy<Any> = lazy(ArtistEventBindingFactory(this, 1))

    /**
     * AndroidViewModelFactory creates the view model with the Application, and it survives
     * configuration changes.
     */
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
        // The view model gets the grant results together with this activity, so the attach flow
        // can continue after the permission dialog.
        viewModel.handlePermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results go straight to the view model; the form sees them only through
        // uploadResult.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.titleLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.titleLayout.requestFocus()
        }

        // Each keystroke re-evaluates the submit state, so clearing the title disables the button
        // at once.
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
            val name = binding.titleLayout.editText?.text?.toString().orEmpty()
            val date = binding.dateLayout.editText?.text?.toString().orEmpty()
            val banner = viewModel.uploadResult().value

            // Repeats the enabled check at click time; for example, a title of "  " with a date of
            // "12" is blank after trimming, so nothing is sent.
            if (name.isNotBlank() && date.isNotBlank() && banner != null) {
                viewModel.addEvent(name)
            }
        }

        // Also fires with null, which disables submit and skips the decode.
        viewModel.uploadResult().observe(this) { uri ->
            updateSubmitButton()
            // The picked picture, decoded, is the one the event is sent with and the one shown.
            if (uri != null) Glide.with(this).asBitmap().load(uri).into(ImageLoadTarget { bitmap ->
                viewModel.image = bitmap
                // The bitmap is stored in the view model before the observer shows it, so a submit
                // sends the same image that is displayed.
                AddArtistEventObserver(this, 0).onChanged(bitmap)
            })
        }

        // The saved event's result: created closes the screen, an error shows with a retry.
        viewModel.cacheTrigger.observe(this, AddArtistEventObserver(this, 1))

    }

    // Helper function to update submit button state
    fun updateSubmitButton() {
        val title = binding.titleLayout.editText?.text?.toString()
        val date = binding.dateLayout.editText?.text?.toString()
        // All three are required: a title and a date with no upload result still leave the button
        // disabled.
        binding.submitButton.isEnabled = !title.isNullOrBlank() && !date.isNullOrBlank() &&
            viewModel.uploadResult().value != null
    }

    companion object  {
        const val DEFAULT_FLAG = 0
    }
}
