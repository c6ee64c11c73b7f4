package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/** Typed reads of parcelable extras, in the API 33 form. */
object ParcelableCompat {

    /** The user picked on the select-user screen, sent back under "arg_user". */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getUserExtra(intent: Intent): ShortUserEntity? =
        intent.getParcelableExtra("arg_user", ShortUserEntity::class.java)
}
