package com.dalvinor.nornevio.ui.checkInEvent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.belnonia.holders.BaseBottomSheetActivity
import app.checkin.CheckInClickListener
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventEntity

/**
 * Validator's entry to checking in tickets of one event (extra "event"): back, close, and the
 * button that opens the scanner once the camera permission is granted.
 */
class CheckInEventActivity : BaseBottomSheetActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_event)
        val event = intent.getParcelableExtra<EventEntity>("event")
        findViewById<TextView>(R.id.tvEventName)!!.text = event?.name
        findViewById<ImageButton>(R.id.btnBack)!!.setOnClickListener(CheckInClickListener(this, 0))
        findViewById<Button>(R.id.btnClose)!!.setOnClickListener(CheckInClickListener(this, 1))
        findViewById<Button>(R.id.btnScan)!!.setOnClickListener(CheckInClickListener(this, 2))
    }

    fun hasPermissions(): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /** A grant for request 10 (asked by the scan button) opens the scanner. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10 && hasPermissions()) {
            CheckInClickListener(this, 2).onClick(null)
        }
    }

    companion object {
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
