package app.booking.events

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.entities.LatLng
import org.joda.time.LocalDate

/**
 * Every field has a default, so ViewState2() is a valid empty screen state and updates go through
 * copy.
 */
data class ViewState2(
    val startDate: LocalDate = LocalDate(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val title: String? = null,
    val selectedDate: LocalDate = LocalDate(),
    val selectedWeek: Int = 0,
    val selectedFilters: Int = 0,
    val selectedTab: ClassType = ClassType.CLASSES,
    val errorMessage: String? = null,
    val classes: List<ScheduleItem>? = null,
    val instructors: List<InstructorDto>? = null,
    val location: LatLng? = null,
    val favoriteItemsIds: List<String> = listOf(),
    val selectedStudios: List<String> = listOf(),
    val isResetDatePickerVisible: Boolean = false,
    val seenPullRefreshHint: Boolean = false,
    val isGuestMode: Boolean = false,
    val sessionInstructors: Map<FilterDto.Time, List<SessionClassDto>> = mapOf()
)
