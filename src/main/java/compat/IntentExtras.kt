package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.dalvinor.nornevio.data.entities.CountryEntity

/** Typed reads of the start flow's parcelable extras, in the API 33 form. */
object IntentExtras {

    /** The country picked on the select-country screen, sent back under "arg_country". */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getCountryExtra(intent: Intent): CountryEntity? =
        intent.getParcelableExtra("arg_country", CountryEntity::class.java)
}
