/*
 * Class schedule event for the instructor tab, sending only the location and not using
 * toAnalyticsProperty.
 */
package analytics.event

import app.model2.LocationParams

data class ViewInstructors(private val location: LocationParams)
  : AnalyticsEvent(eventName = "class schedule_tap instructor tab") {
  override val properties: Map<String, LocationParams> get() {
    return mapOf("Location" to location)
  }
}
