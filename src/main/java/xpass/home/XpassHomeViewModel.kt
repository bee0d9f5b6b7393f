/*
 * Loads the home screen's studio list and user profile and publishes them as one-shot LiveEvents
 * that the fragment observes. A subscription on the ResultChannel reacts to Load events by calling
 * refresh and to filter updates by storing the new filter and reloading the studios. Studios are
 * fetched, given a reference location from the filter or the session, sorted nearest first and
 * capped at 20. Studio and profile results both write into one shared XpassHomeSection, and its
 * combined items are fired again after each change. Buy and studio click callbacks become tap
 * events.
 */
package xpass.home

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.factory.main.ResultChannel
import app.location.AnalyticsTracker
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.location.XpassLocationManager
import app.ui.LiveEvent
import rx.applySchedulers
import app.util2.SchedulerProvider
import com.google.android.gms.maps.model.LatLng
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassHomeSection
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassStudioModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import ui.extensions.toLocation
import ui.home.BuyListener
import xpass.studios.StudioClickListener

class XpassHomeViewModel(
        private val communicationBus: ResultChannel,
        schedulersProvider: SchedulerProvider,
        private val analyticsManager: AnalyticsTracker,
        private val backendManager: BackendManager,
        private val cacheManager: XpassCacheManager,
        private val locationManager: XpassLocationManager) : BaseViewModel2(), BuyListener, StudioClickListener {

    /**
     * Holds the bus subscription made in init and is cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared by doLoadStudios and doLoadProfile: each writes only its own part (header items or
     * banner) and then fires the combined getItems(), so whichever finishes last emits both parts.
     */
    private val studioState = XpassHomeSection()
    /**
     * Read once at construction, so signing in later does not change refresh until a new view
     * model is created.
     */
    private val isSignedIn = AppNavigator.instance().isLoggedIn()

    var filterParams: XpassFilterParamsModel = XpassFilterParamsModel()

    val loadEvent = LiveEvent<Void>()
    val studios = LiveEvent<List<Any>>()

    val showCardEvent = LiveEvent<Void>()
    val purchaseModel = LiveEvent<XpassPurchaseModel>()
    val errorMessage = LiveEvent<String>()

    val tapBuyEvent = LiveEvent<Void>()
    val tapBookEvent = LiveEvent<Void>()

    val studioSelected = LiveEvent<String>()

    init {
        // Only Load and XpassFilterUpdate events pass the filter, and all other events on the bus
        // are ignored.
        disposables.add(communicationBus.results
                .filter { event -> event is ViewEvent.Load || event is ViewEvent.XpassFilterUpdate<*> }
                .applySchedulers(schedulersProvider)
                .subscribe { event ->
                    if (event is ViewEvent.XpassFilterUpdate<*>) {
                        // The cast throws if the event's model is not an XpassFilterParamsModel.
                        this.filterParams = event.model as XpassFilterParamsModel
                        doLoadStudios(true)
                    } else {
                        refresh()
                    }
                })
    }

    private fun doLoadStudios(refresh: Boolean) {
        viewModelScope.launch {
            val apiResponse: List<XpassStudioModel> = backendManager.fetchStudios()

            val filterLocation = filterParams.location
            val filterPositionLatLng: LatLng? = filterLocation?.location
            // Fall back to the session position when the filter has no usable location
            val location = (filterPositionLatLng?.toLocation()) ?: locationManager.sessionLatLng.toLocation()
            val studios = apiResponse
                    .map { model ->
                        model.locationFrom = location
                        model
                    }
                    .sortedWith { studio1, studio2 ->
                        compareValues(studio1.getDistanceMiles(), studio2.getDistanceMiles())
                    }
                    .take(20)
            studioState.header.items = studios
            // Qualified with this@ because the local val studios shadows the LiveEvent property.
            this@XpassHomeViewModel.studios.fire(studioState.getItems())
        }
    }

    fun doLoadProfile() {
        viewModelScope.launch {
            val apiResponse = backendManager.fetchProfile()

            // On failure it fires the error and leaves the banner untouched.
            if (!apiResponse.isSuccess) {
                errorMessage.fire(apiResponse.getError())
                return@launch
            }
            // The banner is read from the cache after the fetch, not from the response; a null
            // user fires nothing.
            val userModel = cacheManager.getUser()
            if (userModel != null) {
                studioState.banner = userModel.getBanner()
                studios.fire(studioState.getItems())
                communicationBus.publish(ViewEvent.Clear)
            }
        }
    }

    fun refresh() {
        loadEvent.fire()
        // The default items are fired first so the list shows placeholders until the loads
        // complete.
        studios.fire(XpassHomeSection.defaultItems)
        doLoadStudios(false)

        // Loads the profile only when the user is signed in. For a guest it re-fires the current
        // state.
        if (isSignedIn) {
            doLoadProfile()
        } else {
            // A guest gets the current state at once, and the studio coroutine fires again when it
            // finishes.
            studios.fire(studioState.getItems())
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    /* Interface api */

    override fun onBuyClicked() {
        tapBuyEvent.fire()
    }

    /* Interface api */

    override fun onStudioClick(model: XpassStudioModel) {
        // Only the studio id is forwarded, and the fragment navigates with it.
        studioSelected.fire(model.studioId)
    }
}
