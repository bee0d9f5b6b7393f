/*
 * Loads the classes behind the schedule screen and pushes them to the view as events. A caller
 * sets the schedule model with setSchedule before load. load then posts the model, builds the week
 * row, fetches service types and fetches classes. Date taps, service-type choices and refresh all
 * change the one shared schedule model and reload through loadClasses. Results are written back
 * into that model and posted both as the adapter list and as the whole schedule.
 */
package com.cyvator.xpass.viewmodels

import androidx.lifecycle.viewModelScope
import app.json.responses.ClassListModel
import app.json.responses.XpassBookingsResponseModel
import app.json.responses.XpassServiceTypesResponseModel
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.model.AccountType2
import app.schedule.ClassListener
import app.servicetype.ServiceTypeListener
import app.ui.LiveEvent
import app.xpass.models.DatePickerState
import app.xpass.models.DayEntry
import base.BaseViewModel2
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import com.cyvator.xpass.views.calendar.XpassCalendarView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Schedule screen: the classes of a studio for the chosen day, or the user's own booked classes.
 * A day is chosen from the week shown in the calendar row.
 */
class XpassScheduleViewModel(
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2(), ClassListener, ServiceTypeListener, XpassCalendarView.TapListener {

    /**
     * Shared state read by every load. The default instance is used until setSchedule replaces it.
     */
    private var schedule = XpassScheduleModel()
    /**
     * Only class loads are tracked here; service-type loads are never cancelled.
     */
    private var loadJob: Job? = null

    val loadViewEvent = LiveEvent<XpassScheduleModel>()
    val adapterListEvent = LiveEvent<MutableList<Any>>()
    val calendarBookingsEvent = LiveEvent<DatePickerState>()
    val serviceTypesEvent = LiveEvent<MutableList<XpassServiceTypeModel>>()
    val tapBackEvent = LiveEvent<Void?>()
    val tapBookEvent = LiveEvent<XpassClassModel>()
    val tapEntryEvent = LiveEvent<XpassClassModel>()
    val tapDateEvent = LiveEvent<Date>()
    val scheduleEvent = LiveEvent<XpassScheduleModel>()
    val hudEvent = LiveEvent<Boolean>()
    val refreshingEvent = LiveEvent<Boolean>()
    val welnoRioEvent = LiveEvent<Void?>()
    val showServiceTypesEvent = LiveEvent<Boolean>()

    /**
     * The caller's object is kept, not copied, so later loads write their results into it.
     */
    fun setSchedule(model: XpassScheduleModel) {
        schedule = model
    }

    fun load() {
        loadViewEvent.post(schedule)
        calendarBookingsEvent.post(buildCalendar())
        loadServiceTypes()
        loadClasses(false)
    }

    fun onStart() {
        scheduleEvent.post(schedule)
    }

    fun refresh() {
        loadClasses(true)
    }

    fun onBack() {
        tapBackEvent.call()
    }

    /**
     * The seven days start at the current moment, so the row always begins today, whatever the
     * schedule date is.
     */
    private fun buildCalendar(): DatePickerState {
        val calendar = Calendar.getInstance()
        val days = (0 until 7).map {
            val day = DayEntry(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
        return DatePickerState().also { state ->
            state.days = days
            state.date = schedule.date
            state.lastSelectedDate = schedule.date
            // indexOfFirst gives -1 when the schedule date is outside this week, e.g. eight days
            // ahead. XpassCalendarView then bolds no label.
            state.selectedIndex = days.indexOfFirst { sameDay(it.date, schedule.date) }
        }
    }

    /**
     * Compares year and day of year in the default time zone. So 09:00 and 23:00 on one date
     * match, while the same day of year in different years does not.
     */
    private fun sameDay(a: Date, b: Date): Boolean {
        val first = Calendar.getInstance().apply { time = a }
        val second = Calendar.getInstance().apply { time = b }
        return first[Calendar.YEAR] == second[Calendar.YEAR] && first[Calendar.DAY_OF_YEAR] == second[Calendar.DAY_OF_YEAR]
    }

    /**
     * The user's schedule lists the booked classes; a studio or free schedule lists the classes
     * of the chosen day, with the booking state of the cached user applied. A new load ends the
     * one still running (its spinner still goes off), so an answer for a day no longer chosen is
     * not shown.
     */
    private fun loadClasses(refreshing: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Refresh uses the pull-to-refresh spinner; every other load uses the hud.
            if (refreshing) refreshingEvent.post(true) else hudEvent.post(true)
            val classes = try {
                if (schedule.state == AccountType2.USER) loadBookedClasses() else loadDayClasses()
            } finally {
                if (refreshing) refreshingEvent.post(false) else hudEvent.post(false)
            }
            // Both lists receive the same result, so classes starts unfiltered after every load.
            schedule.classes = classes
            schedule.allClasses = classes
            adapterListEvent.post(classes.toMutableList<Any>())
            scheduleEvent.post(schedule)
        }
    }

    private suspend fun loadBookedClasses(): List<XpassClassModel> {
        val response = backendManager.fetchBookings()
        // A failed response yields an empty list, which is posted like any result and so empties
        // the screen.
        if (!response.isSuccessful) return emptyList()
        return try {
            // Sorted by startDateRaw ascending. A parse error is logged and gives an empty list.
            ClassListModel.fromBookings(XpassBookingsResponseModel.parse(response.body)).classes.sortedBy { it.startDateRaw }
        } catch (e: Exception) {
            AppLogger.logException(e)
            emptyList()
        }
    }

    private suspend fun loadDayClasses(): List<XpassClassModel> {
        // schedule.date is read at call time, so onDateChanged must store the date before calling
        // loadClasses.
        val response = backendManager.fetchClasses(schedule.buildClassParams(schedule.date, null))
        if (!response.isSuccessful) return emptyList()
        return try {
            cacheManager.updatedStatusBookings(ClassListModel.parse(response.body).classes).sortedBy { it.startDateRaw }
        } catch (e: Exception) {
            AppLogger.logException(e)
            emptyList()
        }
    }

    /**
     * Service types are offered only for a studio schedule.
     */
    private fun loadServiceTypes() {
        if (schedule.state != AccountType2.STUDIO) return
        // Runs beside the class load. It only fills schedule.serviceTypes and posts the types,
        // posting false for an empty list.
        viewModelScope.launch {
            val response = backendManager.fetchServices(hashMapOf("location_id" to schedule.studio.studioId))
            if (!response.isSuccessful) return@launch
            try {
                val types = XpassServiceTypesResponseModel.parse(response.body).serviceTypes
                schedule.serviceTypes = types
                serviceTypesEvent.post(types)
                showServiceTypesEvent.post(types.isNotEmpty())
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    override fun onDateChanged(date: Date) {
        // The date is stored first because both buildCalendar and loadClasses read schedule.date.
        schedule.date = date
        tapDateEvent.post(date)
        calendarBookingsEvent.post(buildCalendar())
        loadClasses(false)
    }

    override fun onClassClick(model: XpassClassModel) {
        tapEntryEvent.post(model)
    }

    /**
     * A guest is shown the sign-in alert instead of the booking alert.
     */
    override fun onBookClick(model: XpassClassModel) {
        if (AppNavigator.isGuest()) welnoRioEvent.call() else tapBookEvent.post(model)
    }

    override fun onServiceTypeSelected(item: XpassServiceTypeModel) {
        // The choice is stored on the shared model before the reload, which builds its request
        // from that model.
        schedule.serviceType = item
        loadClasses(false)
    }
}
