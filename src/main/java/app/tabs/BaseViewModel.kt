package app.tabs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvinor.nornevio.R

/**
 * Base of the view models whose screens let the user pick a picture from the gallery. pickImage
 * asks for the read permission when the system needs it and opens the gallery; the picked
 * picture's Uri is posted to [uploadResult], where the screen starts the crop.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** The picked picture; null when the pick was cancelled. */
    private val pickedImage = MutableLiveData<Uri?>()

    /** The screen's title: the app's name unless a screen says otherwise. */
    open fun getTitle(): String = getApplication<Application>().getString(R.string.app_name)

    fun uploadResult(): LiveData<Uri?> = pickedImage

    /** Opens the gallery from [activity], asking for the read permission first when it is missing. */
    fun pickImage(activity: Activity) {
        if (hasReadPermission(activity)) {
            activity.startActivityForResult(pickIntent(), REQUEST_PICK_IMAGE)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(READ_PERMISSION), REQUEST_READ_PERMISSION)
        }
    }

    /** Opens the gallery from [fragment], whose onActivityResult gets the picture. */
    fun pickImage(fragment: Fragment) {
        if (hasReadPermission(fragment.requireActivity())) {
            fragment.startActivityForResult(pickIntent(), REQUEST_PICK_IMAGE)
        } else {
            fragment.requestPermissions(arrayOf(READ_PERMISSION), REQUEST_READ_PERMISSION)
        }
    }

    /** Posts the picked picture when [requestCode] is the gallery's; other results are left alone. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            pickedImage.postValue(if (resultCode == Activity.RESULT_OK) data?.data else null)
        }
    }

    /** Opens the gallery once the read permission asked for by pickImage is granted. */
    fun handlePermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_READ_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            activity.startActivityForResult(pickIntent(), REQUEST_PICK_IMAGE)
        }
    }

    /** Same as the activity form, for a screen that is a fragment. */
    fun handlePermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_READ_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            fragment.startActivityForResult(pickIntent(), REQUEST_PICK_IMAGE)
        }
    }

    private fun hasReadPermission(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(activity, READ_PERMISSION) == PackageManager.PERMISSION_GRANTED

    private fun pickIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    companion object {
        const val REQUEST_PICK_IMAGE = 71
        const val REQUEST_READ_PERMISSION = 72
        private const val READ_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
