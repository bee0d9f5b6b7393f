/*
 * Drives a search screen by loading studios, classes, favorite studios and services from the
 * backend and publishing each result to the view through LiveEvent fields. Every load runs in a
 * viewModelScope coroutine and ends by starting the next one, in this order: profile, studios,
 * classes, favorites, services, then setMode picks the list for the current tab. Bus events, date
 * taps, camera moves and autocomplete picks update the shared filterParams, selectedDate and
 * bounds, which the query builders read. The studioLoadPending and useCachedClasses flags decide
 * whether studios are fetched again and whether the class list is posted.
 */
package xpass.search

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.attrs.AppConfig
import base.BaseViewModel2
import io.reactivex.disposables.CompositeDisposable
import app.factory.main.ResultChannel
import app.json.responses.ClassListModel
import app.json.responses.ServiceAvailabilityResponse
import app.json.responses.XpassStudioResponseModel
import app.json.responses.XpassFavoritesResponseModel
import app.welnorio.empty.EmptyListItem
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.location.XpassLocationManager
import app.map.MapRegionListener
import app.model.DistanceFilter
import app.model.SearchTab
import app.schedule.ClassListener
import rx.applySchedulers
import app.search.ItemSelectListener
import app.services.ServiceTapListener
import app.studio3.StudioClickListener
import com.cyvator.xpass.views.calendar.XpassCalendarView
import app.ui.LiveEvent
import app.util2.SchedulerProvider
import app.xpass.models.BrandItem
import app.xpass.models.SelectionFilter
import app.xpass.models.XpassSearchAutocompleteModel
import com.google.android.gms.maps.model.VisibleRegion
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel
import com.cyvator.xpass.models.common.XpassStudioModel
import ui.extensions.lowerCase
import ui.extensions.toLocation
import xpass.request.XpassNearbyRequestModel
import xpass.request.XpassSearchRequestModel
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Implements the studio, class, service, map-region, autocomplete and calendar listener
 * interfaces; each override either posts an event or starts a load.
 */
class XpassSearchViewModel(
    communicationBus: ResultChannel,
    schedulersProvider: SchedulerProvider,
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), StudioClickListener, ClassListener,
    ServiceTapListener, MapRegionListener, ItemSelectListener, XpassCalendarView.TapListener {

    /**
     * Set true once studios are loaded or skipped, and nothing in this class sets it back to
     * false.
     */
    private var mapReady = false
    /**
     * When true, doLoadStudios reuses the studios already in schedule. It becomes true when a
     * studio fetch begins. Filter updates, refreshAll, reloadAll and resetStudios clear it, but a
     * plain Load event leaves it unchanged.
     */
    private var studioLoadPending = false
    /**
     * Holds the bus subscription made in init so that onCleared can drop it.
     */
    private val disposables = CompositeDisposable()

    val refreshEvent = LiveEvent<Void>()
    val classesList = LiveEvent<List<Any>>()
    val mapItems = LiveEvent<List<Any>>()
    val modeSelection = LiveEvent<SearchTab>()
    private val dateSelection = LiveEvent<Date>()
    val studioSelected = LiveEvent<XpassStudioModel>()
    val classSelected = LiveEvent<XpassClassModel>()
    val classBooked = LiveEvent<XpassClassModel>()
    val filterChanged = LiveEvent<XpassFilterParamsModel>()
    val scheduleUpdated = LiveEvent<XpassScheduleModel>()
    val studioMode = LiveEvent<Boolean>()
    val mapVisible = LiveEvent<Boolean>()
    val classUnavailable = LiveEvent<Void>()
    val searchAreaRequest = LiveEvent<Void>()
    val browseEvent = LiveEvent<Void>()
    val studioList = LiveEvent<List<XpassStudioModel>>()
    val serviceCategories = LiveEvent<List<BrandItem>>()
    val eventShowMap = LiveEvent<Boolean>()

    private val studioHighlight = LiveEvent<XpassStudioModel>()
    private val studioFocus = LiveEvent<XpassStudioModel>()
    private val distanceFilterChanged = LiveEvent<DistanceFilter>()
    val filterPanelVisible = LiveEvent<Boolean>()
    val searchAreaReset = LiveEvent<Void>()
    val searchQuery = LiveEvent<String>()
    val locationLabel = LiveEvent<String>()

    /**
     * Map region used by the search-area tap to find its center. Camera moves replace it, and so
     * does each geolocate or filter location change.
     */
    var bounds: VisibleRegion = locationManager.getVisibleRegion()
    var isSearchAreaEnabled = true

    /**
     * Date that both query builders send as startDate; its range also supplies the default start
     * offset.
     */
    private var selectedDate: Date = Date()
    /**
     * Shared result store. doLoadStudios, doLoadClasses and doLoadFavorites fill its studios,
     * classes and favorites, and setMode reads them.
     */
    var schedule: XpassScheduleModel = XpassScheduleModel()
        private set
    /**
     * Current tab. doLoadServices passes it back through setMode, so a finished load refreshes
     * whichever list is showing.
     */
    private var mode: SearchTab = SearchTab.STUDIOS
    /**
     * Filters from the last XpassFilterUpdate event. Where a part is null, the query builders fall
     * back to the device location or a fixed default.
     */
    var filterParams: XpassFilterParamsModel = XpassFilterParamsModel()
    /**
     * Replaced on a successful parse and emptied when the request fails. If parsing throws, the
     * previous list is kept.
     */
    var services: List<XpassServiceAvailabilityModel> = emptyList()

    // True while a load runs; setMode then holds back the class list
    private var useCachedClasses = true

    /**
     * Each Load or filter update first posts the week list, then restarts the load chain. A filter
     * update clears studioLoadPending so studios are fetched again with the new filters; a plain
     * Load fetches the profile first.
     */
    init {
        disposables.add(
            communicationBus.results
                .filter { event -> event is ViewEvent.Load || event is ViewEvent.XpassFilterUpdate<*> }
                .applySchedulers(schedulersProvider)
                .subscribe { event ->
                    loadWeekClasses()
                    if (event is ViewEvent.XpassFilterUpdate<*>) {
                        setStudioLoadPending(false)
                        filterParams = event.model as XpassFilterParamsModel
                        filterParams.location?.let { locationModel ->
                            locationManager.setLocation(locationModel)
                        }
                        // Read after setLocation so that bounds matches the location just applied.
                        bounds = locationManager.getVisibleRegion()
                        doLoadStudios()
                    } else {
                        doLoadProfile()
                    }
                })
    }

    override fun onCleared() {
        // Drops the bus subscription; the coroutines end along with viewModelScope.
        disposables.clear()
    }

    /**
     * Always stores useCache in useCachedClasses, but posts mapVisible only when isLoading is
     * true. For example, reloadAll passes true, so each step posts true when it starts and false
     * when it ends.
     */
    private fun setMapVisibility(loading: Boolean, useCache: Boolean) {
        useCachedClasses = useCache
        if (loading) mapVisible.post(useCache)
    }

    private fun setStudioLoadPending(pending: Boolean) { studioLoadPending = pending }

    private fun setMapReady(ready: Boolean) { mapReady = ready }

    /**
     * Returns 1 when eventShowMap last held true, and 0 otherwise, including before any value is
     * posted.
     */
    private fun eventMapFlag(): Int {
        return if (eventShowMap.value == true) 1 else 0
    }

    /**
     * Fetches classes for selectedDate and filterParams, applies the cached booking status to
     * each, and sorts them by startDateRaw. It then calls doLoadFavorites whether or not the fetch
     * worked. A failed or unparsable response keeps the previous classes.
     */
    private fun doLoadClasses(isLoading: Boolean = false) {
        viewModelScope.launch {
            setMapVisibility(isLoading, true)
            val result = backendManager.fetchClasses(buildStudioQuery())
            if (result.isSuccessful) {
                try {
                    val model = ClassListModel.parse(result.data)
                    schedule.classes = cacheManager.updatedStatusBookings(model.classes)
                        .sortedBy { it.startDateRaw }
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            // doLoadFavorites launches its own coroutine, so the next line runs without waiting
            // for favorites to finish.
            doLoadFavorites()
            setMapVisibility(isLoading, false)
        }
    }

    private fun getDeviceLocation(): Location {
        return locationManager.sessionLatLng.toLocation()
    }

    /**
     * Stores favorites with their distance origin set to the device location, even when a filter
     * location is set, then moves on to doLoadServices.
     */
    private fun doLoadFavorites(isLoading: Boolean = false) {
        viewModelScope.launch {
            setMapVisibility(isLoading, true)
            val response = backendManager.fetchFavorites()
            if (response.isSuccessful) {
                val favorites = XpassFavoritesResponseModel.fromJson(response.data).studios
                schedule.favorites = favorites.onEach { it.locationFrom = getDeviceLocation() }
            }
            doLoadServices()
            setMapVisibility(isLoading, false)
        }
    }

    private fun setServiceCategories(categories: List<BrandItem>) {
        serviceCategories.post(categories)
    }

    /**
     * The profile result is not read here; the fetch only runs before studios load.
     */
    private fun doLoadProfile() {
        viewModelScope.launch {
            backendManager.fetchProfile()
            doLoadStudios()
        }
    }

    /**
     * Builds the class request. Each filter part falls back when null: the filter location falls
     * back to the session position, distance to "50", start offset to the first value of
     * selectedDate's range, end offset to AppConfig.kClassEndHour, and credits to 0 through 100.
     * It always asks for page 1 of 50. Brands are joined with commas in their string form, then
     * lower-cased.
     */
    private fun buildStudioQuery(): HashMap<String, Any> {
        val deviceLatLng = locationManager.sessionLatLng
        val fallbackOffset = SelectionFilter.buildDateRange(selectedDate).first().toInt()
        return XpassSearchRequestModel(
            startDate = selectedDate,
            lat = filterParams.location?.location?.latitude ?: deviceLatLng.latitude,
            lng = filterParams.location?.location?.longitude ?: deviceLatLng.longitude,
            brands = filterParams.brands.joinToString(",").lowerCase(),
            distance = filterParams.distance?.value ?: "50",
            startOffset = filterParams.time?.min ?: fallbackOffset,
            endOffset = (filterParams.time?.max ?: AppConfig.kClassEndHour).toInt(),
            minimumCredits = filterParams.points?.min ?: 0,
            maximumCredits = filterParams.points?.max ?: 100,
            page = 1,
            perPage = 50,
        ).toMap()
    }

    /**
     * Uses the same location and time rules as buildStudioQuery but leaves out brands, distance
     * and credits; doLoadServices sends it.
     */
    private fun buildClassQuery(): HashMap<String, Any> {
        val deviceLatLng = locationManager.sessionLatLng
        val fallbackOffset = SelectionFilter.buildDateRange(selectedDate).first().toInt()
        return XpassNearbyRequestModel(
            startDate = selectedDate,
            lat = filterParams.location?.location?.latitude ?: deviceLatLng.latitude,
            lng = filterParams.location?.location?.longitude ?: deviceLatLng.longitude,
            startOffset = filterParams.time?.min ?: fallbackOffset,
            endOffset = (filterParams.time?.max ?: AppConfig.kClassEndHour).toInt(),
            page = 1,
            perPage = 50,
        ).toMap()
    }

    /**
     * Posts XpassClassModel.createList(7) to classesList before each reload.
     */
    private fun loadWeekClasses() {
        classesList.post(XpassClassModel.createList(7))
    }

    /**
     * Last step of the chain. Unlike the other loaders, it sets the map flag before launching.
     * After the fetch it posts a "city, state" label and calls setMode(mode) to publish the
     * selected list.
     */
    private fun doLoadServices(isLoading: Boolean = false) {
        setMapVisibility(isLoading, true)
        viewModelScope.launch {
            val params = buildClassQuery()
            val result = backendManager.fetchServices(params)
            if (result.isSuccessful) {
                try {
                    val response = ServiceAvailabilityResponse.parse(result.data)
                    services = response.services
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            } else {
                services = emptyList()
            }
            locationLabel.post("${locationManager.getLocation().city}, ${locationManager.getLocation().state}")
            setMapVisibility(isLoading, false)
            setMode(mode)
        }
    }

    /**
     * Sets each studio's distance origin to the filter location, or to the device location if none
     * is set. It keeps studios whose brandSlug matches the slug of any filter brand and whose
     * getDistanceMiles is within the distance filter (default 50), then sorts them nearest first.
     * An empty brand list therefore leaves no studios. Example: with a limit of 10, studios at 3,
     * 12 and 7 become 3, 7.
     */
    private fun doLoadStudios(isLoading: Boolean = false) {
        viewModelScope.launch {
            // Studios were already requested; go straight to classes
            if (studioLoadPending) {
                setMapReady(true)
                doLoadClasses(isLoading)
                return@launch
            }
            setMapVisibility(isLoading, true)
            setStudioLoadPending(true)
            val brands = filterParams.brands
            val userLocation = filterParams.location?.location?.toLocation() ?: getDeviceLocation()
            val sched = schedule
            val loadedStudios = backendManager.fetchStudios()
            for (s in loadedStudios) s.locationFrom = userLocation
            val matchedList = loadedStudios.filter { s -> brands.any { it.slug == s.brandSlug } }
            val maxDistance = filterParams.distance?.value?.toInt() ?: 50
            val filteredList = matchedList.filter { it.getDistanceMiles() <= maxDistance }
            sched.studios = filteredList.sortedBy { it.getDistanceMiles() }
            setMapVisibility(isLoading, false)
            setMapReady(true)
            doLoadClasses(isLoading)
        }
    }

    /**
     * Picks the list for the tab and puts a single EmptyListItem in its place when the list is
     * empty. It posts that list to mapItems when the map is showing, skips it while
     * useCachedClasses is set, and otherwise posts it to classesList. The map stays visible only
     * on STUDIOS, and only if mapFlag is 1 or the map was already shown; for example, switching to
     * CLASSES with the map open posts false.
     */
    fun setMode(state: SearchTab, mapFlag: Int = 0) {
        mode = state
        val results: List<Any> = when (state) {
            SearchTab.CLASSES -> schedule.classes.ifEmpty { listOf(EmptyListItem.CLASSES) }
            SearchTab.STUDIOS -> schedule.studios.ifEmpty { listOf(EmptyListItem.STUDIOS) }
            SearchTab.FAVORITES -> schedule.favorites.ifEmpty { listOf(EmptyListItem.FAVORITES) }
            SearchTab.SERVICES -> services.ifEmpty { listOf(EmptyListItem.SERVICES) }
        }
        // studioList always receives the unfiltered studios, on every tab and even when the list
        // is empty.
        studioList.post(schedule.studios)
        if (eventMapFlag() == 1) {
            mapItems.post(results)
        } else if (useCachedClasses) {
            setMapVisibility(false, true)
        } else {
            setMapVisibility(false, false)
            classesList.post(results)
        }
        modeSelection.post(state)
        studioMode.post(state == SearchTab.STUDIOS)
        eventShowMap.post((mapFlag == 1 || eventMapFlag() == 1) && state == SearchTab.STUDIOS)
    }

    override fun onClassClick(model: XpassClassModel) {
        classBooked.post(model)
    }

    /**
     * When AppNavigator has availability enabled, the class is reported as unavailable instead of
     * being selected.
     */
    override fun onBookClick(model: XpassClassModel) {
        if (AppNavigator.getInstance().isAvailabilityEnabled) {
            classUnavailable.fire()
        } else {
            classSelected.post(model)
        }
    }

    /**
     * Loads the studio behind the tapped service and posts a new schedule holding that studio and
     * selectedDate, leaving the shared schedule unchanged. A failed request posts nothing, and a
     * parse error is only logged.
     */
    override fun doTapServiceAvailability(model: XpassServiceAvailabilityModel) {
        viewModelScope.launch {
            val result = backendManager.fetchServiceAvailability(model.identifier)
            if (result.isSuccessful) {
                try {
                    val response = XpassStudioResponseModel.parse(result.data)
                    val model2 = XpassScheduleModel().also {
                        it.studio = response.studio
                        it.date = selectedDate
                    }
                    scheduleUpdated.post(model2)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }
    }

    /**
     * Only classes are fetched again for the new date, and studios stay as they are. The chain
     * still reloads favorites and services and then republishes the tab.
     */
    override fun onDateChanged(date: Date) {
        selectedDate = date
        dateSelection.post(date)
        loadWeekClasses()
        doLoadClasses()
    }

    /**
     * Clears studioLoadPending so that studios are fetched again, runs the chain starting with the
     * profile, and reposts the brand categories.
     */
    fun refreshAll() {
        refreshEvent.fire()
        modeSelection.post(mode)
        setStudioLoadPending(false)
        loadWeekClasses()
        doLoadProfile()
        setServiceCategories(BrandItem.buildBrandItems())
    }

    /**
     * Works like refreshAll without the profile fetch, and passes isLoading as true so that
     * mapVisible is posted around the steps.
     */
    fun reloadAll() {
        setStudioLoadPending(false)
        loadWeekClasses()
        doLoadStudios(true)
    }

    /**
     * Forces a new studio fetch with loading on; classes, favorites and services follow.
     */
    private fun resetStudios() {
        setStudioLoadPending(false)
        doLoadStudios(true)
    }

    fun hideEventMap() {
        eventShowMap.post(false)
    }

    override fun onStudioClick(model: XpassStudioModel) {
        studioSelected.post(model)
    }

    fun showEventMap() {
        eventShowMap.post(true)
    }

    fun triggerSearchArea() {
        searchAreaRequest.fire()
    }

    /**
     * Posts a copy of filterParams instead of the shared instance.
     */
    fun resetFilters() {
        filterChanged.post(filterParams.copy())
    }

    /**
     * Turns off isSearchAreaEnabled, resets the search area and reverse-geocodes the map center.
     * When an address comes back, it fills the search query, and the callback also refreshes
     * bounds. Afterwards it shows the map, turns the flag back on and fetches studios again.
     */
    fun doTapSearchArea(context: Context) {
        viewModelScope.launch {
            isSearchAreaEnabled = false
            searchAreaReset.fire()

            val center = bounds.latLngBounds.center
            locationManager.geolocateFromLocation(center, context) { _, address ->
                if (address != null) {
                    searchQuery.post(address)
                }
                bounds = locationManager.getVisibleRegion()
            }

            showEventMap()
            isSearchAreaEnabled = true
            resetStudios()
        }
    }

    /**
     * Stores the region and takes its width as the Location.distanceTo result, in meters, between
     * the far-left and far-right corners. If a distance filter exists, it is set to that width and
     * posted; otherwise only bounds changes.
     */
    override fun onCameraChanged(region: VisibleRegion) {
        bounds = region
        val regionDistance = region.farLeft.toLocation("loc1")
            .distanceTo(region.farRight.toLocation("loc2"))

        filterParams.distance?.let { distanceFilter ->
            distanceFilter.setDistance(regionDistance)
            distanceFilterChanged.post(distanceFilter)
        }

        // Camera moves that happen before the first studio load leave the filter panel alone.
        if (mapReady) {
            filterPanelVisible.post(false)
        }
    }

    /**
     * Passing true asks for the search-area prompt; passing false fires the browse event.
     */
    fun dispatchSearchAreaEvent(showSearchArea: Boolean) {
        if (showSearchArea) {
            searchAreaRequest.fire()
        } else {
            browseEvent.fire()
        }
    }

    /**
     * Geocodes the chosen city and state with no zip. Once the location is found, it requests the
     * search area, refreshes bounds and runs reloadAll.
     */
    override fun onItemSelected(context: Context, model: XpassSearchAutocompleteModel) {
        viewModelScope.launch {
            val locationModel = XpassLocationModel.empty().apply {
                city = model.city
                state = model.state
                zip = null
            }
            locationManager.geolocate(context, locationModel) { _, _ ->
                searchAreaRequest.fire()
                bounds = locationManager.getVisibleRegion()
                reloadAll()
            }
        }
    }
}
