/*
 * Robolectric tests that take the own profile through picking an image and cropping it, then poll
 * the test server's store until the saved picture or photo shows up. Each test logs in and opens
 * the profile with openProfile, taps through to a screen that starts the image picker, and hands
 * that screen to pickAndCrop. pickAndCrop answers the picker with a real JPEG file, waits for the
 * crop launch that answer causes, runs the crop activity and feeds its result back to the same
 * screen. The picker must already have been started when pickAndCrop is called, because it takes
 * that launch first.
 */
package com.dalvinor.nornevio.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.MyPhotoActivity
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment
import com.google.android.material.textfield.TextInputLayout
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

    private fun openProfile(): ProfileActivity {
        // logIn runs before openAccount, which returns the ProfileActivity it lands on.
        logIn()
        return openAccount(ProfileActivity::class.java)
    }

    /** Hands [screen]'s picker a JPEG file, then runs the crop it starts and hands back its result. */
    private fun pickAndCrop(screen: Activity) {
        // Pops the picker launch made by the caller's last tap; if the screen started nothing this
        // is null and reading its intent throws.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picked = File.createTempFile("picked", ".jpg")
        // A decodable 40 by 40 image, written at JPEG quality 90, so the crop activity has real
        // content to load rather than an empty file.
        picked.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        var crop: ShadowActivity.IntentForResult? = null
        // The crop is launched only after the picked result has been handled, so this polls; the
        // lambda stores each launch it pops in crop as a side effect.
        waitUntil { crop = shadowOf(screen).nextStartedActivityForResult; crop != null }
        // Only create() is run; the result code and intent the crop activity has set by then are
        // passed back as they are, whatever they are.
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop!!.intent).create().get())
        // Delivered against the crop's own intent, so the screen matches it to the crop request
        // rather than to the picker.
        shadowOf(screen).receiveResult(crop!!.intent, cropper.resultCode, cropper.resultIntent)
    }

    @Test
    fun aCroppedProfilePictureIsSavedOnTheBackEnd() {
        // The path to the edit form is the profile's edit button, then the account screen's first
        // button.
        val account = openProfile().apply { click(R.id.btnEdit) }.opened(EditAccountActivity::class.java)
        account.click(R.id.firstButton)
        val edit = account.opened(EditProfileActivity::class.java)
        edit.click(R.id.ivProfile)
        pickAndCrop(edit)

        // Saving only after the cropped image has reached the screen, so the save runs with the
        // picture in place.
        waitUntil { edit.profileBitmap != null }
        edit.click(R.id.btnSave)
        waitUntil { server.store.users.values.single { it.email == "ana@example.com" }.profilePicture != null }
    }

    @Test
    fun anAddedOwnPhotoIsSavedOnTheBackEnd() {
        val profile = openProfile()
        shadowOf(profile.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Page 1 of the profile pager is the photos tab.
        profile.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 1
        var photos: PhotosEventFragment? = null
        // A fragment's binding is non-null only once its view exists, so this waits for the pager
        // to build the photos page.
        waitUntil { photos = profile.supportFragmentManager.fragments.filterIsInstance<PhotosEventFragment>().firstOrNull { it.binding != null }; photos != null }
        (photos!!.binding!!.firstView as View).performClick()
        // The fragment's picker launch is recorded on its host activity, so the profile screen is
        // the one handed to pickAndCrop.
        pickAndCrop(profile)
        val photo = profile.opened(MyPhotoActivity::class.java)
        (photo.binding.thirdView as TextInputLayout).editText!!.setText("Atardecer")
        photo.click(R.id.btnAdd)

        waitUntil { server.store.pictures.values.any { it.description == "Atardecer" } }
        // The photo screen finishes after the add has gone through.
        waitUntil { photo.isFinishing }
    }
}
