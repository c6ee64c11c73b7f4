// Stand-in for Google Maps' MapView and its callbacks (com.google.android.gms:play-services-maps is
// served only on Google's own repository): a plain view that hands a GoogleMap to getMapAsync's
// callback once created; the map keeps its camera, style, settings and markers in memory and draws
// nothing.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    fun onCreate(savedInstanceState: Bundle?) {
        if (map == null) map = GoogleMap()
        val callbacks = waiting.toList()
        waiting.clear()
        callbacks.forEach { it.onMapReady(map!!) }
    }

    /** The callback gets the map at once when onCreate has run, else when it runs. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map
        if (ready != null) callback.onMapReady(ready) else waiting.add(callback)
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {
        map = null
        waiting.clear()
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class GoogleMap internal constructor() {
    private val settings = UiSettings()
    val markers = mutableListOf<Marker>()
    var cameraTarget: LatLng? = null
        private set
    var cameraZoom: Float = 0f
        private set
    var style: MapStyleOptions? = null
        private set

    val uiSettings: UiSettings get() = settings

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return true
    }

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        cameraZoom = update.zoom
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position, options.title)
        markers.add(marker)
        return marker
    }
}

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isZoomControlsEnabled = true
    var isScrollGesturesEnabled = true
}

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom)
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}
