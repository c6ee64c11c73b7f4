package com.dalvinor.nornevio.utils

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that fills its bounds like centerCrop but keeps the top of the picture in view:
 * the picture is scaled to cover the view and whatever does not fit is cut off at the bottom (and
 * equally at both sides).
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyTopCrop()
        return changed
    }

    private fun applyTopCrop() {
        val picture = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        val pictureWidth = picture.intrinsicWidth.toFloat()
        val pictureHeight = picture.intrinsicHeight.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || pictureWidth <= 0f || pictureHeight <= 0f) return
        val scale = maxOf(viewWidth / pictureWidth, viewHeight / pictureHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((viewWidth - pictureWidth * scale) / 2f, 0f)
        imageMatrix = matrix
    }
}
