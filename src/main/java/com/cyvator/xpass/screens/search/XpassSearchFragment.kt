/*
 * Shows a search screen with four mode buttons (studios, classes, services, favorites), a results
 * list and an embedded map child fragment, and passes the user's taps to XpassSearchViewModel.
 * setUpViews wires the click listeners and creates the results adapter and map handler. It then
 * subscribes one Observer field to each view-model LiveData and only after that calls refreshAll,
 * so the first emissions reach the handlers. Each handler changes view visibility, passes a list
 * to the adapter or map handler, or navigates through AppNavigator with a params object.
 */
package com.cyvator.xpass.screens.search

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.databinding.XpassFragmentScheduleBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.screens.errorAlert.XpassErrorAlertModel
import com.cyvator.xpass.screens.search.maps.XpassSearchMapView
import app.model.SearchTab
import app.ui.CommonActionListener
import app.ui.DeepLinkCallback
import app.di.ViewModelFactory
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import app.xpass.models.BrandItem
import ui.extensions.setMargins
import extensions.toPixelSize
import com.cyvator.xpass.screens.search.maps.SearchMapHandler
import xpass.search.XpassResultsAdapter
import xpass.search.XpassSearchViewModel
import base.BaseFragment
import base.viewBinding
import kotlinx.coroutines.MainScope

/**
 * Because the constructor takes an argument, the platform can only recreate this fragment through
 * a FragmentFactory that supplies the view-model factory.
 */
class XpassSearchFragment(viewModelFactory: ViewModelFactory<XpassSearchViewModel>) : BaseFragment(
    R.layout.xpass_fragment_schedule
), DeepLinkCallback {
    /**
     * Created lazily on first access, scoped to this fragment and built by the injected factory,
     * so it outlives configuration changes of the view.
     */
    private val viewModel: XpassSearchViewModel by viewModels { viewModelFactory }
    private val viewBinding: XpassFragmentScheduleBinding by viewBinding(XpassFragmentScheduleBinding::bind)
    /**
     * Assigned in setUpViews before the observers are registered; handleStudios and handleBrands
     * use it, so moving the registration above that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewMapHandler: SearchMapHandler
    /**
     * Assigned before classesList and mapItems are observed, because handleSchedule and
     * handleResults submit to it.
     */
    private lateinit var resultsAdapter: XpassResultsAdapter
    /**
     * Bound to the context and added as a lifecycle observer at the end of setUpViews, then handed
     * to the guest error alert when classUnavailable fires.
     */
    private val chromeCustomTab = ChromeCustomTab(false)

    /**
     * Each observer is kept as a field so the same instance is registered every time. The Void
     * observers carry no payload, and their handlers ignore the argument.
     */
    private val loadViewObserver = Observer<Void> { handleLoadView(it) }
    private val hideSearchAreaObserver = Observer<Void> { handleHideSearchArea(it) }
    private val mapVisibilityObserver = Observer<Boolean> { handleMapVisibility(it) }
    private val tapSearchAreaObserver = Observer<Void> { handleTapSearch(it) }
    private val openChromeTabObserver = Observer<Void> { handleOpenChromeTab(it) }
    private val tabObserver = Observer<SearchTab> { handleTabSelected(it) }
    private val requestLocationObserver = Observer<Void> { handleRequestLocation(it) }
    private val geolocateErrorObserver = Observer<String> { handleGeolocateError(it) }
    private val brandsObserver = Observer<List<BrandItem>> { handleBrands(it) }
    private val mapItemsVisibleObserver = Observer<Boolean> { handleMapItemsVisible(it) }
    private val scheduleTapObserver = Observer<XpassScheduleModel> { handleTapServiceAvailability(it) }
    private val scheduleListObserver = Observer<List<Any>> { handleSchedule(it) }
    private val refreshingObserver = Observer<Boolean> { handleRefreshing(it) }
    private val bookObserver = Observer<XpassClassModel> { handleTapBook(it) }
    private val entryObserver = Observer<XpassClassModel> { handleTapEntry(it) }
    private val filterObserver = Observer<XpassFilterParamsModel> { handleTapFilter(it) }
    private val searchTextObserver = Observer<String> { handleSearchText(it) }
    private val hintTextObserver = Observer<Boolean> { handleSearchAreaButton(it) }
    private val resultsObserver = Observer<List<Any>> { handleResults(it) }
    private val studiosObserver = Observer<List<XpassStudioModel>> { handleStudios(it) }
    private val studioObserver = Observer<XpassStudioModel> { handleTapStudio(it) }

    /**
     * Looked up on every access. It is null when the child fragment is not attached or is of
     * another type, so every caller uses a safe call and then does nothing.
     */
    private val mapView: XpassSearchMapView?
        get() = childFragmentManager.findFragmentById(R.id.viewMap) as? XpassSearchMapView

    override fun setUpViews() {
        // A result left by a previous screen replaces filterParams before refreshAll runs below.
        // The cast is unchecked, so a result of any other type throws ClassCastException.
        AppNavigator.get().getResult(this)?.let { result ->
            viewModel.filterParams = result as XpassFilterParamsModel
        }
        // The view model fills three constructor parameters, and the lambda hands over the
        // fragment's lifecycleScope when the adapter asks for it.
        resultsAdapter = XpassResultsAdapter(
            viewModel,
            viewModel,
            viewModel
        ) { lifecycleScope }
        viewBinding.apply {
            viewCalendar.setTapListener(viewModel)
            viewSchedule.adapter = resultsAdapter
            // Clicks are debounced by 500 ms within the view's lifecycle scope
            btnStudios.setOnClickListener(
                CommonActionListener(
                    500L,
                    btnStudios.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    // Only the studios mode also passes the current map-tab position; the other
                    // modes call setMode with the tab alone.
                    viewModel.setMode(SearchTab.STUDIOS, tlMapItems.selectedTabPosition)
                }
            )
            // The view tree's lifecycle owner is looked up once, when the listener is built. If
            // none is found yet, a new MainScope is used, which is not tied to any lifecycle.
            btnClasses.setOnClickListener(
                CommonActionListener(
                    500L,
                    btnClasses.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.setMode(SearchTab.CLASSES)
                }
            )
            btnFavorites.setOnClickListener(
                CommonActionListener(
                    500L,
                    btnFavorites.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.setMode(SearchTab.FAVORITES)
                }
            )
            btnServices.setOnClickListener(
                CommonActionListener(
                    500L,
                    btnServices.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.setMode(SearchTab.SERVICES)
                }
            )
            // This only notifies the view model. Navigation to city search happens in
            // handleTapSearch, when searchAreaRequest emits.
            searchView.setOnClickListener(
                CommonActionListener(
                    500L,
                    searchView.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.triggerSearchArea()
                }
            )
            // Position 0 hides the event map and every other position shows it. Reselecting or
            // unselecting a tab does nothing, so tapping the current tab calls neither method.
            tlMapItems.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position == 0) {
                        viewModel.hideEventMap()
                    } else {
                        viewModel.showEventMap()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Pull-to-refresh calls reloadAll, while the first load at the end of setUpViews calls
            // refreshAll.
            swipeRefresh.setOnRefreshListener {
                onRefresh()
            }
            // This button resets the filters. The filter screen itself opens from handleTapFilter
            // when filterChanged emits.
            btnFilter.setOnClickListener(
                CommonActionListener(
                    500L,
                    btnFilter.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    viewModel.resetFilters()
                }
            )
            btnSearchThisArea.setOnClickListener(
                CommonActionListener(
                    500L,
                    btnSearchThisArea.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
                ) {
                    // Passes the context of the clicked view, not the fragment's.
                    viewModel.doTapSearchArea(it.context)
                }
            )
        }

        // If the map child fragment is missing, the handler still receives studios and brands, but
        // no map is attached to it.
        viewMapHandler = SearchMapHandler(viewModel)
        mapView?.setHandler(viewMapHandler)

        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed.
        // LiveData delivers its latest value to each one once the view lifecycle is started.
        viewModel.apply {
            refreshEvent.observe(viewLifecycleOwner, loadViewObserver)
            modeSelection.observe(viewLifecycleOwner, tabObserver)
            classSelected.observe(viewLifecycleOwner, bookObserver)
            classBooked.observe(viewLifecycleOwner, entryObserver)
            filterChanged.observe(viewLifecycleOwner, filterObserver)
            studioSelected.observe(viewLifecycleOwner, studioObserver)
            mapVisible.observe(viewLifecycleOwner, refreshingObserver)
            classUnavailable.observe(viewLifecycleOwner, openChromeTabObserver)
            serviceCategories.observe(viewLifecycleOwner, brandsObserver)
            eventShowMap.observe(viewLifecycleOwner, mapVisibilityObserver)
            studioList.observe(viewLifecycleOwner, studiosObserver)
            searchAreaReset.observe(viewLifecycleOwner, hideSearchAreaObserver)
            searchQuery.observe(viewLifecycleOwner, geolocateErrorObserver)
            filterPanelVisible.observe(viewLifecycleOwner, hintTextObserver)
            searchAreaRequest.observe(viewLifecycleOwner, tapSearchAreaObserver)
            browseEvent.observe(viewLifecycleOwner, requestLocationObserver)
            classesList.observe(viewLifecycleOwner, scheduleListObserver)
            scheduleUpdated.observe(viewLifecycleOwner, scheduleTapObserver)
            studioMode.observe(viewLifecycleOwner, mapItemsVisibleObserver)
            mapItems.observe(viewLifecycleOwner, resultsObserver)
            locationLabel.observe(viewLifecycleOwner, searchTextObserver)
        }
        // Runs after every observer is registered, so its results reach the handlers above.
        viewModel.refreshAll()
        chromeCustomTab.bind(requireContext())
        lifecycle.addObserver(chromeCustomTab)
    }

    /**
     * Opens the choose-studio screen with the studio carried by the deep link.
     */
    override fun onDeepLinkReceived(response: XpassDeepLinkParams) {
        AppNavigator.get().navigate(this, R.id.xpass_choose_studio, response.studio)
    }

    /**
     * Clears all four button backgrounds first, so exactly one button is highlighted. For example,
     * FAVORITES highlights btnFavorites and hides tlMapItems and searchView. The when is
     * exhaustive over SearchTab, so adding an enum value will not compile until it gets a branch.
     */
    private fun updateTabSelection(tab: SearchTab) {
        // Reset background of all buttons
        viewBinding.apply {
            btnStudios.background = null
            btnClasses.background = null
            btnServices.background = null
            btnFavorites.background = null

            // Set background for the clicked button
            val clickedButton = when (tab) {
                SearchTab.STUDIOS -> btnStudios
                SearchTab.CLASSES -> btnClasses
                SearchTab.SERVICES -> btnServices
                SearchTab.FAVORITES -> btnFavorites
            }
            clickedButton.background =
                ContextCompat.getDrawable(clickedButton.context, R.drawable.tab_selector_rectangle)

            // handleMapItemsVisible also sets tlMapItems from studioMode, so whichever of the two
            // runs last decides its visibility.
            if (tab == SearchTab.STUDIOS) {
                tlMapItems.visibility = View.VISIBLE
                searchView.visibility = View.VISIBLE
            } else {
                tlMapItems.visibility = View.GONE
                searchView.visibility = View.GONE
            }
        }
    }

    private fun updateMapBrands(brands: List<BrandItem>) {
        viewMapHandler.setBrands(brands)
    }

    /**
     * Switches to the loaded layout: the nav bar is hidden, radioGroup and the filter button are
     * shown, and pull-to-refresh is enabled. The list's bottom margin is set to the
     * bottom-navigation height.
     */
    private fun showLoadedView() {
        viewBinding.apply {
            viewNavBar.visibility = View.GONE
            radioGroup.visibility = View.VISIBLE
            val newSpace = resources.getDimension(R.dimen.bottom_navigation_height)
            swipeRefresh.setMargins(bottom = toPixelSize(newSpace))
            swipeRefresh.isEnabled = true
            btnFilter.visibility = View.VISIBLE
        }

    }

    private fun onRefresh() {
        viewModel.reloadAll()
    }

    /**
     * The searchQuery string is logged and passed unchanged into the error screen's model.
     */
    private fun handleGeolocateError(search: String) {
        AppLogger.log("handleGeolocateError: $search")
        AppNavigator.get().navigate(
            this,
            R.id.error_fragment,
            XpassErrorAlertModel(
                search
            )
        )
    }

    private fun handleTabSelected(tab: SearchTab) {
        updateTabSelection(tab)
    }

    private fun handleSearchText(location: String) {
        viewBinding.lblHint.text = location
    }

    private fun handleStudios(studios: List<XpassStudioModel>) {
        viewMapHandler.setStudios(studios)
    }

    private fun handleBrands(brands: List<BrandItem>) {
        updateMapBrands(brands)
    }

    /**
     * An empty list hides the schedule view but is still submitted, so the adapter drops its old
     * rows.
     */
    private fun handleSchedule(schedules: List<Any>) {
        viewBinding.apply {
            val emptySchedule = schedules.isEmpty()
            viewSchedule.isVisible = !emptySchedule
        }
        resultsAdapter.submitItems(schedules)
    }

    /**
     * Uses the same adapter as handleSchedule, so whichever of classesList and mapItems emits last
     * decides the list contents.
     */
    private fun handleResults(results: List<Any>) {
        resultsAdapter.submitItems(results)
    }

    /**
     * The button is shown only while filterPanelVisible is false.
     */
    private fun handleSearchAreaButton(shown: Boolean) {
        viewBinding.btnSearchThisArea.isVisible = !shown
    }

    private fun handleLoadView(unused: Void?) {
        AppLogger.log("handleLoadView")
        this.showLoadedView()
    }

    private fun handleRequestLocation(unused: Void?) {
        AppNavigator.get().requestLocation(this)
    }

    private fun handleOpenChromeTab(unused: Void?) {
        AlertHelper.defaultInstance.showGuestErrorAlert(
            this,
            chromeCustomTab
        )
    }

    /**
     * The map container and the list are shown one at a time, and the search-this-area button is
     * hidden on every switch. The map refresh is posted so it runs after this visibility change
     * rather than while the container is still hidden.
     */
    private fun handleMapVisibility(visible: Boolean) {
        viewBinding.apply {
            viewMapContainer.isVisible = visible
            viewSchedule.isVisible = !visible
            swipeRefresh.isVisible = !visible
            btnSearchThisArea.isVisible = false
        }
        if (visible) {
            viewBinding.viewMapContainer.post {
                refreshMapData()
            }
        }
    }

    /**
     * Centres the map only when search-area mode is enabled, and passes the view model's bounds as
     * the visible region. It does nothing when mapView is null.
     */
    private fun refreshMapData() {
        mapView?.refreshMap(
            centerMap = viewModel.isSearchAreaEnabled,
            visibleRegion = viewModel.bounds
        )
    }

    private fun handleTapSearch(unused: Void?) {
        AppLogger.log("handleTapSearch: Tapped")
        AppNavigator.get().navigate(this, R.id.xpass_city_search_fragment)
    }

    private fun handleMapItemsVisible(visible: Boolean) {
        viewBinding.tlMapItems.apply {
            isVisible = visible
        }
    }

    private fun handleRefreshing(refreshing: Boolean) {
        viewBinding.swipeRefresh.isRefreshing = refreshing
    }

    /**
     * Opens the booking alert with the whole class model.
     */
    private fun handleTapBook(item: XpassClassModel) {
        AppLogger.log("handleTapBook: Tapped ${item.title}")
        AppNavigator.get().navigate(
            this, R.id.xpass_booking_alert_fragment,
            XpassBookingAlertParamsModel(item)
        )
    }

    /**
     * Opens the class screen with the class id only.
     */
    private fun handleTapEntry(item: XpassClassModel) {
        AppLogger.log("handleTapEntry: Tapped ${item.title}")
        AppNavigator.get().navigate(
            this, R.id.xpass_class_fragment,
            item.id
        )
    }

    private fun handleTapFilter(params: XpassFilterParamsModel) {
        AppLogger.log("handleTapFilter: Tapped Filter")
        AppNavigator.get().navigate(this, R.id.xpass_filter_fragment, params)
    }

    private fun handleHideSearchArea(unused: Void?) {
        viewBinding.btnSearchThisArea.isVisible = false
    }

    /**
     * Opens the schedule screen with the whole schedule model.
     */
    private fun handleTapServiceAvailability(item: XpassScheduleModel) {
        AppLogger.log("handleTapServiceAvailability: $item")
        AppNavigator.get().navigate(this, R.id.xpass_schedule_fragment, item)
    }

    /**
     * Opens the studio screen with the studio id, not the model.
     */
    private fun handleTapStudio(item: XpassStudioModel) {
        AppLogger.log("handleTapStudio: Tapped")
        AppNavigator.get().navigate(this, R.id.xpass_studio_fragment, item.studioId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the city-search and filter screens, and
        // reports whether the results container is currently visible.
        viewModel.dispatchSearchAreaEvent(viewBinding.searchResultsContainer.isVisible)
    }
}
