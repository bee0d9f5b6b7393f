package app.studio.map

import aa.a_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Marker manager whose collections report to a listener when markers are
 * added, cleared or removed.
 */
class StudioClusterManager(map: GoogleMap) : a_2(map) {

    /**
     * Every collection this manager creates reports its changes through a listener.
     */
    override fun j(): a_3 {
        return ListeningMarkerCollection()
    }

    // Invokes the listener after a marker is added, after the collection is
    // cleared and after a marker is removed.
    inner class ListeningMarkerCollection : a_3() {

        private var listener: ((ListeningMarkerCollection) -> Unit)? = null

        override fun e(options: MarkerOptions?): Marker {
            val marker = super.e(options)
            // The listener runs after the marker exists, so it sees the updated collection.
            listener?.invoke(this)
            return marker
        }

        override fun f() {
            super.f()
            listener?.invoke(this)
        }

        override fun h(marker: Marker?): Boolean {
            // The listener runs whether or not removal succeeded.
            return super.h(marker).also { listener?.invoke(this) }
        }

        /**
         * Passing null stops notifications; only one listener is held, and a new one replaces it.
         */
        fun setListener(listener: ((ListeningMarkerCollection) -> Unit)?) {
            this.listener = listener
        }
    }
}
