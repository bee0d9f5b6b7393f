/*
 * Turns booking data into what the booking screens show or hand off: spot-count text with a
 * highlighted number, labels for the session button, notification and summary objects, and a
 * calendar intent. For the calendar, addToCalendar builds an edit intent whose description and
 * location come from the two private text builders, both reading the same CalendarEventDetails.
 * The functions share no state, and each reads its strings through the Context or Resources passed
 * in.
 */
package app.booking.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.CalendarContract
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.booking.model.SessionStatus
import app.brand.Brand
import app.brand.supportsFirstWaitlistTitle
import app.calendar.CalendarEventMapper
import com.cyvator.core.booking.entities.toClassDetailDto
import app.notifications.core.ReminderType
import app.ui.extensions.ColorResolver
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.RoomCell
import com.cyvator.api.entities.response.Booking
import com.cyvator.booking.wrappers.BookingSummaryData
import com.cyvator.core.booking.wrappers.CalendarEventDetails
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.core.studio.StudioDto

/**
 * Puts the brand name and studio name on the first line, then the phone on its own line when it is
 * present, then the instructor line when it is present. The instructor line has no newline after
 * it, so the text ends with a newline only when there is no instructor.
 */
private fun describeEvent(details: CalendarEventDetails, resources: Resources): String {
    val builder = StringBuilder()
    val brandName = resources.getString(R.string.brand_name)
    builder.append("$brandName ${details.studio.name}")
    builder.append('\n')
    details.studio.phone?.let { phone ->
        builder.append(phone)
        builder.append('\n')
    }
    details.instructor?.let { instructor ->
        builder.append(
            resources.getString(
                R.string.calendar_event_class_instructor,
                instructor.name
            )
        )
    }
    return builder.toString()
}

/**
 * Lays out the postal address one part per line. address2 is skipped when it is null, and zip
 * comes last with no newline after it.
 */
private fun describeStudio(dto: StudioDto): String {
    val locationBuilder = StringBuilder()
    locationBuilder.append(dto.address).append('\n')
    dto.address2?.let { address ->
        locationBuilder.append(address).append('\n')
    }
    locationBuilder.append(dto.city).append('\n')
    locationBuilder.append(dto.state).append('\n')
    locationBuilder.append(dto.zip)
    return locationBuilder.toString()
}

fun Room.spotsRemainingText(resources: Resources, context: Context): SpannableString {
    // Counts free seats across every row of the grid. Cells that are not RoomCell.Seat are left
    // out, and so are reserved seats.
    val availableCount = cells.flatten().count { it is RoomCell.Seat && !it.reserved }
    // Only the length of this text is used. With 12 free seats it is "12", so the span set below
    // covers characters 0 until 2 of the plural string.
    val availableText = availableCount.toString()
    // The count is passed twice: once to choose the plural form and once as the format argument.
    val remainingText = resources.getQuantityString(
        R.plurals.spots_remaining,
        availableCount,
        availableCount,
    )
    val remainingTextSpannable = SpannableString(remainingText)
    val color = ForegroundColorSpan(
        ColorResolver.getColor(context, R.color.spots_remaining_highlight_color)
    )
    // The count is highlighted at the start of the text.
    remainingTextSpannable.setSpan(color, 0, availableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return remainingTextSpannable
}

/**
 * Opens the calendar event editor with the title, times, description and location filled in, using
 * the placeholder title when details has none. If no installed app handles the intent,
 * startActivity throws ActivityNotFoundException, and it is not caught here.
 */
fun Fragment.addToCalendar(details: CalendarEventDetails) {
    val intent = Intent(Intent.ACTION_EDIT)
    intent.type = "vnd.android.cursor.item/event"
    intent.putExtra(
        CalendarContract.Events.TITLE,
        details.title ?: getString(R.string.class_title_placeholder)
    )
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, details.startTime)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, details.endTime)
    intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
    intent.putExtra(CalendarContract.Events.DESCRIPTION, describeEvent(details, resources))
    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, describeStudio(details.studio))
    startActivity(intent)
}

/**
 * Maps each session status to its button label. waitlistOrder defaults to null and is read only
 * for WAITLISTED.
 */
fun SessionStatus.buttonTitle(context: Context, waitlistOrder: Int? = null): String {
    return when (this) {
        SessionStatus.AVAILABLE,
        SessionStatus.USER_CANCELLED,
        SessionStatus.STUDIO_CANCELLED -> context.getString(R.string.button_title_book)
        SessionStatus.WAITLISTED_CAN_BOOK -> context.getString(R.string.button_title_book)
        SessionStatus.FULL -> context.getString(R.string.button_title_full)
        // A null order gives the plain waitlisted label. Order 1 gives the "first" label when the
        // fixed brand key supports it. Any other order, say 3, is formatted into the position
        // label.
        SessionStatus.WAITLISTED -> waitlistOrder?.let {
            val preset = Brand.fromKey("yogasix")
            val isFirst = preset.supportsFirstWaitlistTitle() && it == 1
            if (isFirst) {
                context.getString(R.string.button_title_waitlisted_first)
            } else {
                context.getString(R.string.button_title_waitlisted_with_position, it)
            }
        } ?: context.getString(R.string.button_title_waitlisted)
        SessionStatus.WAITLIST_AVAILABLE -> context.getString(R.string.button_title_join_waitlist)
        SessionStatus.BOOKED -> context.getString(R.string.button_title_booked)
        SessionStatus.COMPLETED -> context.getString(R.string.button_title_checked_in)
        SessionStatus.CHECK_IN -> context.getString(R.string.button_title_check_in)
        else -> context.getString(R.string.button_title_booking_full)
    }
}

/**
 * Copies the cached booking into a notification entity. The stored notification type goes through
 * ReminderType.fromValue, a null schedule title falls back to the placeholder string, and the
 * start time is taken as start.millis.
 */
fun UserBooking.toBookingNotification(context: Context): NotificationEntity.BookingNotification {
    return NotificationEntity.BookingNotification(
        id = id,
        bookingId = bookingId,
        type = ReminderType.fromValue(notificationType),
        className = scheduleTitle ?: context.getString(R.string.class_title_placeholder),
        studioName = location.name,
        startsAt = start.millis
    )
}

/**
 * Converts the booking's schedule entry into class details and pairs them with the box number,
 * which stays null when none is given.
 */
fun Booking.toBookingSummary(boxNumber: String? = null): BookingSummaryData {
    val eventDetails = scheduleEntry.toClassDetailDto()
    return BookingSummaryData(eventDetails, boxNumber)
}
