/*
 * Runs the home screen: it collects module updates from a shared channel, merges them into screen
 * state, and turns user events into navigation, analytics tracking or actions sent to module
 * presenters. The first HomeEvent.Init subscribes to the result bus and calls reloadAll. reloadAll
 * fetches the available presenters, clears the stored modules, rebuilds account and brand fields
 * in state, starts three background loads, and has each presenter render into the channel and
 * attach to this view model. Channel emissions are buffered, stored by id, sorted into state, and
 * once no module is LOADING every presenter receives LoadCompleted.
 */
package com.cyvator.logic.home

import androidx.lifecycle.viewModelScope
import analytics.event.AnalyticsTracker
import analytics.event.BecomeMember
import analytics.event.BuyPackage
import analytics.event.FindStudioTap
import analytics.event.GoalSet
import analytics.event.HomeInviteTap
import analytics.event.HomeTapViewPerformanceEvent
import analytics.event.HomeVodPromoTap as HomeVodPromoTapEvent
import analytics.event.ViewClasses as ViewClassesEvent
import analytics.event.bookParamsFromBooking
import analytics.event.bookParamsFromClass
import analytics.event.eventFromBooking
import analytics.event.eventFromEntry as eventFromScheduleItem
import app.booking.events.BookingTab
import app.brand.isAlwaysAvailable
import app.brand.isPrimaryBrand
import brand.isStandardBrand
import app.brand.isUnrestricted
import channel.ModuleChannel
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.booking.entities.toScheduleItem
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.ViewEvent
import com.cyvator.logic.waiver.HealthCheckWaiverScreenParams
import app.booking3.ActionResult
import app.booking3.BookingState
import app.booking3.HomeEvent
import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScheduleAction
import app.booking3.ScreenModule
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.factory.main.FlagStore
import app.factory.main.ResultChannel
import app.dashboard.modules.ModuleOrganizer
import app.dashboard.modules.ModuleProviderRegistry
import io.reactivex.disposables.Disposable
import app.preferences.PreferenceStore
import app.cache.mapping.toUserProfileDto
import app.registration.toNavigationParams
import rx.bindObservable
import rx.bindSingle
import app.services.AuthService
import app.services.ScheduleRepository
import app.services.UserRepository
import app.booking.model.SessionStatus
import app.text.StringSource
import studio.toStudioDto
import app.model2.GoalParams
import app.model2.fromStudio
import app.util2.SchedulerProvider
import logging.errorWithCause
import wrappers.BookingRequestMapper
import datepicker.ClassData as ClassAdapterItemWrapper
import com.cyvator.core.booking.entities.BookingDto

/**
 * Implements HomeView so that presenters attached in reloadAll can call back into this view model:
 * bindDisposable adds their subscriptions to this view model's disposables, and navigateTo reports
 * action outcomes.
 */
class HomeViewModel constructor(
    private val moduleFormatter: ModuleOrganizer,
    private val channel: ModuleChannel<ScreenModule>,
    private val providerFactory: ModuleProviderRegistry,
    schedulersProvider: SchedulerProvider,
    private val communicationBus: ResultChannel,
    private val authService: AuthService,
    private val userService: UserRepository,
    private val brandService: ScheduleRepository,
    private val stringProvider: StringSource,
    private val eventTracker: AnalyticsTracker,
    private val cacheManager: FlagStore,
    private val preferenceStore: PreferenceStore
) : HomeContract.ViewModel(schedulersProvider),
    HomeView {

    /**
     * Keeps the latest module for each id, so a newer emission with the same id replaces the older
     * one. reloadAll clears it so modules from an earlier set of presenters do not linger.
     */
    private val itemsById = mutableMapOf<Int, ScreenModule>()
    /**
     * Assigned only in reloadAll. dispatchToModules, Retry and ReloadIfLoaded read it, so they
     * must not run before the first Init has reloaded, or the lateinit access throws.
     */
    private lateinit var moduleProviders: List<HomePresenter>
    /**
     * Makes Init take effect once per view model: the milestone display, the bus subscription and
     * the first reload do not repeat if Init is sent again.
     */
    private var milestoneHandled = false
    /**
     * Set by Dismiss when the referral splash opens, and consumed by the next Refresh or
     * PackageBooked from the bus.
     */
    private var skipNextRefresh = false

    init {
        // Subscribes to the module channel here, so it is already listening before Init triggers
        // reloadAll and the presenters render into the channel.
        subscribeToUpdates()
        eventTracker.setScreen("Home Screen")
    }

    /**
     * Destructures the offers response into two values. Only an exact true enables referral, so
     * null counts as false. On error both values are reset. The stored flag later picks the auth
     * screen or the referral splash.
     */
    private fun loadPromoOffers() {
        addDisposable(
            userService.getMobileOffers()
                .bindSingle(schedulersProvider)
                .subscribe({ (mobileReferralEnabled, referAFriend) ->
                    preferenceStore.isMobileReferralEnabled = mobileReferralEnabled == true
                    preferenceStore.referAFriend = referAFriend
                }, {
                    preferenceStore.isMobileReferralEnabled = false
                    preferenceStore.referAFriend = null
                })
        )
    }

    private fun updateLoadedState(providers: List<ScreenModule>) {
        // takeIf turns false into null, so LoadCompleted is sent only when every module is past
        // LOADING. For example, with modules LOADED and LOADING nothing is sent; with both LOADED
        // it is sent. An empty list also passes all().
        providers.all { it.state != LoadState.LOADING }.takeIf { it }?.let {
            dispatchToModules(ScheduleAction.LoadCompleted(providers))
        }
    }

    // Skips a single refresh after the referral splash was opened
    private fun refreshIfNotSkipped() {
        if (!skipNextRefresh) {
            reloadAll()
        } else {
            // Clearing the flag here lets the refresh after the skipped one run normally.
            skipNextRefresh = false
        }
    }

    /**
     * Refresh and PackageBooked respect the skip flag. Reset and Cancel reload every time and
     * leave the flag as it is. Any other event is ignored. In RxJava an error ends the
     * subscription after it is logged, so later bus events would no longer reload.
     */
    private fun subscribeToRefreshEvents() = addDisposable(
        communicationBus.results
            .bindObservable(schedulersProvider)
            .subscribe(
                { event ->
                    when (event) {
                        is ViewEvent.Refresh, is ViewEvent.PackageBooked -> refreshIfNotSkipped()
                        is ViewEvent.Reset -> reloadAll()
                        is ViewEvent.Cancel -> reloadAll()
                        else -> {}
                    }
                },
                { e -> CommunicationBusErrorLogger.logCommunicationBusError(e) }
            )
    )

    private fun subscribeToUpdates() = addDisposable(
        channel.buffer(400, TimeUnit.MILLISECONDS, schedulersProvider.computation2)
            .map {
                // Stores items before the filter, so the map holds every module received since the
                // last reload.
                it.forEach { item ->
                    itemsById[item.id] = item
                }
                it
            }
            .filter(NonEmptyListPredicate)
            .bindObservable(schedulersProvider)
            .subscribe(
                {
                    // Works on the whole map, not only this window, so state shows every module
                    // stored since the last reload.
                    val modulesList = moduleFormatter.filterNonEmpty(itemsById)
                    setState(state.copy(modules = moduleFormatter.sortModules(modulesList)))
                    // Receives the filtered list before sorting, so a module with LOADING state
                    // still holds back LoadCompleted.
                    updateLoadedState(modulesList)
                },
                { e -> ChannelErrorLogger.logChannelError(e) }
            )
    )

    /**
     * Drops empty windows. A time-based buffer emits these even when nothing arrived, and letting
     * them through would re-set state on every tick.
     */
    private object NonEmptyListPredicate : (List<ScreenModule>) -> Boolean {
        override fun invoke(modules: List<ScreenModule>): Boolean =
            modules.isNotEmpty()

    }

    /**
     * Skipped in guest mode. Takes the first profile emission and stores userProfile and studio,
     * which Load and Start need. If no current studio exists, the studio field keeps whatever it
     * held before.
     */
    private fun fetchAdditionalModels() {
        if (!state.isGuestMode) {
            addDisposable(
                userService.getUserProfile(true)
                    .firstOrError()
                    .bindSingle(schedulersProvider)
                    .subscribe({ userProfileEntity ->
                        userProfile = userProfileEntity.toUserProfileDto()
                        val studio = authService.getCurrentStudio()
                        if (studio != null) {
                            this.studio = studio.toStudioDto()
                            // Shown whenever a current studio exists, so it is requested again on
                            // each reload.
                            navigate(NavigationAction.DisplayScreen(SCREEN_GYM_PARTNER_WARNING, studio))
                            // Health Check Waiver
                            if (userProfileEntity.healthCheckWaiverAcceptDate == null && studio.enableHealthCheckWaiver) {
                                navigate(NavigationAction.DisplayScreen(SCREEN_HEALTH_CHECK_WAIVER_ALERT, userProfile))
                            }
                        }
                    }, { e ->
                        AdditionalModelsErrorLogger.logAdditionalModelsError(e)
                    })
            )
        }
    }

    /**
     * Sends the same action to each presenter in list order.
     */
    private fun dispatchToModules(action: ScheduleAction) {
        moduleProviders.forEach { provider ->
            provider.handleEvent(action)
        }
    }

    /**
     * Presenters are replaced and the map is cleared before anything renders, so new emissions
     * rebuild the module list from empty.
     */
    private fun reloadAll() {
        moduleProviders = providerFactory.getAvailableProviders()
        itemsById.clear()
        // Keeps the current modules and bitmap flag, refreshes account and brand values
        setState(
            state.copy(
                state.modules,
                authService.hasStoredStudio(),
                preferenceStore.isMobileReferralEnabled,
                authService.requireStudio().comingSoon,
                authService.getSession()?.firstName,
                state.isBitmapGenerationInProgress,
                brandService.getStudioType().isAlwaysAvailable,
                brandService.getStudioType().isPrimaryBrand,
                brandService.getStudioType().isStandardBrand(),
                brandService.getStudioType().isUnrestricted,
                authService.requireStudio()
            )
        )
        fetchAdditionalModels()
        // These loads run without waiting. setState has already read preferenceStore above, so
        // state holds the referral flag stored by an earlier completed load, not this one.
        loadPromoOffers()
        loadHomePromo()
        // Each presenter first renders into the channel, which subscribeToUpdates consumes, and
        // then attaches with this view model as its HomeView.
        moduleProviders.forEach {
            it.render(channel)
            it.attach(this)
        }
    }

    /**
     * Clears the stored cards on error, so stale cards from an earlier load do not remain.
     */
    private fun loadHomePromo() {
        addDisposable(
            userService.getHomePromoCards()
                .bindSingle(schedulersProvider)
                .subscribe({ response ->
                    preferenceStore.homePromoCards = response.homePromoCards
                }, { preferenceStore.homePromoCards = null
                })
        )
    }

    /**
     * Set only in fetchAdditionalModels. In guest mode both stay null, so Load and Start do
     * nothing.
     */
    private var studio: StudioDto? = null
    private var userProfile: UserProfileDto? = null

    /**
     * Each event either navigates, tracks analytics and then navigates, or forwards an action to
     * the presenters.
     */
    override fun onViewEvent(event: HomeEvent) {
        when (event) {
            // User Actions
            is HomeEvent.InstructorItemClick -> {
                navigate(NavigationAction.DisplayScreen(SCREEN_INSTRUCTOR, event.instructor))
            }
            is HomeEvent.SessionItemClick -> navigate(
                NavigationAction.DisplayScreen(SCREEN_INSTRUCTOR, event.sessionClassDto.instructor)
            )
            is HomeEvent.OfferClick -> {
                navigate(NavigationAction.DisplayScreen(SCREEN_PURCHASE, event.offer))
            }
            is HomeEvent.ReferralClick -> {
                eventTracker.track(HomeInviteTap)
                navigate(NavigationAction.DisplayScreen(SCREEN_REFERRAL, event.offer))
            }
            is HomeEvent.Tap -> {
                navigate(NavigationAction.DisplayScreen(SCREEN_STUDIO_SWITCH, authService.getSession()?.email))
            }
            is HomeEvent.PromoCardClick -> {
                eventTracker.track(HomeVodPromoTapEvent(fromStudio(authService.requireStudio())))
                navigate(NavigationAction.DisplayScreen(SCREEN_PROMO_CARD, event.promoCard))
            }
            is HomeEvent.HomePromoCardClick -> {
                navigate(NavigationAction.DisplayScreen(SCREEN_HOME_PROMO_CARD, event.promoCard))
            }
            is HomeEvent.BookClick -> {
                // Tracking happens first for every BookClick, including guest clicks, before the
                // branch on guest mode and tab.
                val classData = event.classData
                val type = event.type
                when (classData) {
                    is ClassAdapterItemWrapper.GroupClass -> {
                        val item = classData.scheduleItem
                        eventTracker.track(
                            item.eventFromScheduleItem(
                                item.classDetails.bookParamsFromClass("Home Screen")
                            )
                        )
                    }
                    else -> {
                        // Only GroupClass and BookedClass are expected; any other subtype makes
                        // this cast throw.
                        val privateClass = classData as ClassAdapterItemWrapper.BookedClass
                        eventTracker.track(
                            privateClass.eventFromBooking(
                                privateClass.bookParamsFromBooking("Home Screen")
                            )
                        )
                    }
                }

                // A guest is sent to sign in with a return to the previous screen, carrying the
                // class and studio ids.
                if (state.isGuestMode) {
                    val params = NavigationParams(
                        isBooking = true, classId = classData.classId, studioId = classData.studio.id,
                        destination = AuthFlowDestination.PREVIOUS
                    )
                    // With referral enabled the target is the splash with back, otherwise the auth
                    // screen.
                    val targetScreen = if (!preferenceStore.isMobileReferralEnabled) SCREEN_AUTH
                    else SCREEN_REFERRAL_SPLASH_WITH_BACK

                    // The booking request is stored in preferenceStore before navigating, so it
                    // outlives this screen.
                    preferenceStore.pendingBookingConfirmation =
                        BookingRequestMapper.toBookingRequest(classData)

                    navigate(NavigationAction.DisplayScreen(targetScreen, params))
                } else if (type == BookingTab.BOOK &&
                    classData.status == SessionStatus.CHECK_IN
                ) {
                    // A booked class (home's upcoming list holds bookings) checks in as its class.
                    val bookedClass = (classData as? ClassAdapterItemWrapper.BookedClass)?.booking as? BookingDto.GroupBooking
                    if (classData is ClassAdapterItemWrapper.GroupClass) {
                        dispatchToModules(ScheduleAction.CheckIn(classData.scheduleItem))
                    } else if (bookedClass != null) {
                        // Builds a schedule item from the booking's entry so it checks in the same
                        // way as a GroupClass.
                        dispatchToModules(ScheduleAction.CheckIn(bookedClass.scheduleEntry.toScheduleItem(bookedClass)))
                    } else {
                        // The remaining case assumes a BookedClass with a PrivateBooking; anything
                        // else makes these casts throw.
                        dispatchToModules(
                            ScheduleAction.CheckInSession(
                                ((classData as ClassAdapterItemWrapper.BookedClass).booking as BookingDto.PrivateBooking).toSessionClassDto()
                            )
                        )
                    }
                } else if (type == BookingTab.BOOK) {
                    // On the book tab without a check-in status, the user goes to booking
                    // confirmation. Any other tab goes to the edit screen below.
                    navigate(
                        NavigationAction.DisplayScreen(
                            SCREEN_BOOKING_CONFIRMATION,
                            BookingRequestMapper.toBookingRequest(classData)
                        )
                    )
                } else {
                    navigate(NavigationAction.DisplayScreen(SCREEN_BOOKING_EDIT, classData))
                }
            }
            is HomeEvent.BookSession -> {
                // With a stored studio the user goes to auth or the referral splash with params
                // built from the class. Otherwise the user goes straight to booking confirmation.
                if (authService.hasStoredStudio()) {
                    val targetScreen = if (!preferenceStore.isMobileReferralEnabled) SCREEN_AUTH
                    else SCREEN_REFERRAL_SPLASH_WITH_BACK
                    navigate(
                        NavigationAction.DisplayScreen(
                            targetScreen,
                            event.classDto.toNavigationParams()
                        )
                    )
                } else {
                    navigate(
                        NavigationAction.DisplayScreen(
                            SCREEN_BOOKING_CONFIRMATION,
                            BookingRequestMapper.toBookingRequestFromClassDto(event.classDto)
                        )
                    )
                }
            }
            is HomeEvent.UpdateGoal -> {
                // GoalSet is tracked only when the current value is 0, but every event dispatches
                // the update. For example, current 0 and target 3 tracks and dispatches, while
                // current 2 only dispatches.
                if (event.current == 0) {
                    eventTracker.track(
                        GoalSet(
                            GoalParams(
                                event.goalId,
                                event.target
                            )
                        )
                    )
                }
                dispatchToModules(ScheduleAction.UpdateGoal(event.goalId, event.target))
            }
            is HomeEvent.Expand -> navigate(NavigationAction.DisplayScreen(SCREEN_PROFILE))
            is HomeEvent.Close -> navigate(NavigationAction.DisplayScreen(SCREEN_GO_TAB))
            is HomeEvent.Retry -> moduleProviders.associateBy { it.moduleId }[event.moduleId]?.attach(this)
            is HomeEvent.ReloadIfLoaded -> {
                // Re-attaches only a module already present in state. Unlike Retry, it takes the
                // first matching presenter.
                if (state.modules.any { it.id == event.moduleId }) {
                    moduleProviders.firstOrNull { it.moduleId == event.moduleId }
                        ?.attach(this)
                }
            }
            is HomeEvent.CheckIn -> dispatchToModules(ScheduleAction.CheckIn(event.item))
            is HomeEvent.CheckInSession ->
                dispatchToModules(ScheduleAction.CheckInSession(event.sessionClassDto))
            is HomeEvent.Resume ->
                navigate(NavigationAction.DisplayScreen(
                if (!preferenceStore.isMobileReferralEnabled) SCREEN_AUTH
                else SCREEN_REFERRAL_SPLASH_WITH_BACK,
                NavigationParams(destination = AuthFlowDestination.PREVIOUS)))

            is HomeEvent.Stop -> {
                eventTracker.track(
                    BecomeMember(fromStudio(authService.requireStudio()))
                )
                navigate(NavigationAction.DisplayScreen(SCREEN_PACKAGES))
            }
            is HomeEvent.BuyCreditsEvent -> {
                eventTracker.track(BuyPackage(event.creditsAvailable))
                navigate(NavigationAction.DisplayScreen(SCREEN_PACKAGES))
            }
            is HomeEvent.Open -> {
                eventTracker.track(HomeTapViewPerformanceEvent)
                navigate(NavigationAction.DisplayScreen(SCREEN_STATS))
            }
            is HomeEvent.MilestoneView -> {
                // Incomplete milestones are ignored.
                if (event.milestone.isComplete) {
                    navigate(NavigationAction.DisplayScreen(SCREEN_MILESTONE_DETAIL, event.milestone))
                }
            }
            is HomeEvent.ClassClick -> {
                val classData = event.classData
                when (classData) {
                    is ClassAdapterItemWrapper.GroupClass -> {
                        navigate(NavigationAction.DisplayScreen(SCREEN_CLASS_DETAIL, classData.scheduleItem.classDetails))
                    }
                    is ClassAdapterItemWrapper.BookedClass -> {
                        // A booked class without an instructor does nothing.
                        classData.instructor?.let { nonNullInstructor ->
                            navigate(NavigationAction.DisplayScreen(SCREEN_INSTRUCTOR, nonNullInstructor))
                        }
                    }
                }
            }
            is HomeEvent.Init -> if (!milestoneHandled) {
                milestoneHandled = true
                // Without milestone data the display is skipped, but the subscription and reload
                // still run.
                event.milestoneUnlockedDto?.let { (data, mascot) ->
                    navigate(NavigationAction.DisplayMilestone(data, mascot))
                }

                subscribeToRefreshEvents()
                reloadAll()
            }
            is HomeEvent.Scroll -> setState(state.copy(isBitmapGenerationInProgress = true))
            is HomeEvent.Collapse -> setState(state.copy(isBitmapGenerationInProgress = false))
            is HomeEvent.Pause -> {
                eventTracker.track(FindStudioTap)
                navigate(NavigationAction.DisplayScreen(SCREEN_FIND_STUDIO))
            }
            is HomeEvent.Select -> viewModelScope.launch {
                // Navigates only when isFlagCleared is false and isFlagSet is true. It calls
                // setFlag(true) before navigating.
                if (cacheManager.isFlagCleared()) return@launch
                if (!cacheManager.isFlagSet()) return@launch
                cacheManager.setFlag(true)
                navigate(NavigationAction.DisplayScreen(SCREEN_MEMBERSHIP_PASS_INTRO))
            }

            is HomeEvent.Load ->
                userProfile?.let {
                    studio?.let { currentStudio ->
                        navigate(NavigationAction.DisplayScreen(
                            SCREEN_HEALTH_CHECK_WAIVER,
                            HealthCheckWaiverScreenParams(currentStudio, it)
                       ))
                    }
                }
            is HomeEvent.Start ->
                userProfile?.let {
                    navigate(NavigationAction.DisplayScreen(SCREEN_BARCODE_VIEW, it))
                }
            is HomeEvent.Submit -> navigate(NavigationAction.DisplayScreen(SCREEN_CHALLENGE_CENTER, state.currentStudio?.id ?: ""))
            is HomeEvent.Dismiss ->
                if (authService.hasStoredStudio() && preferenceStore.isMobileReferralEnabled) {
                    navigate(NavigationAction.DisplayScreen(SCREEN_REFERRAL_SPLASH))
                    skipNextRefresh = true
                    authService.setSignedIn(false)
                } else {
                    navigate(NavigationAction.DisplayScreen(SCREEN_CLOSE_APP))
                }
            else -> {
                (state.modules.filterIsInstance<ScreenModule.BookingModule>()
                    .firstOrNull()?.mode).let {
                    // FAVOURITE and SCHEDULED track ViewClasses and open the class list.
                    if (it == BookingState.FAVOURITE || it == BookingState.SCHEDULED) {
                        eventTracker.track(ViewClassesEvent(fromStudio(authService.requireStudio())))
                        navigate(NavigationAction.DisplayScreen(SCREEN_CLASSES_LIST))
                    } else {
                        navigate(NavigationAction.DisplayScreen(SCREEN_MY_SCHEDULE))
                    }
                }

            }
        }
    }

    /**
     * Presenter subscriptions go into the same collection as the view model's own subscriptions.
     */
    override fun bindDisposable(disposable: Disposable) {
        addDisposable(disposable)
    }

    override fun navigateTo(event: ActionResult) {
        // CheckInError shows its message. UpdateGoalStatus shows its error if it has one, and
        // otherwise a snackbar with text from stringProvider.
        when (event) {
            is ActionResult.CheckInError -> navigate(NavigationAction.DisplayError(event.message))
            is ActionResult.UpdateGoalStatus ->
                event.errorMessage?.let {
                    navigate(NavigationAction.DisplayError(it))
                } ?: navigate(NavigationAction.ShowSnackbar(stringProvider.getString(19)))
        }
    }

    /**
     * These three loggers share LOG_TAG, and each message names the stream that failed.
     */
    private object CommunicationBusErrorLogger {
        fun logCommunicationBusError(e: Throwable) = errorWithCause(LOG_TAG, e, "Error receiving home communicationBus update")
    }

    private object ChannelErrorLogger {
        fun logChannelError(e: Throwable) = errorWithCause(LOG_TAG, e, "Error receiving home channel update")
    }

    private object AdditionalModelsErrorLogger {
        fun logAdditionalModelsError(e: Throwable) = errorWithCause(LOG_TAG, e, "Error fetching home additional models")
    }

    /**
     * The screen keys are passed to NavigationAction.DisplayScreen. Renaming a constant changes
     * nothing that is sent, but changing a value changes the key that navigation receives.
     */
    companion object {
        private const val LOG_TAG = "HomeViewModel"

        private const val SCREEN_GO_TAB = "go_tab"
        private const val SCREEN_PROFILE = "profile"
        private const val SCREEN_INSTRUCTOR = "instructor_detail"
        private const val SCREEN_PURCHASE = "purchase"
        private const val SCREEN_REFERRAL = "referral"
        private const val SCREEN_STUDIO_SWITCH = "studio_switch"
        private const val SCREEN_PROMO_CARD = "promo_card"
        private const val SCREEN_HOME_PROMO_CARD = "home_promo_card"
        private const val SCREEN_AUTH = "auth"
        private const val SCREEN_REFERRAL_SPLASH = "referral_splash"
        private const val SCREEN_REFERRAL_SPLASH_WITH_BACK = "referral_splash_with_back"
        private const val SCREEN_BOOKING_CONFIRMATION = "booking_confirmation"
        private const val SCREEN_BOOKING_EDIT = "booking_edit"
        private const val SCREEN_PACKAGES = "packages"
        private const val SCREEN_STATS = "stats"
        private const val SCREEN_MILESTONE_DETAIL = "milestone_detail"
        private const val SCREEN_CLASS_DETAIL = "class_detail"
        private const val SCREEN_FIND_STUDIO = "find_studio"
        private const val SCREEN_MEMBERSHIP_PASS_INTRO = "display_xpass_intro"
        private const val SCREEN_HEALTH_CHECK_WAIVER = "health_check_waiver"
        private const val SCREEN_HEALTH_CHECK_WAIVER_ALERT = "health_check_waiver_alert"
        private const val SCREEN_GYM_PARTNER_WARNING = "display_la_fitness_warning"
        private const val SCREEN_BARCODE_VIEW = "barcode_view"
        private const val SCREEN_CHALLENGE_CENTER = "challenge_center"
        private const val SCREEN_CLOSE_APP = "close_app"
        private const val SCREEN_CLASSES_LIST = "classes_list"
        private const val SCREEN_MY_SCHEDULE = "my_schedule"
    }

}
