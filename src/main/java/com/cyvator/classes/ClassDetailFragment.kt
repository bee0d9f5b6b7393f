/*
 * Drives the class detail screen from a view model. onViewReady binds the list, footer and toolbar
 * and posts the first load from the navigation args. onViewStateUpdate renders every ViewState
 * into list items and footer fields, and onNavigationAction routes each NavigationAction to a
 * destination. Taps never change the screen directly: they post ScreenEffect events, and the view
 * model answers with a new state or an action.
 */
package com.cyvator.classes

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.binding.FragmentViewBindingProperty
import app.classes.factory.BookingCallbacks
import app.classes.factory.ClassBookingViewModel
import app.classes.factory.ClassDetailFragmentArgs
import app.classscreen.ScreenEffect
import app.classscreen.ViewState
import app.di.ViewModelFactory
import app.items.ClassDescriptionItem
import app.items.InstructorItem
import app.loading.LoadingItem
import app.ui.binding2.ContentBinding4
import app.viewmodel.ObservableFormState
import com.cyvator.booking.BookingOptionsDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import navigation.NavGraphDirections as MainDirections
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * One class: its description and studio, its instructor, and the booking footer. Taps are sent
 * to ClassDetailViewModel as the ScreenEffect values it matches on (ShowLoading opens the
 * instructor, HideLoading toggles the instructor favourite, FinishScreen toggles the studio
 * favourite, ShowError opens the studio, CloseScreen books).
 */
class ClassDetailFragment(
    viewModelFactory: ViewModelFactory<ClassDetailContract.ViewModel>
) : MvpFragment<ViewState, ScreenEffect>(), BookingCallbacks {

    /**
     * The view model is created by the injected factory and scoped to this fragment, so it is kept
     * across configuration changes.
     */
    override val viewModel: ClassDetailContract.ViewModel by viewModels { viewModelFactory }
    override val binding by FragmentViewBindingProperty<ClassDetailFragment, ContentBinding4>(R.layout.fragment_class_detail)
    /**
     * These args are read when the first load is posted and again on retry.
     */
    private val args: ClassDetailFragmentArgs by navArgs()

    private val adapter = DatePickerAdapter()
    /**
     * Backs the booking footer; its fields are set on every state update and read by the layout.
     */
    private val footerModel = ClassBookingViewModel()
    private val toolbarState = ObservableFormState()

    override val screenName: String
        get() = "ClassDetailFragment"

    override fun getViewOrThrow(): View = binding.coordinator

    /**
     * The footer gets its context first, before it is bound as the layout presenter.
     */
    override fun onViewReady() {
        footerModel.context = requireContext()
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // The fragment itself is the layout's handler, as it implements BookingCallbacks.
            setViewModel(this@ClassDetailFragment)
            setPresenter(footerModel)
            toolbarInclude.setNavItem(toolbarState)
            toolbarInclude.setNavState(this@ClassDetailFragment)
            contentInclude.setOnClick { onDataChanged() }
        }
        // The first load is posted last, after all bindings exist, so the first state has views to
        // render into.
        postEvent(ScreenEffect.ShowClassDetails(args.classDetails, args.scheduleId, args.shouldOpenSpotSelection))
    }

    override fun onBookClicked() {
        postEvent(ScreenEffect.CloseScreen)
    }

    /**
     * The retry button reloads the class by the schedule id it was opened with, or by the class
     * already shown.
     */
    override fun onDataChanged() {
        (args.scheduleId ?: viewModel.getState().classDetails?.classId)?.let {
            // Example: opened with schedule id s1, a retry posts Retry(s1). Opened with no
            // schedule id while class c9 is shown, it posts Retry(c9). With neither, nothing is
            // posted.
            postEvent(ScreenEffect.Retry(it))
        }
    }

    override fun onViewStateUpdate(viewState: ViewState) {
        val errorMessage = viewState.errorMessage
        // The error panel shows only while a message is set, and its button always reads as
        // reload.
        binding.contentInclude.setVisible(errorMessage != null)
        binding.contentInclude.setLabel(errorMessage)
        binding.contentInclude.setHint(getString(R.string.reload))

        val classDetail = viewState.classDetails
        val items = mutableListOf<AdapterItem<*>>()
        // While loading, the list holds only the loading row; when there is neither loading nor
        // class detail, it stays empty.
        if (viewState.isLoading) {
            items.add(LoadingItem(R.layout.item_content_loading))
        } else if (classDetail != null) {
            toolbarState.label = classDetail.title
            // The header image is loaded only when the instructor has a hero URL; otherwise the
            // view keeps what it had.
            classDetail.instructor?.heroUrl?.let { Glide.with(this).load(it).into(binding.imageHeader) }

            items.add(
                ClassDescriptionItem(
                    classDetail,
                    viewState.studioFavoriteState,
                    favoriteClickAction = { postEvent(ScreenEffect.FinishScreen) },
                    itemClickAction = { postEvent(ScreenEffect.ShowError) },
                    showFavorite = viewState.isLoggedIn
                )
            )
            // Classes without an instructor get no instructor row.
            classDetail.instructor?.let { instructor ->
                items.add(
                    InstructorItem(
                        instructor,
                        viewState.instructorFavoriteState,
                        clickAction = { postEvent(ScreenEffect.ShowLoading) },
                        favoriteClickAction = { postEvent(ScreenEffect.HideLoading) },
                        showBio = viewState.isLoggedIn
                    )
                )
            }

            // Times are shown in the studio's zone; session brands put the date above the time.
            val zone = DateTimeZone.forID(classDetail.studio.timezone)
            // The start time is moved into the studio's zone and printed as weekday, month name
            // and day.
            val date = DateTimeFormat.forPattern("EEEE, MMMM d").print(classDetail.startTime.withZone(zone))
            val time = "${classDetail.startTimeLabel} (${classDetail.durationMinutes} min)"
            footerModel.title = classDetail.title
            // Example: startTimeLabel 6:00 PM with 60 minutes gives 6:00 PM (60 min). With the
            // date above, the date is the first line; otherwise the date follows after a comma.
            footerModel.timeText = if (viewState.showDateAboveTime) "$date\n$time" else "$time, $date"
        }
        // These footer fields are refreshed on every state, loading or not, and the footer is
        // disabled while loading.
        footerModel.waitlistCount = viewState.booking?.waitlistPosition
        footerModel.bookingState = viewState.footerState
        footerModel.enabled = !viewState.isLoading
        adapter.submitList(items, true)
    }

    /**
     * Screen names come from the view model; any name not listed here, and every other action
     * type, goes to MvpFragment's default handling.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "instructor_detail" -> {
                    // The view model passes the instructor id paired with the studio id.
                    val (instructorId, studioId) = action.data as Pair<*, *>
                    // If data is not a Pair of two strings, these casts throw.
                    navigate(ScreenDestinations.instructorDetails(instructorId as String, studioId as String))
                }
                "class_layout" -> navigate(BookingOptionsDirections.displaySpotSelection(action.data as SpotSelectionDto))
                "booking_confirmation" -> navigate(
                    BookingOptionsDirections.displayBookingConfirmation(action.data as BookingRequestParams, screenName)
                )
                "auth" -> navigate(MainDirections.findNewStudio(action.data as NavigationParams))
                "referral_splash" -> navigate(ScreenDestinations.referralSplash())
                "studio_detail" -> navigate(ScreenDestinations.studioDetail(action.data as String))
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }
}
