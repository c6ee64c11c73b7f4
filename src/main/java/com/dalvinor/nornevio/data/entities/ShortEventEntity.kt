/*
 * Event summary that Moshi reads from JSON and that can travel through an Android Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must change together. isFinished compares the current time with the end timestamp.
 */
package com.dalvinor.nornevio.data.entities

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalvinor.nornevio.data.parse
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class ShortEventEntity(
    val id: String,

    val name: String? = null,

    @Json(name = "date_start")
    val dateStart: String? = null,

    @Json(name = "time_start")
    val timeStart: String?,

    @Json(name = "promo_image")
    val promoImage: String? = null,

    @Json(name = "place")
    val place: PlaceEntity? = null,

    @Json(name = "date_end")
    val dateEnd: String?,

    @Json(name = "time_end")
    val timeEnd: String?

) : Parcelable {
    /**
     * A null id read from the parcel becomes an empty string; API 33 and later use the typed
     * readParcelable, while older levels use the untyped one plus a cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        (if (Build.VERSION.SDK_INT >= 33) parcel.readParcelable(
            PlaceEntity::class.java.classLoader, PlaceEntity::class.java
        ) else parcel.readParcelable<Parcelable>(PlaceEntity::class.java.classLoader)) as PlaceEntity?,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns true once now is after dateEnd, parsed as a timestamp with milliseconds and a zone
     * offset; a null dateEnd is parsed as an empty string.
     */
    fun isFinished(): Boolean {
        val currentDate = Calendar.getInstance().time
        return currentDate.after((dateEnd ?:"").parse("yyyy-MM-dd'T'HH:mm:ss.SSSX", true))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(dateStart)
        parcel.writeString(timeStart)
        parcel.writeString(promoImage)
        parcel.writeParcelable(place, flags)
        parcel.writeString(dateEnd)
        parcel.writeString(timeEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ShortEventEntity> {
        override fun createFromParcel(parcel: Parcel): ShortEventEntity {
            return ShortEventEntity(parcel)
        }

        override fun newArray(size: Int): Array<ShortEventEntity?> {
            return arrayOfNulls(size)
        }
    }
}
