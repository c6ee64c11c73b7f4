/*
 * Runs the event body row: it creates the embedded map view, waits for the GoogleMap to arrive
 * asynchronously, then shows and sets up the location section from the host's event. The holder
 * gives its MapView to the host adapter when it is built. onMapReady is what first triggers
 * bindLocationMap, and calls made before that do nothing. adjustMaxHeight separately caps the
 * height of the nested reviews list.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.show
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import viewbinding.EventBodyBinding

class EventViewHolder(
    private val host: EventAdapter,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_event_body, parent, false)
), OnMapReadyCallback {

    private lateinit var map: GoogleMap
    val binding = EventBodyBinding.bind(itemView)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // The MapView's onCreate must run before getMapAsync; passing null means no saved state is
        // restored.
        binding.map.onCreate(null)
        binding.map.getMapAsync(this)
        host.mapView = binding.map
    }

    fun bindLocationMap() {
        // Stops calls that arrive before onMapReady has set the lateinit map, which would
        // otherwise throw.
        if (!::map.isInitialized) return
        when (val e = host.event) {
            is EventDetailEntity -> {
                e.place?.let { place ->
                    if (place.latitude != null && place.longitude != null) {
                        // Inside this run block the plain name map resolves to binding.map, the
                        // MapView being shown, so the GoogleMap below has to be reached through
                        // this@EventViewHolder.
                        binding.run {
                            map.show()
                            tvLocation.show()
                            locationDivider.show()
                            locationHeader.show()
                            val latLng = LatLng(place.latitude, place.longitude)
                            this@EventViewHolder.map.run {
                                setMapStyle(
                                    MapStyleOptions.loadRawResourceStyle(
                                        this@EventViewHolder.binding.root.context, R.raw.map_style
                                    )
                                )
                                uiSettings.isMapToolbarEnabled = false
                                uiSettings.isZoomControlsEnabled = false
                                // With scrolling off and the zoom controls and toolbar hidden, the
                                // map works as a fixed preview centred on the place.
                                uiSettings.isScrollGesturesEnabled = false
                                moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                                )
                                addMarker(
                                    MarkerOptions().position(latLng).title(place.name)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMapReady(gmap: GoogleMap) {
        MapsInitializer.initialize(binding.root.context)
        map = gmap
        bindLocationMap()
    }

    /**
     * The reviews list sits inside the detail's own scrolling list, so it is kept at most as tall
     * as half the screen; it scrolls inside that height.
     */
    fun adjustMaxHeight() {
        val list = binding.reviewsRecycler
        // Example: a display 2000 px tall gives a cap of 1000 px, so a list measured at 1400 px is
        // clamped to 1000, while one measured at 600 px keeps WRAP_CONTENT.
        val maxHeight = list.resources.displayMetrics.heightPixels / 2
        list.measure(
            View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val params = list.layoutParams
        params.height = if (list.measuredHeight > maxHeight) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        list.layoutParams = params
    }
}
