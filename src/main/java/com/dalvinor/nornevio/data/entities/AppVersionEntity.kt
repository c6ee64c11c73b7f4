/*
 * Maps a Firestore document's version field to an integer, which stays 0 when never set.
 */
package com.dalvinor.nornevio.data.entities

import com.google.firebase.firestore.PropertyName as FieldName

class AppVersionEntity {

    @get:FieldName("version")
    @set:FieldName("version")
    var version = 0
}
