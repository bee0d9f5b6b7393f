/*
 * Turns four different class sources (schedule entries, class details, sessions and booked
 * classes) into the one ClassParams shape. Each mapper copies the fields its source has and sets
 * the rest to null. Session and booked-class mappers have no real class id, so they build one by
 * joining three values with underscores. They also fix capacity at 1 and set isSession to true.
 * Every mapper formats the date with the Joda pattern "YYYY-MM-dd", while the time label comes
 * from the source or from a shared twelve-hour formatter.
 */
package app.model2

import app.booking.model.SessionClassDto
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.classes.entities.ClassDetailDto
import datepicker.ClassData.BookedClass
import format.time.TimeFormats
import org.joda.time.DateTimeZone

/**
 * Both category fields become null when the entry has no classCategory, so categoryName and
 * categoryId are always either both set or both null.
 */
fun fromScheduleEntry(entry: ScheduleEntry): ClassParams =
    ClassParams(
        classId = entry.entryId,
        classTitle = entry.title,
        categoryName = entry.classCategory?.name,
        categoryId = entry.classCategory?.categoryId,
        clubreadyClassType = entry.classTypeName,
        clubreadyClassTypeId = entry.classTypeId,
        subtitle = entry.subtitle,
        duration = entry.getDurationMinutes(),
        classDate = entry.getStartDate().toString("YYYY-MM-dd"),
        classTime = entry.getStartTimeLabel(),
        capacity = entry.capacity,
    )

/**
 * The date comes from the start of the time slot as it stands, with no zone change, and the time
 * label is the one the detail already carries.
 */
fun fromClassDetail(dto: ClassDetailDto): ClassParams =
    ClassParams(
        classId = dto.classId,
        classTitle = dto.title,
        categoryName = dto.categoryName,
        categoryId = dto.categoryId,
        duration = dto.durationMinutes,
        capacity = dto.capacity,
        clubreadyClassType = dto.classTypeName,
        clubreadyClassTypeId = dto.classTypeId,
        classDate = dto.timeSlot.start.toString("YYYY-MM-dd"),
        classTime = dto.startTimeLabel,
        subtitle = dto.subtitle,
    )

fun fromSessionEntry(session: SessionClassDto): ClassParams {
    // Sessions have no class id of their own; one is built from the duration, instructor and start time.
    val synthesizedId = "${session.duration.id}_${session.clubreadyInstructorId}_${session.startsAt}"
    // Unlike the two class mappers, this one leaves category, class type and subtitle null, fixes
    // capacity at 1 and sets isSession to true.
    return ClassParams(
        classId = synthesizedId,
        classTitle = session.title,
        categoryName = null,
        categoryId = null,
        clubreadyClassType = null,
        clubreadyClassTypeId = null,
        subtitle = null,
        duration = session.duration.minutes,
        classDate = session.startsAt.toString("YYYY-MM-dd"),
        classTime = session.formattedStartTime,
        capacity = 1,
        isSession = true,
    )
}

/**
 * Builds the same kind of underscore-joined id as fromSessionEntry, but from the raw duration
 * minutes rather than a duration id.
 */
fun fromBookedClass(bookedClass: BookedClass): ClassParams {
    val duration = bookedClass.duration
    // A missing instructor turns into the text "null" inside the string template, so a 45-minute
    // booking with no instructor gets an id like "45_null_<startTime>".
    val instructorClubreadyId = bookedClass.instructor?.clubreadyId
    val synthesizedId = "${duration}_${instructorClubreadyId}_${bookedClass.startTime}"
    // Date and time are both converted into the studio's timezone before formatting, so they show
    // studio-local wall time; DateTimeZone.forID throws IllegalArgumentException for an
    // unrecognised zone id.
    return ClassParams(
        classId = synthesizedId,
        classTitle = bookedClass.title,
        categoryName = null,
        categoryId = null,
        clubreadyClassType = null,
        clubreadyClassTypeId = null,
        subtitle = null,
        duration = duration,
        classDate = bookedClass.startTime.withZone(DateTimeZone.forID(bookedClass.studio.timezone)).toString("YYYY-MM-dd"),
        classTime = TimeFormats.twelveHourFormat.print(bookedClass.startTime.withZone(DateTimeZone.forID(bookedClass.studio.timezone))),
        capacity = 1,
        isSession = true,
    )
}
