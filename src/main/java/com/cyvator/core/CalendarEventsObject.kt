/*
 * Forwards each call to the top-level function of the same name. The qualified names are needed
 * because an unqualified call would resolve to this object's own member and recurse.
 */
package com.cyvator.core

import android.content.ContentResolver
import androidx.fragment.app.FragmentActivity
import com.cyvator.core.classes.entities.ClassDetailDto

/**
 * The device-calendar helpers of CalendarEvents.kt, for callers that name them through
 * CalendarEvents.
 */
object CalendarEvents {
    fun getMaxEventId(activity: FragmentActivity) = com.cyvator.core.getMaxEventId(activity)

    fun deleteMatchingEvents(contentResolver: ContentResolver, data: ClassDetailDto) =
        com.cyvator.core.deleteMatchingEvents(contentResolver, data)
}
