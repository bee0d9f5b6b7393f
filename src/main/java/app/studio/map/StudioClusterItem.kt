/*
 * Adapts a LocationSource to the maps-utils ClusterItem interface, taking the position from its
 * location and the title and snippet from its name and description, and carries whether the studio
 * is selected.
 */
package app.studio.map

import app.studio2.LocationSource
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Marker content.
 */
class StudioClusterItem(val studio: LocationSource, val isSelected: Boolean) : ClusterItem {

    override fun getPosition(): LatLng = LatLng(studio.location.latitude, studio.location.longitude)

    override fun getTitle(): String = studio.name

    override fun getSnippet(): String = studio.description

    override fun toString(): String {
        return "StudioClusterItem(studio=$studio, isSelected=$isSelected)"
    }

    /**
     * Equality covers both studio and isSelected, so the same studio selected and unselected are
     * different items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudioClusterItem) return false
        if (studio != other.studio) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = studio.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }
}
