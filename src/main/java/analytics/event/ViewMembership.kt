/*
 * Active-package view event that sends location and package details; the getter rebuilds the map
 * on each read.
 */
package analytics.event

import app.model2.LocationParams
import app.model2.PackageParams

data class ViewMembership(
    private val location: LocationParams,
    private val packageDetails: PackageParams
) : AnalyticsEvent("packages_view active package") {
    override val properties get() =  mapOf(
            "Location" to location,
            "Package" to packageDetails)
}
