/*
 * Recomputes the booking status of schedule entries from the geofence transitions recorded per
 * booking id. Callers feed transitions in through putStatuses, then pass classes, schedule items
 * or time-grouped sessions through the update methods. Each of these routes every entry through
 * nextState and returns a new list or map carrying the recomputed status. Only BOOKED and CHECK_IN
 * entries can change, and after clear a CHECK_IN entry at a check-in-enabled studio falls back to
 * BOOKED.
 */
package booking.schedule

import app.booking.events.TransitionType
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import com.cyvator.api.entities.Studio
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.ScheduleItem
import datepicker.ClassData
import datepicker.withStatus

class ScheduleStatusTracker {

    /**
     * Latest transition per booking id, shared by every update method and kept until clear runs or
     * a later putStatuses overwrites it.
     */
    private val statuses = mutableMapOf<String, TransitionType>()

    // Derives the status from the last transition recorded for the booking.
    private fun nextState(
        current: SessionStatus,
        isCheckInEnabled: Boolean,
        studioIsRestricted: Boolean,
        bookingId: String,
    ): SessionStatus {
        // Example: a BOOKED entry at an unrestricted, check-in-enabled studio with ENTER recorded
        // becomes CHECK_IN; with EXIT or nothing recorded it stays BOOKED. Any other status passes
        // through unchanged.
        return when (current) {
            SessionStatus.BOOKED ->
                when {
                    studioIsRestricted -> SessionStatus.BOOKED

                    isCheckInEnabled &&
                        statuses[bookingId] == TransitionType.ENTER
                        -> SessionStatus.CHECK_IN

                    else -> SessionStatus.BOOKED
                }

            SessionStatus.CHECK_IN ->
                when {
                    // Restriction wins over any recorded transition, so even an entered booking is
                    // demoted.
                    studioIsRestricted -> SessionStatus.BOOKED

                    // No recorded transition counts as exited, so with check-in enabled CHECK_IN
                    // survives only while ENTER is stored; with check-in disabled it is left as
                    // is.
                    isCheckInEnabled && (
                        statuses[bookingId] == TransitionType.EXIT ||
                            statuses[bookingId] == null
                        )
                        -> SessionStatus.BOOKED

                    else -> SessionStatus.CHECK_IN
                }

            else -> current
        }
    }

    fun clear() {
        statuses.clear()
    }

    /**
     * A null list yields null; otherwise the items keep their order and are checked against the
     * map as it stands now.
     */
    fun updateStatuses(initial: List<ClassData>?): List<ClassData>? =
        initial?.map { item ->
            item.withStatus(
                nextState(
                    item.status,
                    item.studio.isCheckInEnabled,
                    item.studio.isRestricted,
                    item.bookingId.orEmpty()
                )
            )
        }

    fun updateScheduleItems(initial: List<ScheduleItem>?): List<ScheduleItem>? =
        initial?.map { item ->
            item.copy(
                status = nextState(
                    item.status,
                    item.studio.isCheckInEnabled,
                    item.studio.isRestricted,
                    item.bookingId.orEmpty()
                )
            )
        }

    fun updateSessions(
        sessions: Map<FilterDto.Time, List<SessionClassDto>>
    ): Map<FilterDto.Time, List<SessionClassDto>> {
        // LinkedHashMap keeps the time groups in the order the input map iterates them.
        val updated = LinkedHashMap<FilterDto.Time, List<SessionClassDto>>()
        sessions.forEach { (key, value) ->
            updated[key] = value.map { classitem ->
                val nextStatus = nextState(
                    classitem.status,
                    classitem.studio.isCheckInEnabled,
                    classitem.studio.isRestricted,
                    classitem.bookingId.orEmpty(),
                )
                classitem.copy(status = nextStatus)
            }
        }
        return updated
    }

    /**
     * Merges rather than replaces: ids missing from updates keep their earlier transition.
     */
    fun putStatuses(updates: Map<String, TransitionType>) {
        updates.forEach { (key, value) ->
            statuses[key] = value
        }
    }

}

// Geofence check-in applies to studios that require geolocation; studios with check-ins disabled stay BOOKED.
private val StudioDto.isCheckInEnabled get() = requireGeolocation
private val StudioDto.isRestricted get() = disableCheckins
private val Studio.isCheckInEnabled get() = requireGeolocation
private val Studio.isRestricted get() = disableCheckins
