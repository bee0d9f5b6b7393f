/*
 * Class schedule event for tapping a service, reporting location, class and an optional
 * instructor.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

data class ViewSessionDetails(
  private val location: LocationParams,
  private val classDetails: ClassParams,
  private val instructor: InstructorParams?
) : AnalyticsEvent(eventName = "class schedule_tap service") {
  /**
   * Recomputed on each read from the constructor values; a null instructor is still included under
   * its key.
   */
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "Location" to location,
      "Class" to classDetails,
      "Instructor" to instructor
    ).toAnalyticsProperty()
  }
}
