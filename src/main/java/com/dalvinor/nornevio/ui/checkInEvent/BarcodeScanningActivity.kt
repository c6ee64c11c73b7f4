package com.dalvinor.nornevio.ui.checkInEvent

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import app.checkin.CheckInViewModel
import app.checkin.ResourceObserver
import app.nornevio.callbacks.MultiActionCallback
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.views.CameraSourcePreview
import com.dalvinor.nornevio.utils.scannerQR.ActionClickListener
import viewbinding.ScreenBinding

/**
 * Reads a ticket's code for the event of extra "event" and checks it in (MultiActionCallback kind
 * 9); the result opens CheckInResultActivity (ResourceObserver kind 0). There is no camera here,
 * so the code is typed in the field and handed to the scanner as a code read.
 */
class BarcodeScanningActivity : BaseBottomSheetActivity() {

    val viewModel: CheckInViewModel by viewModels()

    /** Toolbar-less screen: firstView the code field, secondView the preview, thirdView the result container. */
    @JvmField var binding: ScreenBinding? = null

    var scanner: ActionClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_barcode_scanning, null, false) as LinearLayout
        val codeField = root.findViewById<EditText>(R.id.etCode)!!
        val preview = root.findViewById<CameraSourcePreview>(R.id.cameraPreview)!!
        val resultContainer = root.findViewById<View>(R.id.resultContainer)!!
        binding = ScreenBinding(root, codeField, preview, resultContainer, root.findViewById<View>(R.id.btnCheckIn), 3)
        setContentView(root)

        val source = ActionClickListener()
        source.setCallback(MultiActionCallback(9, this))
        scanner = source
        preview.cameraSource = source

        root.findViewById<Button>(R.id.btnCheckIn)!!.setOnClickListener {
            val code = codeField.text?.toString()?.trim()
            if (!code.isNullOrEmpty()) source.deliver(code)
        }

        viewModel.statusData.observe(this, ResourceObserver(this, 0))
    }

    companion object {
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
