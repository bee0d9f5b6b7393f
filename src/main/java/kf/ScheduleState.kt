/*
 * Immutable UI state of the My Schedule screen. Each change is a new copy, and the screen reads
 * the computed names, which map onto the stored fields. The defaults describe a first render:
 * loader on, nothing loaded, and today and its month selected, read from the clock when the state
 * is built.
 */
package kf

import com.cyvator.core.booking.entities.BookingDto
import java.time.LocalDate
import java.time.YearMonth

/**
 * The My Schedule screen: the member's upcoming bookings grouped by day, the selected day and the
 * month the calendar shows. The read-only names below are the ones the screen draws from.
 */
data class ScheduleState(
    val isLoggedIn: Boolean = false,
    val showLoader: Boolean = true,
    val isRefreshing: Boolean = false,
    val errorLoading: Boolean = false,
    val empty: Boolean = false,
    val bookings: Map<LocalDate, List<BookingDto>>? = null,
    val myAccountVisible: Boolean = false,
    val selectedDay: LocalDate = LocalDate.now(),
    val selectedMonth: YearMonth = YearMonth.now(),
    val favoriteClasses: List<String> = emptyList()
) {
    /** The full-screen overlay shows while loading and after a failed load. */
    val loading: Boolean get() = showLoader || errorLoading
    /**
     * These getters rename stored fields without changing their values.
     */
    val refreshing: Boolean get() = isRefreshing
    val eventsByDate: Map<LocalDate, List<BookingDto>>? get() = bookings
    val selectedDate: LocalDate get() = selectedDay
    val currentMonth: YearMonth get() = selectedMonth
    /**
     * null bookings means nothing has loaded yet, while an empty map counts as loaded.
     */
    val isLoaded: Boolean get() = bookings != null
    val isFavoriteFlag: List<String> get() = favoriteClasses
    /** The overlay's button books a class unless the load failed, when it tries again. */
    val canBookClass: Boolean get() = !errorLoading
    /** The day list is always drawn from the bookings; there is no multi-select mode. */
    val selectionMode: Boolean get() = false
    /** The overlay is not hidden for today's list. */
    val todayVisible: Boolean get() = false
}
