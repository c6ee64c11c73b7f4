/*
 * Shows a form for adding a DNI: the toolbar's navigation control and the button go to
 * AddDniClickListener, and the view model's dniResult reaches onObservedAddDni through
 * ObserverAdapter.
 */
package com.dalvinor.nornevio.ui.start.addDni

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.belnonia.holders.BaseBottomSheetActivity
import app.observers.ObserverAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import dni.AddDniClickListener
import dni.AddDniViewModel
import viewbinding.ToolbarFormBinding

class AddDniActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lazily inflated on first access, which is the setContentView call after super.onCreate.
     */
    val binding by lazy { ToolbarFormBinding.inflate(layoutInflater) }
    val viewModel: AddDniViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(AddDniClickListener(this, 0))
        binding.button.setOnClickListener(AddDniClickListener(this, 1))
        viewModel.dniResult.observe(this, ObserverAdapter(this, 6))
    }

    /** Shows the progress of saving the DNI (ObserverAdapter 6); a saved DNI closes the screen. */
    fun onObservedAddDni(resource: Resource<Nothing>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                // The loading dialog opened in the Loading branch is dismissed before the screen
                // finishes.
                dismissLoadingDialog()
                finish()
            }
            is Resource.Error -> {
                dismissLoadingDialog()
                val dialog = AppBottomSheetDialog()
                // errorType is asserted non-null, so an Error without one throws here; its message
                // becomes the sheet's title and no message body is passed.
                val arguments = bundleOf("title" to resource.errorType!!.toMessage(this), "message" to null)
                arguments.putBoolean("show_warning_image", true)
                arguments.putString("positive_text", getString(R.string.confirm))
                arguments.putString("negative_text", null)
                dialog.arguments = arguments
                dialog.positiveListener = AddDniClickListener(this, 2)
                dialog.negativeListener = null
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, null)
                // Kept in bottomSheet, a field of the base class.
                bottomSheet = dialog
            }
        }
    }
}
