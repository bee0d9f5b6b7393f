/*
 * Immutable state of the class schedule screen. Every field has a default, so an empty instance is
 * valid, and a new state comes from copy. Classes arrive as ScheduleItem rows, while 1:1 sessions
 * are grouped into a map keyed by time-of-day filter. Each getter below only returns a stored
 * field, so no value is held twice.
 */
package app.booking.events

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.entities.LatLng
import org.joda.time.LocalDate

/**
 * The class schedule screen: the week and day picked, the studios shown, the classes (or 1:1
 * sessions, grouped by time of day) and instructors of that day, and the loading flags.
 */
data class ClassesScheduleViewState(
    val startDate: LocalDate = LocalDate(),
    val selectedDate: LocalDate = startDate,
    val selectedWeek: Int = 0,
    val hasReachedLastWeek: Boolean = false,
    val isLoading: Boolean = false,
    val isPullRefreshing: Boolean = false,
    val isAuthenticated: Boolean = false,
    val isGuest: Boolean = false,
    val header: String? = null,
    val studioIds: List<String> = emptyList(),
    val classType: ClassType = ClassType.CLASSES,
    val entries: List<ScheduleItem>? = null,
    val instructors: List<InstructorDto>? = null,
    val timeFilterSessionEntries: Map<FilterDto.Time, List<SessionClassDto>> = emptyMap(),
    val entryCountNumber: Int = 0,
    val errorMessage: String? = null,
    val recents: List<String> = emptyList(),
    val userLocation: LatLng? = null,
    val isStudioFilterLocked: Boolean = false,
) {
    /** The studio filter opens around the user's last known location. */
    val studioFilterParams: LatLng? get() = userLocation

    // The names the schedule screen reads.
    val title: String? get() = header
    val isRefreshing: Boolean get() = isPullRefreshing
    val selectedTab: ClassType get() = classType
    val classes: List<ScheduleItem>? get() = entries
    val sessionInstructors: Map<FilterDto.Time, List<SessionClassDto>> get() = timeFilterSessionEntries
    val isGuestMode: Boolean get() = isGuest
    /**
     * The favourite ids are the ones kept in recents.
     */
    val favoriteItemsIds: List<String> get() = recents
    /**
     * Reaching the last week is what shows the date picker's reset control.
     */
    val isResetDatePickerVisible: Boolean get() = hasReachedLastWeek
    /**
     * selectedDate defaults to startDate, so date and initialDate start on the same day.
     */
    val date: LocalDate get() = selectedDate
    val initialDate: LocalDate get() = startDate
    /** A guest sees the schedule as a preview, with a row that leads to sign-in. */
    val showSchedulePreview: Boolean get() = isGuest
}
