package sharing

import android.content.Context
import android.content.Intent

/**
 * Offers the event's link through the apps that share text. With no such app the link is handed
 * to [onNoShareApp] instead.
 */
fun Context.shareEvent(
    name: String?,
    about: String?,
    image: String?,
    link: String,
    onNoShareApp: (Any?) -> Unit,
) {
    val text = listOfNotNull(name, link).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, name)
        .putExtra(Intent.EXTRA_TEXT, text)
    if (send.resolveActivity(packageManager) == null) {
        onNoShareApp(link)
        return
    }
    startActivity(Intent.createChooser(send, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
