package com.dalvinor.nornevio.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class PictureUploadTest : AppHost() {

    private fun <T : Activity> Activity.opened(screen: Class<T>): T {
        var next: Intent?
        do {
            next = shadowOf(this).nextStartedActivity
        } while (next != null && next.component?.className != screen.name)
        return Robolectric.buildActivity(screen, next!!).setup().get()
    }

    @Test
    fun aCroppedProfilePictureIsSavedOnTheBackEnd() {
        logIn()
        val main = startApp<MainActivity>()
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.toolbarMainContainer)!!.findViewById<View>(R.id.ivProfile)!!.performClick()
        val account = main.opened(ProfileActivity::class.java).apply { click(R.id.btnEdit) }.opened(EditAccountActivity::class.java)
        account.click(R.id.firstButton)
        val edit = account.opened(EditProfileActivity::class.java)
        edit.click(R.id.ivProfile)
        val pick = shadowOf(edit).nextStartedActivityForResult
        val picked = File.createTempFile("picked", ".jpg")
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        var crop: ShadowActivity.IntentForResult? = null
        waitUntil { crop = shadowOf(edit).nextStartedActivityForResult; crop != null }
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop!!.intent).create().get())
        shadowOf(edit).receiveResult(crop!!.intent, cropper.resultCode, cropper.resultIntent)

        waitUntil { edit.profileBitmap != null }
        edit.click(R.id.btnSave)
        waitUntil { server.store.users.values.single { it.email == "ana@example.com" }.profilePicture != null }
    }
}
