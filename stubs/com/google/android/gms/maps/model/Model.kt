// Stand-in for Google Maps' model classes (play-services-maps is served only on Google's own
// repository): a position, a style read from a raw JSON resource, and markers.
package com.google.android.gms.maps.model

import android.content.Context

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
    fun title(title: String?): MarkerOptions = apply { this.title = title }
}

class Marker(val position: LatLng?, val title: String?)
