/*
 * Shows studios as map markers on a Google map fragment. setHandler stores the handler, then
 * fetches the map asynchronously, keeps it, and tells the handler the visible region whenever the
 * user starts moving the camera by gesture. refreshMap either animates to a given region and then
 * draws markers, or draws them at once. Marker drawing does nothing until the map has arrived.
 */
package com.cyvator.xpass.screens.search.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.VisibleRegion
import app.location.AppLogger

class XpassSearchMapView : SupportMapFragment() {
    fun setHandler(handler: SearchMapHandler) {
        this.searchMapHandler = handler
        getMapAsync { googleMap ->
            googleMap.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    // Only gesture-started moves are reported, so the camera animation started by
                    // refreshMap does not feed back into the handler. The region passed is the one
                    // at the moment the move starts.
                    handler.onVisibleRegionChanged(this.googleMap?.projection?.visibleRegion)
                }
            }
            this.googleMap = googleMap
        }

    }

    private var googleMap: GoogleMap? = null
    private var searchMapHandler: SearchMapHandler? = null

    fun refreshMap(centerMap: Boolean, visibleRegion: VisibleRegion) {
        if (centerMap) {
            // Padding 0 fits the bounds to the full view. Markers are drawn only after the
            // animation finishes, so the bounds read in addVisibleMarkers are the new ones. If the
            // animation is cancelled, nothing is redrawn.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(visibleRegion.latLngBounds,0), object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    addVisibleMarkers()
                }

                override fun onCancel() {
                    AppLogger.debug("reloadMap: center map cancelled")
                }

            })
        } else {
            addVisibleMarkers()
        }
    }


    private fun addVisibleMarkers() {
        val studios = searchMapHandler?.getStudios()
        val map = googleMap ?: return
        // All existing markers are removed first, so each refresh replaces the marker set rather
        // than adding to it.
        map.clear()
        val bounds = map.projection.visibleRegion.latLngBounds
        // Only studios inside the currently visible bounds get a marker
        studios?.forEach { studio ->
            if (studio.latitude <= bounds.northeast.latitude && studio.longitude <= bounds.northeast.longitude &&
                    studio.latitude >= bounds.southwest.latitude && studio.longitude >= bounds.southwest.longitude) {
                    map.addMarker(studio.toMapItem().toMarkerOptions(requireContext()))
            }
        }
    }

    companion object

}
