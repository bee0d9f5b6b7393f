package app.studio.map

import com.google.maps.android.collections.MarkerManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Marker manager whose collections report to a listener when markers are
 * added, cleared or removed.
 */
class StudioClusterManager(map: GoogleMap) : MarkerManager(map) {

    /**
     * Every collection this manager creates reports its changes through a listener.
     */
    override fun newCollection(): MarkerManager.Collection {
        return ListeningMarkerCollection()
    }

    // Invokes the listener after a marker is added, after the collection is
    // cleared and after a marker is removed.
    inner class ListeningMarkerCollection : MarkerManager.Collection() {

        private var listener: ((ListeningMarkerCollection) -> Unit)? = null

        override fun addMarker(options: MarkerOptions?): Marker {
            val marker = super.addMarker(options)
            // The listener runs after the marker exists, so it sees the updated collection.
            listener?.invoke(this)
            return marker
        }

        override fun clear() {
            super.clear()
            listener?.invoke(this)
        }

        override fun remove(marker: Marker?): Boolean {
            // The listener runs whether or not removal succeeded.
            return super.remove(marker).also { listener?.invoke(this) }
        }

        /**
         * Passing null stops notifications; only one listener is held, and a new one replaces it.
         */
        fun setListener(listener: ((ListeningMarkerCollection) -> Unit)?) {
            this.listener = listener
        }
    }
}
