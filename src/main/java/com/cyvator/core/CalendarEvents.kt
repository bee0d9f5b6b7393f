/*
 * Reads and removes events in the device calendar through the calendar content provider.
 * getMaxEventId asks the Events table for its largest _id by putting a MAX aggregate in the
 * projection, and returns null when the query gives no cursor. deleteMatchingEvents queries the
 * Instances table over a class's start-to-end window. It then deletes each underlying event whose
 * title, start and end exactly equal the class's.
 */
package com.cyvator.core

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.cyvator.core.classes.entities.ClassDetailDto

/**
 * Aggregate projection: the cursor holds one row with one column aliased max_id, and Calendars._ID
 * is the same _id column name the Events table uses.
 */
private val PROJECTION = arrayOf(
    "MAX(" + CalendarContract.Calendars._ID + ") as max_id"
)

fun getMaxEventId(activity: FragmentActivity): Long? {
    val contentResolver = activity.contentResolver
    val uri = CalendarContract.Events.CONTENT_URI
    val sortOrder = "_id"

    val cursor = contentResolver.query(uri, PROJECTION, null, null, sortOrder)
    cursor?.let {
        // An aggregate query yields one row, so the result of moveToFirst is not checked.
        cursor.moveToFirst()
        val maxId = cursor.getLong(cursor.getColumnIndex("max_id"))
        cursor.close()
        return maxId
    }

    // Reached only when the provider returns no cursor.
    return null
}

fun deleteMatchingEvents(contentResolver: ContentResolver, data: ClassDetailDto) {
    val projection = arrayOf(
        CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE,
        CalendarContract.Instances.DTSTART, CalendarContract.Instances.DTEND,
        CalendarContract.Instances.DESCRIPTION
    )

    // Filter by exact title, with the class name bound as a parameter rather than concatenated
    // into the SQL.
    val selection: String = CalendarContract.Instances.TITLE + " = ?"
    val selectionArgsTime = arrayOf(data.name)

    val startMillis = data.startTime.toDateTime().millis
    val endMillis = data.endTime.toDateTime().millis

    val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()

    // Instances URIs take the range as two appended path segments, begin then end in epoch millis,
    // and return only instances overlapping that range.
    ContentUris.appendId(builder, data.startTime.toDateTime().millis)
    ContentUris.appendId(builder, data.endTime.toDateTime().millis)

    val cursor = contentResolver.query(builder.build(), projection, selection, selectionArgsTime, null)
    cursor?.let {
        val startTimeIndex = it.getColumnIndex(CalendarContract.Instances.DTSTART)
        val endTimeIndex = it.getColumnIndex(CalendarContract.Instances.DTEND)
        val nameIndex = it.getColumnIndex(CalendarContract.Instances.TITLE)
        val rowEventId = it.getColumnIndex(CalendarContract.Instances.EVENT_ID)

        if (it.moveToFirst()) {
            do {

                val startTime = it.getString(startTimeIndex)
                val endTime = it.getString(endTimeIndex)
                val className = it.getString(nameIndex)
                val eventId = it.getLong(rowEventId)

                // DTSTART and DTEND are read as strings and compared to the decimal text of the
                // millis, so only exact matches pass, e.g. 1700000000000 must equal
                // "1700000000000".
                if (className == data.name && startTime == startMillis.toString() && endTime == endMillis.toString()) {

                    // Deleting through the Events URI removes the whole event, including every
                    // other instance of a recurring one.
                    val deleteUri1 = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                    contentResolver.delete(deleteUri1, null, null)
                }

            } while (it.moveToNext())
        }

        it.close()
    }
}
