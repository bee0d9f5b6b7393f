/*
 * Callback for map camera moves, given the region now visible.
 */
package app.map

import com.google.android.gms.maps.model.VisibleRegion

/**
 * Told when the user moves the map to show another region.
 */
interface MapRegionListener {
    fun onCameraChanged(region: VisibleRegion)
}
