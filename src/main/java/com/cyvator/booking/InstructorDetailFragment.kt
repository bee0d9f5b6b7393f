/*
 * Shows an instructor's profile and schedule. onViewReady sets up the list, the sticky time-period
 * headers and the app-bar listener, then sends an init event built from the navigation arguments.
 * Each state from the view model goes to onViewStateUpdate. A Content state rebuilds the whole
 * adapter list; an Error state clears the list and shows a retry banner. Item and toolbar
 * callbacks only dispatch ClassListEvents through postEvent, and onNavigationAction turns the view
 * model's NavigationActions into navigation-graph destinations by screen name. The one exception
 * is editing a booking, which opens a bottom sheet from here.
 */
package com.cyvator.booking

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AdapterItem
import navigation.NavGraphDirections as MainDirections
import app.attrs.BrandUtils
import app.binding.FragmentViewBindingProperty
import app.brand.isBftFlag
import app.booking.events.BookingTab as BookActionType
import app.booking.events.ClassListEvent
import app.booking.events.ClassType
import app.booking.events.SortOrder
import com.myperformanceiq.yogasix.R
import com.cyvator.core.LocationAwareFragment
import com.cyvator.core.StickyHeaderDecoration
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.InstructorDetailContract
import com.cyvator.core.booking.InstructorDetailState
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.extensions.displayDatePicker
import databinding.FragmentInstructorDetailBinding
import adapter.DatePickerAdapter
import app.di.ViewModelFactory
import app.booking.model.InstructorScheduleDto
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.navigation.args.InstructorDetailFragmentArgs
import app.navigation.args.ScheduleActionListener
import app.booking.items.ClassScheduleFlags
import app.booking.items.ClassScheduleItem
import app.booking.items.ClassTabsItem
import app.booking.items.ErrorRetryItem
import app.booking.items.InstructorDescriptionItem
import app.booking.items.InstructorScheduleItem
import app.booking.items.SessionInstructorFlags
import app.booking.items.SessionInstructorItem
import app.booking.items.SessionTimingItem
import kotlin.math.abs
import app.image.ErrorMessage
import org.joda.time.LocalTime
import ui.extensions.capitalize as formatName
import ui.extensions.getColorCompat
import app.ui.extensions.disableChangeAnimations as setupDefaults
import app.viewmodel.ObservableFormState
import datepicker.ClassData as ClassAdapterItemWrapper
import classitems.BookingEditOptionsMapper
import app.loading.LoadingItem

/**
 * Takes the view model factory through its constructor, and the viewModels delegate uses it the
 * first time viewModel is read.
 */
class InstructorDetailFragment(
    viewModelFactory: ViewModelFactory<InstructorDetailContract.ViewModel>
) : LocationAwareFragment<InstructorDetailState, ClassListEvent>(),
    ScheduleActionListener,
    SortOrder {

    override val viewModel: InstructorDetailContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentInstructorDetailBinding by FragmentViewBindingProperty(R.layout.fragment_instructor_detail)
    private val navArgs: InstructorDetailFragmentArgs by navArgs()
    /**
     * There is one adapter per fragment instance. The sticky-header lambda reads its current items
     * directly, so headers always match the last submitted list.
     */
    private val adapter = DatePickerAdapter()
    /**
     * Shared with errorRetryView through setNavItem. The app-bar listener updates enabled, and
     * onViewStateUpdate sets label to the instructor's title.
     */
    private val toolbarState = ObservableFormState()

    override val screenName = "InstructorDetailFragment"

    /**
     * Gives the base class snackContainer as the view it asks for.
     */
    override fun getViewOrThrow(): View {
        return binding.snackContainer
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.errorRetryView.root.setBackgroundColor(Color.TRANSPARENT)
        binding.errorRetryView.setNavState(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.setupDefaults()
        // The first lambda marks a position as a header when its view type is the timing layout.
        // The second binds the pinned header view for a given position.
        recyclerView.addItemDecoration(
            StickyHeaderDecoration(R.layout.item_session_class_timing,
                { position ->
                    adapter.getItemViewType(position) == R.layout.item_session_class_timing
                }
            ) { itemView, headerPosition ->
                val headerView: TextView = itemView.findViewById(R.id.title)
                // The header shows the last timing item at or above this position
                val session = adapter.take(headerPosition + 1)
                    .filterIsInstance<SessionTimingItem>()
                    .lastOrNull()

                // For example, with items [Description, Schedule, Timing "Morning", Session,
                // Session] and headerPosition 4, take(5) includes the "Morning" timing item, so
                // the header reads "Morning". At position 1 no timing item comes before it, so the
                // header is hidden.
                if (session != null) {
                    headerView.text = session.timePeriod
                    itemView.visibility = View.VISIBLE
                } else itemView.visibility = View.GONE
            }
        )

        // The spinner stays on until the first Content state sets loading from state.isLoading, or
        // an Error state clears it.
        binding.loading = true

        // The offset i is zero when the bar is fully expanded and negative as it collapses. With
        // totalScrollRange 300, an offset of -300 gives 0, which enables the toolbar state; -150
        // gives -150, which disables it.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, i ->
            // Enabled only while the app bar is fully collapsed
            val enabled = abs(i) - appBarLayout.totalScrollRange == 0
            toolbarState.enabled = enabled
        }
        binding.viewModel = this
        // Sets count on the shared toolbar state to the resolved white colour int.
        toolbarState.count = requireContext().getColorCompat(R.color.white)
        binding.errorRetryView.setNavItem(toolbarState)
        binding.errorRetryView.setNavState(this)

        val id = navArgs.instructorId
        val studioId = navArgs.studioId
        val selectedDate = navArgs.selectedDate
        // The tab argument is matched against the two session durations. Any other value becomes
        // GROUP_CLASSES.
        val sessionType = when (navArgs.selectedTab) {
            ClassType.SESSION_25_MIN.duration -> ClassType.SESSION_25_MIN
            ClassType.SESSION_50_MIN.duration -> ClassType.SESSION_50_MIN
            else -> ClassType.GROUP_CLASSES
        }
        // Dispatched last, so the listeners, adapter and bindings are already in place when the
        // first state arrives.
        dispatchEvent(
            ClassListEvent.InitEvent(
                id, studioId, sessionType,
                selectedDate
            )
        )
    }

    /**
     * Every Content state rebuilds the full item list from scratch rather than patching it.
     */
    override fun onViewStateUpdate(state: InstructorDetailState) {
        when (state) {
            is InstructorDetailState.Content -> {
                binding.loading = state.isLoading
                binding.emptyView = state.isLoadingSessions
                binding.refreshing = false
                binding.hasContent = state.isLoggedIn
                binding.setContentModel(state.instructorFavoriteState)

                // While loading, the list holds only one placeholder item, which replaces whatever
                // was shown before.
                if (state.isLoading) {
                    adapter.setSingleItem(LoadingItem(R.layout.item_content_loading))
                } else {
                    val items = mutableListOf<AdapterItem<*>>()
                    // If instructor is null, items stays empty and the submitted list clears the
                    // screen, while the toolbar label and hero keep their earlier values.
                    state.instructor?.let { instructor ->
                        val title = if (BrandUtils.currentBrand().isBftFlag) {
                            instructor.name.formatName()
                        } else {
                            instructor.name
                        }
                        toolbarState.label = title
                        binding.description = title
                        binding.subtitle = getString(R.string.title_body_instructor)
                        binding.heroUrl = instructor.heroUrl

                        val studioFavoriteState = state.studioFavoriteState
                        items.add(
                            InstructorDescriptionItem(
                                instructor, studioFavoriteState,
                                state.isLoggedIn,
                                ::onStudioClicked,
                                ::onStudioFavorite, state.isBioShown
                            )
                        )

                        // The date header and the class tabs are added only when schedulePeriod is
                        // non-null.
                        state.schedulePeriod?.let { period ->
                            val selectedDate = state.selectedDate
                            // Uses the text before the first single space of the name, so "Jane
                            // Doe" gives "Jane" and a name without spaces is used whole.
                            val placeholder = getString(
                                R.string.instructor_classes_placeholder,
                                instructor.name.split(" ")[0]
                            )

                            InstructorScheduleDto(selectedDate, placeholder, period)
                                .let { schedule ->
                                    items.add(
                                        InstructorScheduleItem(
                                            schedule,
                                            ::onDateClicked
                                        )
                                    )
                                    // Tabs come after the date header, so they sit between it and
                                    // the class rows.
                                    if (state.areTabsShown) {
                                        items.add(
                                            ClassTabsItem(state.selectedTab, this)
                                        )
                                    }
                                }
                        }

                        // Shows a retry item when the selected tab has no classes
                        if (state.isNoClassesAvailable) {
                            // The action button is labelled for the next day, and tapping it
                            // dispatches RetryEvent through onRetryClick.
                            items.add(
                                ErrorRetryItem(
                                    title = ErrorMessage.Res(R.string.error_classes_available_title),
                                    message = ErrorMessage.Res(R.string.error_classes_available_message),
                                    action = ErrorMessage.Res(R.string.button_title_next_day),
                                    listener = ::onRetryClick
                                )
                            )
                        } else when (state.selectedTab) {
                            // Session tabs group their rows: each map entry adds a timing item
                            // named after its key, followed by that key's sessions, in the map's
                            // iteration order. These timing items are what the sticky header looks
                            // for.
                            ClassType.SESSION_25_MIN, ClassType.SESSION_50_MIN -> {
                                // A session is marked favourite when its studio id is in
                                // state.favorites. Completed sessions ignore button clicks.
                                state.sessionInstructors.forEach { entry ->
                                    items.add(SessionTimingItem(entry.key.name))
                                    items.addAll(entry.value.map { session ->
                                        SessionInstructorItem(
                                            session,
                                            null,
                                            actionClickHandler = ::sessionBookClick,
                                            flags = SessionInstructorFlags(
                                                false,
                                                isFavorite = session.studio.id in state.favorites,
                                                ignoreButtonClick = session.status == SessionStatus.COMPLETED
                                            )
                                        )
                                    })
                                }
                            }

                            else -> state.schedule?.map { item ->
                                ClassScheduleItem(
                                    ClassAdapterItemWrapper.GroupClass(item),
                                    onBookClick = ::onBookClicked,
                                    onItemClick = ::onClassItemClicked, onInfoClick = {},
                                    flags = ClassScheduleFlags(
                                        shouldHideInstructor = true,
                                        disallowBooking = state.disallowBooking,
                                        hideBorder = state.schedule!!.last() == item,
                                        isFavoriteClass = item.classDetails.studio.id in state.favorites,
                                        ignoreButtonClick = item.status == SessionStatus.COMPLETED
                                    ),
                                )
                            }?.let(items::addAll)
                        }
                    }
                    // Group-class rows are built for any tab other than the two session tabs. They
                    // hide the instructor, use state.disallowBooking, set hideBorder on items
                    // equal to the schedule's last element, and ignore button clicks for completed
                    // classes. A null schedule adds no rows.
                    adapter.submitItems(items, true)
                }
            }

            is InstructorDetailState.Error -> {
                // The error banner reuses appBarLayout: it shows the no-content title and message,
                // and tapping it dispatches RetryEvent.
                binding.loading = false
                binding.refreshing = false
                adapter.clear()
                binding.appBarLayout.apply {
                    label = getString(R.string.error_no_content_title)
                    subtitle = getString(R.string.error_no_content_message)
                    setVisible(true)
                    setOnClickListener { onRetryClick() }
                }
            }
        }
    }

    /**
     * Screen names not listed here, and every action other than DisplayScreen, go to the base
     * class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "STUDIO_DETAIL" -> {
                    // The data must be a String studio id; anything else fails the cast with a
                    // ClassCastException.
                    navigateToStudioDetail(action.data as String)
                }

                "PREVIOUS" -> {
                    findNavController().popBackStack()
                }

                "AUTH" -> {
                    findNavController().navigate(
                        MainDirections.toAuth(action.data as NavigationParams)
                    )
                }

                "CLASS_DETAIL" -> {
                    // Accepts only a Pair whose first element is a ClassDetailDto and whose second
                    // is a Boolean. Any other shape throws IllegalArgumentException, which is why
                    // the casts below can be made without checks.
                    val data = (action.data as? Pair<*, *>)?.let {
                        if (it.first is ClassDetailDto && it.second is Boolean) it else null
                    } ?: throw IllegalArgumentException(
                        "Data must be of type Pair<" + "${ClassDetailDto::class.simpleName}, " +
                            "${Boolean::class.simpleName}>"
                    )

                    navigateToClassDetail(Pair(data.first as ClassDetailDto, data.second as Boolean))
                }

                "BOOKING_CONFIRMATION" -> {
                    val params = action.data as BookingRequestParams
                    // Goes through the base class navigate and passes a fixed source label for the
                    // confirmation screen.
                    navigate(
                        MainDirections.toBookingConfirmation(params, "Instructor Detail Screen")
                    )
                }

                "MOBILE_REFERRAL" -> {
                    findNavController().navigate(InstructorDetailFragmentDirections.toMobileReferral())
                }

                else -> super.onNavigationAction(action)
            }

            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Invoked by the ScheduleActionListener role; dispatches RefreshEvent so the view model
     * reloads.
     */
    override fun onActionTriggered() {
        dispatchEvent(ClassListEvent.RefreshEvent)
    }

    /**
     * Dispatches BackEvent; going back happens only when the view model answers with a PREVIOUS
     * action.
     */
    override fun onAction() {
        dispatchEvent(ClassListEvent.BackEvent)
    }

    override fun onTabSelected(tab: ClassType) {
        dispatchEvent(ClassListEvent.TabSelected(tab))
    }

    /**
     * Every user action reaches the view model through this single path.
     */
    private fun dispatchEvent(event: ClassListEvent) = postEvent(event)

    private fun onRetryClick() {
        dispatchEvent(ClassListEvent.RetryEvent)
    }

    /**
     * Sessions and group classes (the CLASSES tab the view model gives a studio without sessions)
     * each have their own empty test. Any other tab never counts as empty.
     */
    private val InstructorDetailState.Content.isNoClassesAvailable: Boolean
        get() = when (selectedTab) {
            // For example, on a session tab with an empty sessionInstructors map this is true, so
            // the retry item replaces the session list.
            ClassType.SESSION_25_MIN, ClassType.SESSION_50_MIN -> sessionInstructors.isEmpty()
            // A null schedule counts as empty, just like an empty one.
            ClassType.GROUP_CLASSES, ClassType.CLASSES -> schedule.isNullOrEmpty()
            else -> false
        }

    private fun onClassItemClicked(classDto: ClassAdapterItemWrapper) {
        dispatchEvent(ClassListEvent.OnClassItemClick(classDto))
    }

    fun onStudioFavorite() {
        dispatchEvent(ClassListEvent.LoadMoreEvent)
    }

    /**
     * Only GroupClass wrappers are handled; other wrapper types are ignored. BOOK on a class in
     * CHECK_IN status checks in, BOOK otherwise books, and any other tab opens the edit options
     * sheet.
     */
    private fun onBookClicked(classDto: ClassAdapterItemWrapper, tab: BookActionType) {
        (classDto as? ClassAdapterItemWrapper.GroupClass)?.let {
            when {
                tab == BookActionType.BOOK && classDto.status == SessionStatus.CHECK_IN -> {
                    dispatchEvent(ClassListEvent.CheckIn(it.scheduleItem))
                }
                tab == BookActionType.BOOK -> {
                    dispatchEvent(ClassListEvent.BookClass(classDto as ClassAdapterItemWrapper.GroupClass))
                }
                else -> {
                    BookingEditOptionsBottomSheet.show(
                        BookingEditOptionsMapper.fromClassData(classDto), "Class Schedule Screen",
                        parentFragmentManager
                    )
                }
            }
        }
    }

    /**
     * Follows the same three-way choice as onBookClicked but for sessions. It emits CheckInSession
     * or BookSession, or opens the edit options sheet with this screen's label.
     */
    private fun sessionBookClick(classDto: SessionClassDto, tab: BookActionType) {
        when {
            tab == BookActionType.BOOK && classDto.status == SessionStatus.CHECK_IN -> {
                dispatchEvent(ClassListEvent.CheckInSession(classDto))
            }
            tab == BookActionType.BOOK -> {
                dispatchEvent(ClassListEvent.BookSession(classDto))
            }
            else -> {
                val options = BookingEditOptionsMapper.fromSessionClass(classDto)
                BookingEditOptionsBottomSheet.show(options, "Instructor Detail Screen", parentFragmentManager)
            }
        }
    }

    private fun navigateToStudioDetail(studioId: String) {
        findNavController().navigate(InstructorDetailFragmentDirections.toStudioDetail(studioId = studioId))
    }

    private fun navigateToClassDetail(data: Pair<ClassDetailDto, Boolean>) {
        // A booked class is opened by classId alone. An unbooked one passes the whole
        // ClassDetailDto, so the detail screen receives it as data.
        val directions = if (data.second) InstructorDetailFragmentDirections.toClassDetail(null, data.first.classId, data.second)
        else InstructorDetailFragmentDirections.toClassDetailWithData(data = data.first, isBooked = data.second)
        findNavController().navigate(directions)
    }

    private fun onDateClicked(scheduleData: InstructorScheduleDto) {
        val context = requireContext()
        val selectedDate = scheduleData.selectedDate
        // Both ends of the schedule period take the current time of day to become the picker's
        // minimum and maximum DateTime.
        val minDate = scheduleData.period.first.toDateTime(LocalTime.now())
        val maxDate = scheduleData.period.second.toDateTime(LocalTime.now())

        val fragmentManager = childFragmentManager
        // The picker is hosted by childFragmentManager, and the chosen date goes back to the view
        // model as DateSelected.
        context.displayDatePicker(selectedDate, minDate, maxDate, fragmentManager) {
            dispatchEvent(ClassListEvent.DateSelected(it))
        }
    }

    /**
     * Only dispatches the studio id; any navigation happens later, when the view model sends back
     * an action.
     */
    private fun onStudioClicked(studioId: String) {
        dispatchEvent(ClassListEvent.OnStudioClick(studioId))
    }
}
