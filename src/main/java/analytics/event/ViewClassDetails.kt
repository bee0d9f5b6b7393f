/*
 * Class schedule event for opening class details, reporting location, class and an optional
 * instructor.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

data class ViewClassDetailsEvent(
  private val location: LocationParams,
  private val classDetails: ClassParams,
  private val instructor: InstructorParams?
) : AnalyticsEvent(eventName = "class schedule_tap class detail") {
  /**
   * A null instructor remains under "Instructor"; the keys match ViewSessionDetails, which differs
   * only by event name.
   */
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "Location" to location,
      "Class" to classDetails,
      "Instructor" to instructor
    ).toAnalyticsProperty()
  }
}
