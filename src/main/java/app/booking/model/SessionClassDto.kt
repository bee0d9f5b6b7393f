package app.booking.model

import app.booking3.ScreenModule.BookingModule.TimedItem
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.ServiceDuration
import com.cyvator.core.booking.entities.InstructorDto
import format.time.TimeFormats
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Represents a class session in the booking system.
 *
 * @property id Unique identifier for the class session.
 * @property title Name of the class, if any.
 * @property startsAt Start time of the class.
 * @property endsAt End time of the class.
 * @property clubreadyInstructorId ClubReady identifier of the instructor.
 * @property instructorId Identifier of the instructor, if any.
 * @property duration Duration of the class.
 * @property studio Studio where the class is held.
 * @property instructor Instructor leading the class.
 * @property status Booking status of the session.
 * @property sessionBookingId Identifier of the booking for this session.
 */
data class SessionClassDto(
    val id: String,
    override val title: String?,
    val startsAt: DateTime,
    val endsAt: DateTime,
    val clubreadyInstructorId: String,
    val instructorId: String?,
    val duration: ServiceDuration,
    val studio: Studio,
    val instructor: InstructorDto,
    val status: app.booking.model.SessionStatus,
    val sessionBookingId: String,
) : TimedItem {
    /**
     * TimedItem members are mapped onto this class's own fields so lists can sort and identify
     * sessions.
     */
    override val start: DateTime
        get() = startsAt
    val sessionId: String
        get() = this.id
    /**
     * The booking id is always non-null here, so callers rely on sessionBookingId being set even
     * before a booking exists.
     */
    val bookingId: String
        get() = this.sessionBookingId

    // Start time rendered in the studio's own time zone
    val formattedStartTime: String get() =
        TimeFormats.twelveHourFormat
            .print(
                startsAt.withZone(
                    DateTimeZone.forID(
                        studio.timezone,
                    ),
                ),
            )
}
