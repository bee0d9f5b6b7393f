/*
 * Top-level forms of the BookParams extensions, for callers that pass the class or session as an
 * argument. The one-argument forms leave the referring screen at the extension's own default.
 */
package analytics.event

import app.booking.model.SessionClassDto
import com.cyvator.core.classes.entities.ClassDetailDto

// The BookParams factories in the argument forms some callers use.

fun bookParamsFromClass(classDetails: ClassDetailDto, referringScreen: String? = null) =
    classDetails.bookParamsFromClass(referringScreen)

fun bookParamsFromClassDetails(classDetails: ClassDetailDto) = classDetails.bookParamsFromClass()

fun bookParamsFromSchedule(session: SessionClassDto, referringScreen: String? = null) =
    session.bookParamsFromSchedule(referringScreen)

fun bookParamsFromSessionClass(session: SessionClassDto) = session.bookParamsFromSchedule()
