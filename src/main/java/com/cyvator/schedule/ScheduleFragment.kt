/*
 * Shows a month calendar above a list of class sessions, and turns taps, scrolls and refreshes
 * into ScheduleAction events for the view model. Every user event goes through dispatchAction to
 * postEvent, and the view model answers in two ways. It sends a new ScheduleState to
 * onViewStateUpdate, which redraws the calendar cells, the titles and the session list. It can
 * also send a NavigationAction, which onNavigationAction maps to a destination. The calendar's day
 * binder and the list builders both read viewModel.state directly, so the calendar cells always
 * reflect the latest state when notifyCalendarChanged rebinds them.
 */
package com.cyvator.schedule

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import navigation.NavGraphDirections as MainDirections
import app.attrs.BrandUtils.currentBrand
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.myperformanceiq.yogasix.R
import com.cyvator.booking.BookingEditOptionsBottomSheet
import com.cyvator.core.InfoLogoDialog
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.BookingMappers
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.SessionMappers
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedule.ScheduleContract
import app.viewmodel.ObservableFormState
import app.ui.actions.TaskView
import com.cyvator.core.booking.BookActionType
import com.cyvator.schedule.ScheduleAction
import kf.ScheduleMonths
import kf.ScheduleState
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.booking.model.SessionStatus
import datepicker.BookingRequests
import datepicker.ClassAdapterItemWrapper
import datepicker.ClassData
import datepicker.ClassDataFlags
import datepicker.EditOptions
import app.brand.isScheduleRefreshEnabled
import app.brand.showsEmptyStateDescription
import app.brand.usesCalendarDayMargin
import app.brand.usesGroupedSchedule
import app.di.ViewModelFactory
import app.ui.binding2.BooleanFlagsBinding
import app.ui.binding2.FragmentScheduleBinding
import app.binding.FragmentViewBindingProperty
import app.booking.items.ClassItem
import app.booking.items.ClassScheduleFlags
import app.booking.items.DayHeaderItem
import app.booking.items.PlaceholderItem
import extensions.resolveColor
import app.ui.extensions.today
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The view model factory is injected through the constructor, so the fragment must be created by a
 * FragmentFactory that can supply it.
 */
class ScheduleFragment(
    viewModelFactory: ViewModelFactory<ScheduleContract.ViewModel>
) : MvpFragment<ScheduleState, ScheduleAction>(), TaskView {

    /**
     * Created lazily on first access and scoped to this fragment through the injected factory.
     */
    override val viewModel: ScheduleContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentScheduleBinding by FragmentViewBindingProperty(R.layout.fragment_schedule)
    /**
     * A single adapter serves both list layouts, and each render replaces its whole content
     * through submit.
     */
    private val adapter = DatePickerAdapter()
    /**
     * Holds toolbar values: count gets a resolved colour int, label gets the schedule title, and
     * loading starts as true.
     */
    private val toolbarHelper = ObservableFormState()

    override val screenName: String
        get() = "ScheduleFragment"

    override fun showLoading() {
        dispatchAction(ScheduleAction.AccountDetail)
    }

    override fun hideLoading() {
        dispatchAction(ScheduleAction.Login)
    }

    override fun onDataChanged() {
        dispatchAction(ScheduleAction.DataChanged)
    }

    /**
     * Wires the list, the month buttons, pull-to-refresh and the calendar once the view exists.
     * This must run before any state update reads binding.calendar or the adapter.
     */
    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            sessionInfo = this@ScheduleFragment
            sessionList.layoutManager = LinearLayoutManager(sessionList.context)
            sessionList.adapter = adapter
            prevButton.setOnClickListener {
                // The target month comes from the view model's current month rather than the
                // calendar's visible month, so repeated taps step from the last state the view
                // model reported.
                val month = viewModel.state.currentMonth.minusMonths(1)
                calendar.scrollToMonth(month)
                dispatchAction(ScheduleAction.SearchQuery(month))
            }
            nextButton.setOnClickListener {
                val month = viewModel.state.currentMonth.plusMonths(1)
                calendar.scrollToMonth(month)
                dispatchAction(ScheduleAction.SearchQuery(month))
            }
            refreshLayout.setOnRefreshListener {
                // Replace the loading placeholder with one that shows no loading
                (adapter.firstOrNull { it is PlaceholderItem } as? PlaceholderItem)?.also { item ->
                    adapter.updateItem(item.key, PlaceholderItem(showLoading = false))
                }
                // The placeholder is swapped before the action is sent, so that only the swipe
                // indicator shows progress while favourites reload.
                dispatchAction(ScheduleAction.FavoritesRefresh)
            }
            toolbarHelper.count = requireContext().resolveColor(R.color.colorOnPrimary)
            toolbarHelper.label = getString(R.string.title_schedule)
            toolbarHelper.loading = true
            // Setup is posted so that it runs after the calendar view is laid out. The range
            // covers twelve months in all: a current month of January gives January to December,
            // with weeks starting on Sunday.
            calendar.post {
                val currentMonth = ScheduleMonths.currentMonth(screenName)
                calendar.setup(currentMonth, currentMonth.plusMonths(11), DayOfWeek.SUNDAY)
            }

            // Each holder gets a single click listener when it is created. The listener reads
            // holder.day at click time, and bind reassigns it on every rebind, so a recycled cell
            // always acts on the date it currently shows.
            calendar.dayBinder = object : MonthDayBinder<DayViewHolder> {
                override fun create(view: View): DayViewHolder {
                    return DayViewHolder(view).also { holder ->
                        holder.view.setOnClickListener {
                            // Past dates and the padding days of the neighbouring months cannot be
                            // selected, and taps on them are ignored.
                            if (holder.day.date >= today(screenName)
                                && holder.day.position == DayPosition.MonthDate
                            ) {
                                dispatchAction(ScheduleAction.DaySelected(holder.day.date))
                            }
                        }
                    }
                }

                override fun bind(container: DayViewHolder, data: CalendarDay) {
                    val date = data.date
                    container.day = data
                    // When no data binding was found for the cell view, only the day is recorded
                    // and nothing is drawn.
                    val binding = container.binding ?: return
                    binding.dayText.text = date.dayOfMonth.toString()
                    if (data.position == DayPosition.MonthDate) {
                        binding.dayText.visibility = View.VISIBLE
                        // The margin is set on every bind, including zero for days other than the
                        // 1st, because cells are recycled. Without the reset, a cell that once
                        // showed the 1st would keep its two_dp end margin.
                        if (currentBrand().usesCalendarDayMargin()) {
                            val twoDp =
                                binding.dayText.resources.getDimensionPixelSize(R.dimen.two_dp)
                            val layoutParams =
                                binding.dayText.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.marginEnd = when (date.dayOfMonth) {
                                1 -> twoDp
                                else -> {
                                    0
                                }
                            }
                            binding.dayText.layoutParams = layoutParams
                        }
                        // The badge is shown only when the date has at least one session. A null
                        // map or an empty list hides it.
                        binding.showBadge = !viewModel.state.eventsByDate?.get(date).isNullOrEmpty()
                        val currentDate = today(screenName)
                        // Compared against today on each bind: earlier dates show the label, and
                        // today alone shows the icon.
                        binding.showLabel = date < currentDate
                        binding.showIcon = date == currentDate
                        binding.showSelected = date == viewModel.state.selectedDate
                        binding.container.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the cell's space, so the weekday grid
                        // stays aligned.
                        binding.container.visibility = View.INVISIBLE
                    }
                }
            }
            calendar.monthScrollListener = {
                dispatchAction(ScheduleAction.SearchQuery(it.yearMonth))
            }
        }
    }

    /**
     * Redraws everything from one ScheduleState. It may run many times, so every field is
     * reassigned each time rather than toggled.
     */
    override fun onViewStateUpdate(state: ScheduleState) {
        binding.apply {
            selectionMode = state.selectionMode
            todayVisible = state.todayVisible
            refreshLayout.setRefreshing(state.refreshing)
            isRefreshing = currentBrand().isScheduleRefreshEnabled()

            // Rebinds every visible day cell so that badges, selection and past-day labels pick up
            // the new eventsByDate and selectedDate.
            binding.calendar.notifyCalendarChanged()
            emptyText = state.currentMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
            // Tomorrow is checked before today. Any other date is formatted as a short weekday,
            // month and day.
            monthTitle = with(state.selectedDate) {
                when {
                    this == today(screenName).plusDays(1) -> getString(R.string.tomorrow)
                    this == today(screenName) -> getString(R.string.today)
                    else -> state.selectedDate.format(DateTimeFormatter.ofPattern("E MMM dd"))
                }
            }
            // The last selectable month is eleven months after the first, matching the range
            // passed to calendar.setup. isCurrentMonth marks the first month and filterVisible
            // marks the last.
            val lastMonth = ScheduleMonths.currentMonth(screenName).plusMonths(11)
            isCurrentMonth = state.currentMonth == ScheduleMonths.currentMonth(screenName)
            filterVisible = state.currentMonth == lastMonth
            // The loading or empty overlay is suppressed whenever todayVisible is set, even when
            // the state is loading or empty.
            loading = !state.todayVisible && (state.loading || state.empty)

            // An empty state uses the empty-schedule strings, and any other case falls back to the
            // generic error strings. The title string goes to subtitle, the action text to
            // weekTitle, and the subtitle string to description.
            val (titleRes, subtitleRes, actionRes) =
                if (state.empty) Triple(
                    R.string.empty_schedule_title,
                    R.string.empty_schedule_subtitle,
                    R.string.empty_schedule_action_text
                )
                else Triple(
                    R.string.error_generic_title,
                    R.string.error_generic_subtitle,
                    R.string.try_again
                )
            val res = resources
            subtitle = res.getString(titleRes)
            val weekTitleText = res.getString(actionRes)

            // An empty action string becomes null, which the layout can use to hide the action.
            weekTitle = weekTitleText.ifEmpty { null }

            // The description is shown only for brands that enable it. Otherwise it is cleared to
            // null.
            description = if (currentBrand().showsEmptyStateDescription()) {
                res.getString(subtitleRes)
            } else {
                null
            }
            // In selection mode the list keeps its current items and is not rebuilt.
            if (!state.selectionMode) {
                renderSchedule(state)
            }
            // While refreshing, the calendar returns to the month of the selected date and that
            // month is queried again. A selected date in March gives the March YearMonth of the
            // same year.
            if (state.refreshing) {
                val date = viewModel.state.selectedDate
                val month = YearMonth.of(date.year, date.month)
                binding.calendar.scrollToMonth(month)
                dispatchAction(ScheduleAction.SearchQuery(month))
            }
        }
    }

    /**
     * The brand decides between a single-day list and a list of all loaded days grouped under date
     * headers.
     */
    private fun renderSchedule(state: ScheduleState) {
        when {
            currentBrand().usesGroupedSchedule() -> {
                populateGroupedList(state)
            }

            else -> {
                populateDayList(state)
            }
        }
    }

    /**
     * Lists only the sessions of the selected date, with a loading placeholder in front until the
     * state is loaded. With no map, or no entry for the date, the list holds just the placeholder
     * or nothing.
     */
    private fun populateDayList(state: ScheduleState) {
        val data = mutableListOf<AdapterItem<*>>()
        if (!state.isLoaded) {
            data.add(PlaceholderItem())
        }

        state.eventsByDate
            ?.get(state.selectedDate)
            ?.also { sessions: List<BookingDto> ->
                val items = sessions.map { sessionDto ->
                    val classData = BookingMappers.toClassData(sessionDto)

                    // hideBorder compares by equality with the last session, so sessions equal to
                    // the last one also lose their border. Completed sessions ignore button taps,
                    // and only this layout passes the info-logo handler.
                    ClassItem(
                        classData,
                        ::onBookClicked,
                        ::onClassItemClicked,
                        ::onInfoLogoClick,
                        ClassScheduleFlags(
                            hideBorder = sessions.last() == sessionDto,
                            isFavoriteClass = ClassDataFlags.resolveFavorite(
                                classData,
                                state.isFavoriteFlag
                            ),
                            showStudioName = true,
                            ignoreButtonClick = sessionDto.status == SessionStatus.COMPLETED
                        ),
                        1
                    )
                }
                data.addAll(items)
            }
        adapter.submit(data, true)
    }

    /**
     * Adds one header per key of eventsByDate, in the map's iteration order, each followed by that
     * date's sessions. The selected date's header position is recorded so the list can scroll to
     * it.
     */
    private fun populateGroupedList(state: ScheduleState) {
        val list = mutableListOf<AdapterItem<*>>()
        if (!state.isLoaded) {
            list.add(PlaceholderItem())
        }

        var selectedIndex = -1

        state.eventsByDate?.keys?.forEach { date ->
            val dateText = when {
                date.isEqual(today(screenName).plusDays(1)) -> {
                    getString(R.string.tomorrow)
                }

                date.isEqual(today(screenName)) -> {
                    getString(R.string.today)
                }

                else -> {
                    date.format(DateTimeFormatter.ofPattern("E MMM dd"))
                }
            }
            val dayHeader = DayHeaderItem(dateText)
            list.add(dayHeader)
            if (date == state.selectedDate) {
                // The index is taken after the header is added, so it already counts the
                // placeholder and all earlier rows.
                selectedIndex = list.indexOf(dayHeader)
            }
            state.eventsByDate?.get(date)?.let { sessions ->
                sessions.forEach { sessionDto ->
                    val classData = BookingMappers.toClassData(sessionDto)
                    list.add(
                        ClassItem(
                            classData,
                            ::onBookClicked,
                            ::onClassItemClicked,
                            flags = ClassScheduleFlags(
                                hideBorder = sessions.last() == sessionDto,
                                isFavoriteClass = ClassDataFlags.resolveFavorite(
                                    classData,
                                    state.isFavoriteFlag
                                ),
                                showStudioName = true,
                                ignoreButtonClick = sessionDto.status == SessionStatus.COMPLETED
                            ),
                            itemType = 1
                        )
                    )
                }
            }
        }
        adapter.submit(list, true)

        // Stays at -1 when the selected date has no entry in the map, and in that case the list
        // keeps its current scroll position.
        val layoutManager = binding.sessionList.layoutManager as? LinearLayoutManager

        // Scroll to the specific item (day header) with an offset, if the selected date is valid
        layoutManager?.apply {
            if (selectedIndex != -1) {
                scrollToPositionWithOffset(selectedIndex, 0)
            }
        }

    }

    /**
     * A BOOK action on a session in CHECK_IN status checks in instead of booking. It uses the
     * attached booking when the item is a BookedClass; otherwise the item is treated as a
     * GroupClass. Every other action type opens the booking edit options sheet.
     */
    private fun onBookClicked(classData: ClassAdapterItemWrapper, action: BookActionType) {
        when (action) {
            BookActionType.BOOK -> {
                if (classData.status == SessionStatus.CHECK_IN) {
                    (classData as? ClassData.BookedClass)?.booking?.let {
                        dispatchAction(
                            ScheduleAction.BookingCheckIn(SessionMappers.toCheckInData(it))
                        )
                    } ?: dispatchAction(
                        ScheduleAction.ClassCheckIn((classData as ClassData.GroupClass).item)
                    )
                    // Returning here keeps a check-in from also opening the booking request
                    // screen.
                    return
                }
                navigate(
                    ScheduleDirections.bookingRequest(
                        BookingRequests.fromClassData(classData),
                        "My Schedule Screen"
                    )
                )
            }

            else -> {
                BookingEditOptionsBottomSheet.show(
                    EditOptions.toDto(classData),
                    "My Schedule Screen",
                    parentFragmentManager
                )
            }
        }
    }

    private fun onClassItemClicked(classData: ClassAdapterItemWrapper) {
        dispatchAction(ScheduleAction.ClassClick(classData))
    }

    /**
     * Reads the link fields from the item's studio through the aliases at the end of this file. It
     * does nothing when there is no URL or when InfoLogoDialog reports the link as unavailable;
     * confirming the dialog opens the URL it passes back in a web view.
     */
    private fun onInfoLogoClick(classItem: ClassAdapterItemWrapper) {
        classItem.details.apply {
            if (linkUrl == null || InfoLogoDialog.isLinkUnavailable(
                    linkFlag,
                    linkTitle,
                    linkSubtitle
                )
            ) return

            InfoLogoDialog.newInstance(
                linkUrl.orEmpty(),
                linkTitle.orEmpty(),
                linkSubtitle.orEmpty(),
                parentFragmentManager
            ).setOnConfirmListener { _, linkUrl ->
                findNavController().navigate(ScheduleDirections.webView(linkUrl))
            }
        }
    }

    /**
     * Maps the screen names sent by the view model to navigation destinations. Unknown names and
     * other action kinds are passed to the base class. The casts on action.data throw when the
     * view model sends a different type.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "REFERRAL_SPLASH" -> {
                        navigate(ScheduleDirections.referralSplash())
                    }

                    "CLASSES_LIST" -> {
                        // The classes destination takes a Joda LocalDate, so it is rebuilt field
                        // by field from the java.time date.
                        val date = (action.data as LocalDate)
                        val result = org.joda.time.LocalDate(
                            date.year,
                            date.monthValue,
                            date.dayOfMonth
                        )
                        navigate(
                            ScheduleDirections.classes(result)
                        )
                    }

                    "AUTH" -> {
                        navigate(
                            MainDirections.findNewStudio(
                                action.data as NavigationParams
                            )
                        )
                    }

                    "CLASS_DETAIL" -> {
                        val data = action.data
                        // The pair's generic types are lost at runtime, so each element is checked
                        // on its own before the casts.
                        if (data is Pair<*, *>
                            && data.first is ClassDetailDto
                            && data.second is Boolean
                        ) {
                            showClassDetail(
                                Pair(data.first as ClassDetailDto, data.second as Boolean)
                            )
                        } else {
                            throw IllegalArgumentException(
                                "Data must be of type Pair<${ClassDetailDto::class.simpleName}, ${Boolean::class.simpleName}>"
                            )
                        }
                    }

                    "INSTRUCTOR_DETAIL" -> {
                        showInstructorDetail(
                            action.data as InstructorDto
                        )
                    }

                    "ACCOUNT_DETAIL" -> {
                        navigate(ScheduleDirections.accountDetails())
                    }

                    else -> {
                        super.onNavigationAction(action)
                    }
                }
            }

            else -> {
                super.onNavigationAction(action)
            }
        }
    }

    /**
     * The middle argument of classDetails is always null from this screen.
     */
    private fun showClassDetail(classDetailDto: Pair<ClassDetailDto, Boolean>) {
        navigate(
            ScheduleDirections.classDetails(
                classDetailDto.first, null, classDetailDto.second
            )
        )
    }

    /**
     * An instructor without an id is passed as an empty string. The studio id comes from the
     * instructor's studio.
     */
    private fun showInstructorDetail(instructor: InstructorDto) {
        navigate(
            ScheduleDirections.instructor(
                instructor.instructorId ?: "",
                studioId = instructor.studio.id
            )
        )
    }

    /**
     * Every UI event reaches the view model through postEvent here.
     */
    private fun dispatchAction(action: ScheduleAction) = postEvent(action)

    /**
     * day is lateinit and is set in bind. The click listener reads it, so the cell must have been
     * bound before it can be tapped.
     */
    class DayViewHolder(view: View) : ViewContainer(view) {
        val binding: BooleanFlagsBinding? = DataBindingUtil.bind(view)
        lateinit var day: CalendarDay
    }
}

// Names this screen uses for members the current view model, rows and entities call otherwise.
private val ScheduleContract.ViewModel.state: ScheduleState get() = getState()
/**
 * Used by the check-in branch of onBookClicked for group classes that have no booking.
 */
private val ClassData.GroupClass.item get() = scheduleItem
private val InstructorDto.instructorId get() = id
// The studio's info logo opens its La Fitness notice and link.
private val ClassAdapterItemWrapper.details get() = studio
/**
 * These four aliases supply the URL, the availability flag, the title and the subtitle that
 * onInfoLogoClick passes to InfoLogoDialog.
 */
private val StudioDto.linkUrl get() = laFitnessDescription
private val StudioDto.linkFlag get() = laFitness
private val StudioDto.linkTitle get() = mobileLaFitnessLink
private val StudioDto.linkSubtitle get() = mobileLaFitnessLinkUrl
