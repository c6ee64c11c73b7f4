package com.dalvinor.nornevio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalvinor.nornevio.utils.scannerQR.ActionClickListener

/** The scanner's preview area; [cameraSource] is the source of codes shown in it. */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var cameraSource: ActionClickListener? = null
}
