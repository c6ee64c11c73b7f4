package extensions

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dalvinor.nornevio.R

/** Sets the app's extra-bold face on a profile name; the face is left as it is if the font can't be read. */
fun TextView.setTypeFace(context: Context) {
    val face = runCatching { ResourcesCompat.getFont(context, R.font.public_sans_extra_bold) }.getOrNull()
    if (face != null) typeface = face
}
