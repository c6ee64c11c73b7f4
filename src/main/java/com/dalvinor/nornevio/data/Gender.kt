/*
 * Gender values, each with a JSON key and a Spanish display label. Moshi uses the @Json names,
 * while toString shows the label.
 */
package com.dalvinor.nornevio.data

import com.squareup.moshi.JsonClass as JsonClassSetting
import com.squareup.moshi.Json as JsonName

@JsonClassSetting(generateAdapter = false)
enum class Gender(val key: String, val text: String) {
    @JsonName(name = "Male")
    Male("Male", "Masculino"),
    @JsonName(name = "Female")
    Female("Female", "Femenino"),
    @JsonName(name = "Other")
    Other("Other", "Otro");

    /**
     * Returns the label, for example "Femenino", not the key, so use key rather than toString for
     * lookups.
     */
    override fun toString(): String {
        return text
    }
}
