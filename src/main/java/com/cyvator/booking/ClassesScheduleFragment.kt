/*
 * Shows a date-based schedule of classes, timed sessions or instructors and turns user input and
 * lifecycle callbacks into ViewEvent objects posted to the view model through dispatchAction. Each
 * new ViewState2 arrives in onViewStateUpdate, which updates binding fields, may animate the
 * reset-date control, and then either clears the list, shows an empty or error panel, or rebuilds
 * the adapter items for the selected tab. Navigation requests come back as
 * NavigationAction.DisplayScreen keyed by a screen-name string and are mapped to navigation
 * directions. The week picker lives only between onViewReady and onDestroyView.
 */
package com.cyvator.booking

import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import animations.animateSet
import app.brand.Brand
import app.brand.isBftEnabled
import app.brand.isBftFlagged
import classitems.BookingEditOptionsMapper
import datepicker.ClassData as ClassAdapterItemWrapper
import classitems.ClassDataMapper
import com.myperformanceiq.yogasix.R
import com.cyvator.core.InfoLogoDialog
import com.cyvator.core.LocationAwareFragment
import com.cyvator.core.StickyHeaderDecoration
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.ClassesScheduleContract
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.widget.PullRefreshLayout
import databinding.FragmentClassesScheduleBinding
import app.di.ViewModelFactory
import app.navigation.args.ClassesScheduleFragmentArgs
import app.navigation.args.InstructorListener
import app.navigation.args.StudioScreenListener
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import adapter.AdapterItem
import adapter.DatePickerAdapter
import routes.NavigationArgs
import app.booking.events.BookingTab as BookActionType
import app.booking.events.BookingActionListener
import app.booking.events.ClassType
import app.booking.events.SortOrder
import app.booking.events.ViewEvent
import app.booking.events.ClassesScheduleViewState as ViewState2
import scheduleitems.ClassItem
import app.booking.items.ClassScheduleFlags
import app.booking.items.InstructorListItem
import scheduleitems.SchedulePreviewItem
import app.booking.items.SessionInstructorFlags
import app.booking.items.SessionInstructorItem
import app.booking.items.SessionTimingItem
import scheduleitems.SpacerItem
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.binding.FragmentViewBindingProperty
import app.weekpicker.WeekPickerView

/**
 * Implements the listener interfaces itself so the binding can call onTabSelected, onRefresh,
 * onAction and the page callbacks directly on this fragment.
 */
class ClassesScheduleFragment(
        viewModelFactory: ViewModelFactory<ClassesScheduleContract.ViewModel>
) : LocationAwareFragment<ViewState2, ViewEvent>(),
        BookingActionListener,
        SortOrder,
        StudioScreenListener, InstructorListener {
    /**
     * True while animateWeekSwitch runs; onViewStateUpdate starts no new switch meanwhile, so a
     * visibility change arriving mid-animation is applied only on a later state update.
     */
    private var animating: Boolean = false

    override val binding: FragmentClassesScheduleBinding by FragmentViewBindingProperty<androidx.fragment.app.Fragment, FragmentClassesScheduleBinding>(R.layout.fragment_classes_schedule)

    private val args by navArgs<ClassesScheduleFragmentArgs>()
    override val viewModel: ClassesScheduleContract.ViewModel by viewModels { viewModelFactory }
    private val adapter = DatePickerAdapter()
    /**
     * Holds the navigation-argument date from onCreate until onViewReady passes it to the week
     * picker, then is cleared, so a recreated view starts from the view model's date instead.
     */
    private var selectedDate: LocalDate? = null
    override val screenName: String
        get() = "ClassesScheduleFragment"

    /**
     * Set in onViewReady and cleared in onDestroyView so no picker keeps the old view's pager;
     * onPageOpened uses a safe call and does nothing while there is no view.
     */
    private var weekPickerController: WeekPickerView? = null



    /**
     * Showing (isNext true) fades from 0 to 1 while moving up 30 px; hiding fades from 1 to 0
     * while moving down 30 px. fillAfter keeps the end state, and the binding flag is set only in
     * onEnd, so on hide the control stays visible until the fade-out finishes.
     */
    private fun animateWeekSwitch(isNext: Boolean) {
        val viewBinding = binding
        val duration = 300L

        val (alphaFrom, alphaTo) = if (isNext) 0f to 1f else 1f to 0f
        val yTo = if (isNext) -30f else 30f

        val translate = TranslateAnimation(0f, 0f, 0f, yTo).apply {
            this.duration = duration
        }

        val alphaAnim = AlphaAnimation(alphaFrom, alphaTo)
        val set = AnimationSet(true).apply {
            interpolator = OvershootInterpolator()
            addAnimation(translate)
            addAnimation(alphaAnim)
            fillAfter = true
        }

        set.animateSet(onStart = {
            animating = true
        }, onEnd = {
            animating = false
            viewBinding.resetDatePickerVisible = isNext
        })

        viewBinding.resetDateView.startAnimation(set)
    }


    /**
     * Each screen name expects its own data type and casts it with as, so a mismatched payload
     * throws ClassCastException; the studio filter alone accepts null data. Unknown names and
     * other action types go to the superclass.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "REFERRAL_SPLASH" -> navigateTo(BookingDirections.displayReferralSplash())
                    "STUDIO_FILTER" -> findStudioFilter(action.data as LatLng?)
                    "FILTER_TUTORIAL" -> showStretchesFilterTip()
                    "AUTH" -> navigateTo(NavigationArgs.navigationParams(action.data as NavigationParams))
                    "CLASS_DETAIL" -> {
                        // Only a pair of ClassDetailDto and Boolean is accepted here
                        val data = (action.data as? Pair<*, *>)?.takeIf { it.first is ClassDetailDto && it.second is Boolean }
                                ?: throw IllegalArgumentException("Data must be of type Pair<${ClassDetailDto::class.simpleName}, ${Boolean::class.simpleName}>")
                        // Both casts are checked by the takeIf above, so this only rewraps the
                        // pair with concrete types.
                        showClassDetail(Pair(data.first as ClassDetailDto, data.second as Boolean))
                    }
                    "INSTRUCTOR_DETAIL" -> showInstructorDetail(action.data as InstructorDto)
                    "ACCOUNT_DETAIL" -> navigateTo(BookingDirections.displayAccountDetails())
                    "BOOKING_CONFIRMATION" -> navigateTo(NavigationArgs.bookingConfirmation(action.data as BookingRequestParams, "Class Schedule Screen"))
                    "FILTER" -> navigateTo(BookingDirections.displayClassScheduleFilters())
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedDate = args.selectedDate
        // Runs before any view exists; LocalDate() is today in the default time zone, sent along
        // with the optional date from the arguments.
        dispatchAction(ViewEvent.InitEvent(LocalDate(), args.selectedDate))
    }

    /**
     * Both load callbacks only post a TabSelected event: load start selects the 25-minute tab and
     * load finish selects the 50-minute tab.
     */
    override fun onLoadStarted() {
        onTabSelected(ClassType.SESSION_25_MIN)
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.run {
            recyclerList.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ClassesScheduleFragment.adapter
                // Adapter view types are layout ids here, so an item is a header exactly when its
                // type is the timing-row layout.
                val isHeader = { pos: Int -> this@ClassesScheduleFragment.adapter.getItemViewType(pos) == R.layout.item_session_class_timing }
                val bind = { v: View, pos: Int ->
                    val name: TextView = v.findViewById(R.id.title)
                    // The sticky header shows the last time section at or above the given position
                    val header = this@ClassesScheduleFragment.adapter.take(pos + 1)
                            .filterIsInstance<SessionTimingItem>()
                            .lastOrNull()

                    if (header != null) {
                        // Example: items [Spacer, Timing "Morning", A, B, Timing "Evening", C] at
                        // position 3 take the first four items, whose last timing item is
                        // "Morning".
                        name.text = header.timePeriod
                        v.visibility = View.VISIBLE
                    } else {
                        // With no timing item at or above the position, as on the class and
                        // instructor tabs, the header is hidden.
                        v.visibility = View.GONE
                    }
                }
                addItemDecoration(StickyHeaderDecoration(
                        headerLayoutId = R.layout.item_session_class_timing,
                        checkIfHeader = isHeader,
                        bindHeaderData = bind,
                ))
            }
            setViewModelRef(this@ClassesScheduleFragment)
            setActionListener(this@ClassesScheduleFragment)
            // The filter state is read once from the view model when the view is created.
            setFilterState(this@ClassesScheduleFragment.viewModel.getState().classType)
            // Picking a day posts DateSelected with the date and its pager position; the first
            // view uses the argument date, later views use the view model's date.
            weekPickerController = WeekPickerView(
                    viewPager,
                    { date, position -> dispatchAction(ViewEvent.DateSelected(date, position)) },
                    selectedDate = this@ClassesScheduleFragment.selectedDate ?: this@ClassesScheduleFragment.viewModel.getState().date,
            )
            this@ClassesScheduleFragment.selectedDate = null
            setScreenState(this@ClassesScheduleFragment)
        }
        // Before posting the refresh event, the first SpacerItem is swapped for SpacerItem(false)
        // at the same index; in guest mode there is no spacer, so only the event is posted.
        binding.refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@ClassesScheduleFragment.adapter.firstOrNull { it is SpacerItem }?.run {
                    this@ClassesScheduleFragment.adapter.update(this@ClassesScheduleFragment.adapter.indexOf(this), SpacerItem(false))
                }
                dispatchAction(ViewEvent.OnPullRefresh)
            }
        })
        // Compared with true because the flag lookup can return null, which counts as not flagged.
        // BFT's BookingActionDialog is not in the tree (and this build's brand never shows it):
        // if (isBftFlagged(Brand.findByFlavor("yogasix")) == true) BookingActionDialog.show(this, parentFragmentManager)
    }

    override fun onLoadFinished() {
        onTabSelected(ClassType.SESSION_50_MIN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        weekPickerController = null
    }

    /**
     * Moves the picker back to the state's initial date at position 0.
     */
    override fun onPageOpened() {
        weekPickerController?.setCurrentDate(viewModel.getState().initialDate, 0)
    }

    override fun onPageClosed() {
        dispatchAction(ViewEvent.ClearFilters)
    }

    override fun onRetry() {
        dispatchAction(ViewEvent.OnBackPressed)
    }

    override fun onViewStateUpdate(state: ViewState2) {
        super.onViewStateUpdate(state)
        // Prints the full month name of startDate in the default locale, for example "March".
        val month = DateTimeFormat.forPattern("MMMM").print(state.startDate)
        binding.selectedTab = state.selectedTab
        binding.setSelectedPosition(state.entryCountNumber)
        binding.title = month
        // Runs only when the binding flag disagrees with the state and no animation is running.
        // Example: binding false, state true sets the flag at once and fades in; a later false
        // state fades out, and onEnd then sets the flag false.
        val isPositionChanged = binding.resetDatePickerVisible != state.isResetDatePickerVisible && !animating
        if (isPositionChanged) {
            if (state.isResetDatePickerVisible)
                binding.resetDatePickerVisible = true
            animateWeekSwitch(state.isResetDatePickerVisible)
        }
        binding.searchQuery = state.header
        binding.refreshLayout.setRefreshing(state.isRefreshing)
        // Loading wins over empty, and empty is checked before building content, because the item
        // builders use !! on the lists that isEmptyState has already checked.
        when {
            state.isLoading -> {
                binding.isLoading = true
                binding.hasNext = false
                binding.contentHeader.isVisible = false
                adapter.clear()
            }
            isEmptyState(state) -> {
                binding.isLoading = false
                binding.hasNext = false
                adapter.clear()
                // A null error message means the load succeeded with nothing to show; otherwise
                // the retrieve-error texts and a retry subtitle are used.
                val isNoClasses = state.errorMessage == null
                showEmptyState(isNoClasses, state.selectedTab)
            }
            else -> buildContentItems(state)
        }
    }

    override fun onAction() {
        dispatchAction(ViewEvent.OnLoginClick)
    }

    /**
     * Outside guest mode the list starts with a SpacerItem. Any studio count other than exactly
     * one, zero included, is treated as multi-studio and shows studio names. The list is handed to
     * the adapter's submit with true.
     */
    private fun buildContentItems(state: ViewState2) {
        val items = mutableListOf<AdapterItem<*>>()
        binding.isLoading = false
        if (!state.isGuestMode)
            items.add(SpacerItem())
        binding.contentHeader.isVisible = false
        binding.hasNext = true
        val isMulti = state.studioIds.size != 1
        val contentItems = when (state.selectedTab) {
            ClassType.CLASSES, ClassType.GROUP_CLASSES -> {
                val classItems = buildClassItems(state, isMulti)
                classItems
            }
            ClassType.SESSION_25_MIN, ClassType.SESSION_50_MIN -> buildSessionItems(state, isMulti)
            ClassType.INSTRUCTORS -> buildInstructorItems(state, isMulti)
            else -> emptyList()
        }
        items.addAll(contentItems)
        adapter.submit(items, true)
    }

    /**
     * Branch order matters: a BOOK action on a check-in class posts CheckIn before the general
     * BOOK case; any other action on a group class opens the edit-options sheet, and other wrapper
     * kinds are ignored.
     */
    private fun onBookClicked(item: ClassAdapterItemWrapper, action: BookActionType) {
        when {
            item is ClassAdapterItemWrapper.GroupClass && action == BookActionType.BOOK && item.status == SessionStatus.CHECK_IN -> dispatchAction(ViewEvent.CheckIn(item.scheduleItem))
            item is ClassAdapterItemWrapper.GroupClass && action == BookActionType.BOOK -> dispatchAction(ViewEvent.BookClass(item))
            item is ClassAdapterItemWrapper.GroupClass -> BookingEditOptionsMapper.fromClassData(item)
                    .run { BookingEditOptionsBottomSheet.show(this, "Class Schedule Screen", parentFragmentManager) }
            else -> Unit
        }
    }

    private fun onClassItemClicked(item: ClassAdapterItemWrapper) {
        dispatchAction(ViewEvent.OnClassItemClick(item))
    }

    /**
     * Returns early when InfoLogoDialog.isLinkUnavailable reports so, and shows nothing without a
     * description; missing link text or URL become empty strings. Confirming opens the web view
     * with the URL the dialog returns.
     */
    private fun onInfoLogoClick(item: ClassAdapterItemWrapper) {
        if (InfoLogoDialog.isLinkUnavailable(item.studio.laFitness, item.studio.mobileLaFitnessLink, item.studio.mobileLaFitnessLinkUrl))
            return
        item.studio.laFitnessDescription?.let {
            InfoLogoDialog.newInstance(it, item.studio.mobileLaFitnessLink ?: "", item.studio.mobileLaFitnessLinkUrl ?: "", parentFragmentManager)
                    .setOnConfirmListener { _, url -> findNavController().navigate(BookingDirections.displayWebView(url)) }
        }
    }

    private fun onInstructorClicked(item: InstructorDto) {
        dispatchAction(ViewEvent.OnInstructorItemClick(item))
    }

    private fun onSchedulePreviewClick() {
        dispatchAction(ViewEvent.OnFilterClick)
    }

    /**
     * Classes and sessions have their own "none available" texts but share the retrieve-error
     * texts; the instructors tab uses one text pair either way, while the image and retry subtitle
     * still follow isNoClasses.
     */
    private fun showEmptyState(isNoClasses: Boolean, selectedTab: ClassType) {
        binding.contentHeader.isVisible = true
        binding.contentHeader.run {
            val title = when (selectedTab) {
                ClassType.CLASSES, ClassType.GROUP_CLASSES -> if (isNoClasses) R.string.error_classes_available_title else R.string.error_classes_retrieve_title
                ClassType.SESSION_25_MIN, ClassType.SESSION_50_MIN -> if (isNoClasses) R.string.error_sessions_available_title else R.string.error_classes_retrieve_title
                else -> R.string.error_instructors_empty_title
            }
            val description = when (selectedTab) {
                ClassType.CLASSES, ClassType.GROUP_CLASSES -> if (isNoClasses) R.string.error_classes_available_message else R.string.error_classes_retrieve_message
                ClassType.SESSION_25_MIN, ClassType.SESSION_50_MIN -> if (isNoClasses) R.string.error_sessions_available_message else R.string.error_classes_retrieve_message
                else -> R.string.error_instructors_empty_message
            }
            label = getString(title)
            hint = getString(description)
            image = ContextCompat.getDrawable(requireContext(), if (isNoClasses) R.drawable.ic_cal_empty else R.drawable.ic_cal_error)
            subtitle = if (isNoClasses) null else getString(R.string.button_title_retry)
        }
    }

    /**
     * The optional schedule preview item goes first. Each class gets callbacks that route back to
     * this fragment and flags built from the state.
     */
    private fun buildClassItems(state: ViewState2, isMulti: Boolean): List<AdapterItem<*>> {
        val items = mutableListOf<AdapterItem<*>>()
        val classes = state.classes!!
        if (state.showSchedulePreview)
            items.add(SchedulePreviewItem(onClick = { onSchedulePreviewClick() }))
        val classItems = classes.mapIndexed { _, classItem ->
            val model = ClassDataMapper.create(classItem)
            val onBookClick: (ClassAdapterItemWrapper, BookActionType) -> Unit = { classData, action ->
                onBookClicked(classData, action)
            }
            val onClassItemClick: (ClassAdapterItemWrapper) -> Unit = { classData ->
                onClassItemClicked(classData)
            }
            val onInfoLogoSelected: (ClassAdapterItemWrapper) -> Unit = { classData ->
                onInfoLogoClick(classData)
            }
            // Border hiding applies to the class equal (==) to the list's last element.
            val isLast = classes.last() == classItem
            val isFavorite = state.favoriteItemsIds.contains(classItem.classDetails.id)
            // Class dates show only for multi-studio schedules when the resource flag allows it.
            val showStudioImages = isMulti && resources.getBoolean(R.bool.show_class_date)
            // Completed classes still appear but have booking disallowed.
            val isCompleted = classItem.status == SessionStatus.COMPLETED
            val flags = ClassScheduleFlags(
                    hideBorder = isLast,
                    showStudioName = isMulti,
                    showClassDate = showStudioImages,
                    isFavoriteClass = isFavorite,
                    disallowBooking = isCompleted
            )
            ClassItem(
                    classItem = model,
                    onBookClick = onBookClick,
                    onClassItemSelected = onClassItemClick,
                    onInfoLogoSelected = onInfoLogoSelected,
                    flags = flags
            )
        }
        items.addAll(classItems)
        return items
    }

    /**
     * Favorites are matched by instructor id; the list is non-null here because isEmptyState found
     * it non-empty.
     */
    private fun buildInstructorItems(state: ViewState2, isMulti: Boolean): List<InstructorListItem> {
        val onInstructorClick: (InstructorDto) -> Unit = { instructor ->
            onInstructorClicked(instructor)
        }
        return state.instructors!!.map {
            InstructorListItem(it, onInstructorClick, state.favoriteItemsIds.contains(it.id), isMulti)
        }
    }

    /**
     * Each time group adds a timing header and then its sessions, in the map's order; for example
     * {MORNING: [a, b], EVENING: [c]} gives [Timing MORNING, a, b, Timing EVENING, c]. The header
     * text is time.name, which the sticky header shows.
     */
    private fun buildSessionItems(state: ViewState2, isMulti: Boolean): List<AdapterItem<*>> {
        val items = mutableListOf<AdapterItem<*>>()
        state.sessionInstructors.forEach { (time, sessions) ->
            items.add(SessionTimingItem(time.name))
            val sessionItems = sessions.map {
                val onSessionClick = { session: SessionClassDto -> onSessionClicked(session) }
                val onBookSession = { session: SessionClassDto, action: BookActionType -> sessionBookClick(session, action) }
                // A session is shown as favorite when its instructor's id is among the favorite
                // ids.
                val isSelected = state.favoriteItemsIds.contains(it.instructorId)
                val isCompleted = it.status == SessionStatus.COMPLETED
                val flags = SessionInstructorFlags(
                        showStudioName = isMulti,
                        isFavorite = isSelected,
                        ignoreButtonClick = isCompleted
                )
                SessionInstructorItem(
                        classDto = it,
                        onClassClick = onSessionClick,
                        actionClickHandler = onBookSession,
                        flags = flags
                )
            }
            items.addAll(sessionItems)
        }
        return items
    }

    /**
     * A null instructor id becomes an empty string; the current state date goes along as text,
     * with a fixed 0.
     */
    private fun showInstructorDetail(instructorDto: InstructorDto) {
        val instructorId = instructorDto.id.orEmpty()
        val instructorName = instructorDto.studio.name
        val studioId = instructorDto.studio.id
        navigateTo(BookingDirections.displayInstructor(instructorId, studioId, viewModel.getState().date.toString(), 0))
    }

    /**
     * When the flag is true, only the class id is passed and spot selection opens; otherwise the
     * full details are passed with no schedule id.
     */
    private fun showClassDetail(classPair: Pair<ClassDetailDto, Boolean>) {
        val isUnavailable = classPair.second
        navigateTo(BookingDirections.displayClassDetails(
                classDetails = classPair.first.takeUnless { isUnavailable },
                scheduleId = classPair.first.classId.takeIf { isUnavailable },
                shouldOpenSpotSelection = isUnavailable))
    }

    /**
     * Mirrors onBookClicked for sessions: check-in first, then booking, and any other action opens
     * the edit-options sheet.
     */
    private fun sessionBookClick(session: SessionClassDto, action: BookActionType) {
        when {
            action == BookActionType.BOOK && session.status == SessionStatus.CHECK_IN -> dispatchAction(ViewEvent.CheckInSession(session))
            action == BookActionType.BOOK -> dispatchAction(ViewEvent.BookSession(session))
            else -> BookingEditOptionsMapper.fromSessionClass(session)
                    .run { BookingEditOptionsBottomSheet.show(this, "Class Schedule Screen", parentFragmentManager) }
        }
    }

    /**
     * For classes and instructors, both null and empty lists count as empty.
     */
    private fun isEmptyState(state: ViewState2): Boolean {
        return when (state.selectedTab) {
            ClassType.CLASSES, ClassType.GROUP_CLASSES -> !(state.classes?.isNotEmpty() == true)
            ClassType.SESSION_25_MIN, ClassType.SESSION_50_MIN -> state.sessionInstructors.isEmpty()
            ClassType.INSTRUCTORS -> !(state.instructors?.isNotEmpty() == true)
        }
    }

    private fun showStretchesFilterTip() {
        navigateTo(BookingDirections.displayMessage(
                title = getString(R.string.filter_stretches_title),
                message = getString(R.string.filter_stretches_body)
        ))
    }

    private fun findStudioFilter(location: LatLng?) {
        navigateTo(BookingDirections.displayStudioFilter(location))
    }

    private fun onSessionClicked(item: SessionClassDto) {
        dispatchAction(ViewEvent.OnSessionItemClick(item))
    }

    override fun onTabSelected(tab: ClassType) {
        dispatchAction(ViewEvent.TabSelected(tab))
    }

    override fun onRefresh() {
        dispatchAction(ViewEvent.OnRefresh)
    }

    /**
     * Every user and lifecycle event reaches the view model through this one call.
     */
    private fun dispatchAction(event: ViewEvent) = postEvent(event)

    private fun navigateTo(directions: NavDirections) = navigate(directions)

    /**
     * Only latitude and longitude are kept from the platform Location.
     */
    override fun onLocationReceived(location: Location) {
        dispatchAction(ViewEvent.LocationUpdate(LatLng(location.latitude, location.longitude)))
    }
}
