package app.artistdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util.ViewUtils

/**
 * Offers the apps that can write to [address], the booking e-mail of an artist; nothing opens when
 * no app can.
 */
fun ViewUtils.showUserActions(context: Context, address: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(Intent.createChooser(intent, null))
    }
}
