/*
 * A phone contact whose optional user and inviting flag default to null and false.
 */
package com.dalvinor.nornevio.data.entities

import android.net.Uri

data class Contact(
    val name: String?,
    var number: String,
    val photo: Uri?,
    var user: ShortUserEntity? = null,
    var inviting: Boolean = false
)
