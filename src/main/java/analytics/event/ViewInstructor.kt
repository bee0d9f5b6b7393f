package analytics.event

import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

/**
 * Sent from class details; every field is required, so all three properties are always present.
 */
data class ViewInstructor(
    val location: LocationParams,
    val classDetails: ClassParams,
    val instructor: InstructorParams,
) : AnalyticsEvent(eventName = "class detail_tap instructor") {
    /**
     * The declared type allows null values, but the constructor never supplies them.
     */
    override val properties: Map<String, Any?>?
        get() = mapOf(
            "Location" to location,
            "Class" to classDetails,
            "Instructor" to instructor,
        )
}
