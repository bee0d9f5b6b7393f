/*
 * Describes what the instructor detail screen shows. It is either an Error with a message or a
 * Content snapshot. A Content snapshot holds loading flags, the schedule period and selected date,
 * the instructor and schedule, favorite and login state, tab state, and session lists keyed by
 * time filter. InstructorDetailData groups bookings, instructor, studio and favorites, but it does
 * not extend InstructorDetailState.
 */
package com.cyvator.core.booking

import app.booking.events.ClassType
import app.booking.model.SessionClassDto
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.InstructorDetail
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import org.joda.time.LocalDate

sealed class  InstructorDetailState {

    data class InstructorDetailData(
        val bookings: List<BookingDto>,
        val instructor: InstructorDetail,
        val studio: Studio,
        val isInstructorFavorited: Boolean,
        val isStudioFavorited: Boolean,
        val favorites: List<String>,
        val unit: Unit
    )

    data class Error(
        val msg: String = ""
    ) : InstructorDetailState()

    /**
     * When a Content is built without selectedDate, the date is read from the clock at that
     * moment. copy keeps the existing value instead of reading it again.
     */
    data class Content(
        val isLoading: Boolean = false,
        val isLoadingSessions: Boolean = false,
        val schedulePeriod: Pair<LocalDate, LocalDate>? = null,
        val selectedDate: LocalDate = LocalDate.now(),
        val instructor: InstructorDto? = null,
        val schedule: List<ScheduleItem>? = null,
        val disallowBooking: Boolean = false,
        val instructorFavoriteState: FavoriteState = FavoriteState(),
        val studioFavoriteState: FavoriteState = FavoriteState(),
        val favorites: List<String> = listOf(),
        val isLoggedIn: Boolean = false,
        val isBioShown: Boolean = false,
        val areTabsShown: Boolean = false,
        val selectedTab: ClassType = ClassType.CLASSES,
        val sessionInstructors: Map<FilterDto.Time, List<SessionClassDto>> = mapOf()
    ) : InstructorDetailState()

}
