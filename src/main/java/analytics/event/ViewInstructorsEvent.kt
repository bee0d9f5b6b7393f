package analytics.event

import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

/**
 * A 1:1 session's instructor was opened from the class schedule; reported as viewing that
 * instructor (the session itself adds no property to this event).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ViewInstructorsEvent(location: LocationParams, session: ClassParams, instructor: InstructorParams): AnalyticsEvent =
    ViewInstructorEvent2(location, instructor)
