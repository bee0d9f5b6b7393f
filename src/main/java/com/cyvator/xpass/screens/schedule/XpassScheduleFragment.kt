/*
 * Runs a schedule screen. It reads an XpassScheduleModel from the navigator's params into the view
 * model, wires the calendar, the two adapters and pull-to-refresh, and then starts loading. Each
 * LiveData event from the view model goes to a small private handler that either updates a view or
 * navigates through AppNavigator. The view model is the shared state: the calendar, both adapters
 * and the refresh gesture report to it, and the fragment only renders what it emits. setSchedule
 * must run before load, and the adapters must exist before any observer that uses them can fire.
 */
package com.cyvator.xpass.screens.schedule

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.viewBindingDelegate
import app.di.ViewModelFactory
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import app.model.AccountType2
import app.schedule.ScheduleAdapter
import app.servicetype.ServiceTypeAdapter
import app.ui.CommonActionListener
import app.ui.DeepLinkCallback
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.databinding.XpassFragmentScheduleBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.viewmodels.XpassScheduleViewModel
import java.util.Date
import kotlinx.coroutines.MainScope
import ui.extensions.formatDate
import app.xpass.models.DatePickerState

class XpassScheduleFragment(
    viewModelFactory: ViewModelFactory<XpassScheduleViewModel>
) : BaseFragment(R.layout.xpass_fragment_schedule), DeepLinkCallback {
    /**
     * Built by the injected factory and scoped to this fragment, so the same instance survives
     * view recreation while the fragment lives.
     */
    private val viewModel: XpassScheduleViewModel by viewModels {
        viewModelFactory
    }
    private val viewBinding by viewBindingDelegate(XpassFragmentScheduleBinding::bind)

    /**
     * Assigned in setUpViews before the observers are registered. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scheduleAdapter: ScheduleAdapter
    private lateinit var serviceTypeAdapter: ServiceTypeAdapter

    override fun setUpViews() {
        // The cast throws if the navigator's params for this fragment are not an
        // XpassScheduleModel, so callers must pass one when navigating here.
        viewModel.setSchedule(AppNavigator.getInstance().getParams(this) as XpassScheduleModel)
        // Debounced back click, scoped to the view's lifecycle owner or a main scope if it has none
        val btnBack = viewBinding.btnBack
        val clickScope = btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        btnBack.setOnClickListener(CommonActionListener(500L, clickScope) { viewModel.onBack() })
        // Calendar taps go straight to the view model, which answers through tapDateEvent and
        // calendarBookingsEvent.
        viewBinding.viewCalendar.setTapListener(viewModel)

        // The view model acts as the item listener. The lambda reads the fragment's lifecycleScope
        // each time it is called rather than capturing it once.
        scheduleAdapter = ScheduleAdapter(
            viewModel, { lifecycleScope }
        )
        serviceTypeAdapter = ServiceTypeAdapter(
            viewModel, { lifecycleScope }
        )

        viewBinding.rvServiceType.adapter = serviceTypeAdapter
        viewBinding.viewSchedule.adapter = scheduleAdapter

        viewBinding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // Every observer is bound to viewLifecycleOwner, so none of them receives events once the
        // view is destroyed and stale bindings are not touched.
        viewModel.loadViewEvent.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.adapterListEvent.observe(viewLifecycleOwner, adapterListObserver)
        viewModel.calendarBookingsEvent.observe(viewLifecycleOwner, calendarBookingsObserver)
        viewModel.serviceTypesEvent.observe(viewLifecycleOwner, serviceTypesObserver)
        viewModel.tapBackEvent.observe(viewLifecycleOwner, tapBackObserver)
        viewModel.tapBookEvent.observe(viewLifecycleOwner, tapBookObserver)
        viewModel.tapEntryEvent.observe(viewLifecycleOwner, tapEntryObserver)
        viewModel.tapDateEvent.observe(viewLifecycleOwner, tapDateObserver)
        viewModel.scheduleEvent.observe(viewLifecycleOwner, scheduleObserver)
        viewModel.hudEvent.observe(viewLifecycleOwner, hudObserver)
        viewModel.refreshingEvent.observe(viewLifecycleOwner, refreshingObserver)
        viewModel.welnoRioEvent.observe(viewLifecycleOwner, welnoRioObserver)
        viewModel.showServiceTypesEvent.observe(viewLifecycleOwner, showServiceTypesObserver)

        // Called only after all observers are attached so that the results it emits reach the
        // handlers.
        viewModel.load()

        // The tab is bound to the context first and only then registered, so lifecycle callbacks
        // never reach an unbound tab.
        chromeCustomTab.bind(requireContext())
        lifecycle.addObserver(chromeCustomTab)
    }

    /**
     * Created at construction rather than in setUpViews because the observer lambdas and
     * welnoRio use it; it is bound to the context and added as a lifecycle observer only once
     * the views are set up.
     */
    private val chromeCustomTab = ChromeCustomTab(false)

    override fun onStarted() {
        // Each start of the fragment is forwarded to the view model, which may reload or emit new
        // events.
        viewModel.onStart()
    }

    private fun loadCalendarBookings(calendarBookings: DatePickerState) {
        AppLogger.logMessage("handleLoadCalendarBookings")
        viewBinding.viewCalendar.updateState(calendarBookings)
    }

    private fun loadSchedule(schedule: XpassScheduleModel) {
        AppLogger.logMessage("handleLoadSchedule")
        scheduleAdapter.showSchedule(schedule)
    }

    private fun loadServiceTypes(types: List<XpassServiceTypeModel>) {
        AppLogger.logMessage("handleLoadServiceTypes")
        serviceTypeAdapter.setItems(types)
    }

    private fun loadView(schedule: XpassScheduleModel) {
        AppLogger.logMessage("handleLoadView")
        updateTitle(schedule)
    }

    private fun updateTitle(schedule: XpassScheduleModel) {
        viewBinding.apply {
            // The when must cover every AccountType2 constant because it is used as an expression;
            // for example, STUDIO shows the studio's own name rather than a string resource.
            lblTitleNavBar.text = when (schedule.state) {
                AccountType2.STUDIO -> schedule.studio.name
                AccountType2.FREE -> getString(R.string.xpass_title_schedule_free)
                AccountType2.USER -> getString(R.string.xpass_title_schedule)
            }
            // Pull-to-refresh is only available outside the user's own schedule
            swipeRefresh.isEnabled = schedule.state != AccountType2.USER
        }
    }

    private fun updateScheduleList(list: List<Any>) {
        scheduleAdapter.replaceItems(list)
    }

    /**
     * Only logs the date; the calendar's state changes arrive separately through
     * calendarBookingsEvent.
     */
    private fun onTapDate(date: Date) {
        AppLogger.logMessage("handleTapDate: ${date.formatDate()}")
    }

    private fun onTapBook(xClass: XpassClassModel) {
        AppLogger.logMessage("handleTapBook: Tapped ${xClass.title}")
        // The booking alert receives the whole class wrapped in a params model, while the class
        // screen below receives only the id.
        AppNavigator.getInstance().navigate(
            this,
            R.id.xpass_booking_alert_fragment,
            XpassBookingAlertParamsModel(xClass)
        )
    }

    private fun onTapEntry(xClass: XpassClassModel) {
        AppLogger.logMessage("handleTapEntry: Tapped ${xClass.title}")
        AppNavigator.getInstance().navigate(this, R.id.xpass_class_fragment, xClass.id)
    }

    private fun onTapBack() {
        AppLogger.logMessage("handleTapBack")
        AppNavigator.getInstance().navigateBack(this)
    }


    private fun welnoRio() {
        // The same chromeCustomTab that was bound in setUpViews is handed to the guest error
        // alert.
        AlertHelper.defaultInstance.showGuestErrorAlert(this, chromeCustomTab)
    }

    private fun showServiceTypes(
        isShow: Boolean
    ) {
        AppLogger.logMessage("handleShowServiceTypes")
        viewBinding.rvServiceType.isVisible = isShow
    }

    private fun showHud(isShow: Boolean) {
        with(viewBinding.hudView) {
            // The event's boolean is mapped directly onto the HUD: true calls show and false calls
            // hide.
            if (isShow) show() else hide()
        }
    }

    private fun setRefreshing(isShow: Boolean) {
        // Keeps the swipe spinner in sync with the view model, including stopping it after a
        // refresh started by the gesture.
        viewBinding.swipeRefresh.isRefreshing = isShow
    }

    private val loadViewObserver = Observer<XpassScheduleModel> { loadView(it) }
    /**
     * The adapter's list is replaced wholesale on each emission rather than patched.
     */
    private val adapterListObserver = Observer<MutableList<Any>> { updateScheduleList(it) }
    private val scheduleObserver = Observer<XpassScheduleModel> { loadSchedule(it) }
    private val calendarBookingsObserver = Observer<DatePickerState> { loadCalendarBookings(it) }
    /**
     * Observers typed Void? ignore the value and treat each emission as a one-off signal.
     */
    private val tapBackObserver = Observer<Void?> { onTapBack() }
    private val tapDateObserver = Observer<Date> { onTapDate(it) }
    private val showServiceTypesObserver = Observer<Boolean> { showServiceTypes(it) }
    /**
     * The MutableList emitted here is passed to loadServiceTypes, which accepts it as a read-only
     * List.
     */
    private val serviceTypesObserver =
        Observer<MutableList<XpassServiceTypeModel>> { loadServiceTypes(it) }
    private val tapBookObserver = Observer<XpassClassModel> { onTapBook(it) }
    private val tapEntryObserver = Observer<XpassClassModel> { onTapEntry(it) }
    private val welnoRioObserver = Observer<Void?> { welnoRio() }
    private val hudObserver = Observer<Boolean> { showHud(it) }
    private val refreshingObserver = Observer<Boolean> { setRefreshing(it) }

    override fun onDeepLinkReceived(response: XpassDeepLinkParams) {
        // A deep link always sends the user to the choose-studio screen, forwarding the link's
        // params unchanged.
        AppNavigator.getInstance().navigate(this, R.id.xpass_choose_studio, response.params)
    }
}
