package ie

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvinor.nornevio.R

/** Appends the verified badge after the text (the name of a verified artist or user). */
fun TextView.addVerificationIconSpan(context: Context) {
    val badge = ContextCompat.getDrawable(context, R.drawable.ic_verified_badge) ?: return
    val size = textSize.toInt()
    badge.setBounds(0, 0, size, size)
    val text = SpannableStringBuilder(text).append("  ")
    text.setSpan(ImageSpan(badge, ImageSpan.ALIGN_BOTTOM), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(text)
}

/**
 * A stored picture's address ready to load: null when there is none (so the placeholder shows),
 * https for a scheme-relative address, otherwise the address as stored.
 */
fun String?.normalizeStorageUrl(): String? {
    val url = this?.trim()
    return when {
        url.isNullOrEmpty() -> null
        url.startsWith("//") -> "https:$url"
        else -> url
    }
}
