package analytics.event

import app.model2.InstructorParams
import app.model2.LocationParams

data class ViewInstructor(
  private val location: LocationParams,
  private val instructor: InstructorParams
) : AnalyticsEvent(eventName = "class schedule_view instructor") {
  /**
   * Unlike the other events, this map is returned without toAnalyticsProperty.
   */
  override fun getProperties(): Map<String, Any?> {
    return mapOf(
      "Location" to location,
      "Instructor" to instructor
    )
  }
}
