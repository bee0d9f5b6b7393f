/*
 * Two instructor-view events sent under different event names. ViewInstructorEvent sends location,
 * class and instructor. ViewInstructorEvent2 sends only location and instructor, and keeps its
 * fields private.
 */
package analytics.event

import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

data class ViewInstructorEvent(
    val studioDetails: LocationParams,
    val classDetails: ClassParams,
    val instructorDetails: InstructorParams,
) : AnalyticsEvent(eventName = "class detail_tap instructor") {
    /**
     * studioDetails is reported under the "Location" key, the same key the other events in this
     * package use for location.
     */
    override val properties: Map<String, Any?>?
        get() = mapOf(
            "Location" to studioDetails,
            "Class" to classDetails,
            "Instructor" to instructorDetails,
        )
}

data class ViewInstructorEvent2(
  private val location: LocationParams,
  private val instructor: InstructorParams
) : AnalyticsEvent(eventName = "class schedule_view instructor") {
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "Location" to location,
      "Instructor" to instructor
    )
  }
}
