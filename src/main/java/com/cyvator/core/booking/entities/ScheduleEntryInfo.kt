/*
 * Gives the waitlist cutoff check used by schedule rows and by class details.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.response.ScheduleEntry
import org.joda.time.DateTime

/**
 * Time windows of a scheduled class. With no waitlist_until the waitlist stays open until the
 * class starts.
 */
data class ScheduleEntryInfo(
    val startsAt: DateTime,
    val waitlistUntil: DateTime?,
) {
    /**
     * At exactly the cutoff isBefore is false, so the waitlist counts as closed; now defaults to
     * the current instant.
     */
    fun isWaitlistOpen(now: DateTime = DateTime.now()): Boolean = now.isBefore(waitlistUntil ?: startsAt)
}

fun toScheduleEntryInfo(entry: ScheduleEntry): ScheduleEntryInfo =
    ScheduleEntryInfo(entry.startsAt, entry.waitlistUntil)
