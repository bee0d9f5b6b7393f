/*
 * Extension functions turn studio, class, instructor and session objects into analytics parameter
 * objects by forwarding to the app.model2 builders, and add no logic of their own.
 */
package tracking

import app.booking.model.SessionClassDto
import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams
import app.model2.fromClassDetail
import app.model2.fromInstructorDto
import app.model2.fromSessionEntry
import app.model2.fromStudio
import app.model2.fromStudioDto
import com.cyvator.api.entities.Studio
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.studio.StudioDto

// The analytics parameters of the schedule's classes, sessions, instructors and studios.

fun StudioDto.toAnalyticsLocation(): LocationParams = fromStudioDto(this)

/**
 * Studio and StudioDto both produce LocationParams, through different builders.
 */
fun Studio.toAnalyticsStudio(): LocationParams = fromStudio(this)

fun ClassDetailDto.toAnalyticsClass(): ClassParams = fromClassDetail(this)

fun InstructorDto.toAnalyticsInstructor(): InstructorParams = fromInstructorDto(this)

/**
 * A 1:1 session yields the same ClassParams type as a class detail.
 */
fun SessionClassDto.toAnalyticsSession(): ClassParams = fromSessionEntry(this)
