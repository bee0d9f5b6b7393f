/*
 * Shared booking properties used by the booking tap, success and failure events, so all three
 * report the same keys.
 */
package analytics.event

import analytics.util.toAnalyticsProperty
import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

data class BookParams(
  private val referringScreen: String?,
  private val location: LocationParams,
  private val classDetails: ClassParams,
  private val instructor: InstructorParams?
) {
  /**
   * A null referring screen or instructor stays under its key when the map is passed to
   * toAnalyticsProperty.
   */
  fun toParams(): Map<String, Any?> {
    return mapOf(
      "referring screen" to referringScreen,
      "Class" to classDetails,
      "Instructor" to instructor,
      "Location" to location
    ).toAnalyticsProperty()
  }
}
