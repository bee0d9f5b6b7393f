/*
 * Holds the filter being edited and publishes its state to the screen through LiveEvent streams.
 * Option clicks arrive through onOptionClicked, which changes filterParams in place and reposts
 * the sections built from it. Autocomplete picks arrive through onItemSelected, which geolocates
 * the city and state into filterParams.location. revertFilters resets to a new default, and
 * applyFilters sends the current filterParams both to appliedFilters and to the ResultChannel as
 * an XpassFilterUpdate event. Studio suggestions are loaded in viewModelScope and posted to
 * autocompleteResults.
 */
package screens.filter

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.factory.main.ResultChannel
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassLocationManager
import app.model.Brand
import app.model.DistanceFilter
import app.model.PointsRange
import app.model.TimeRange
import app.search.ItemSelectListener
import app.ui.LiveEvent
import app.xpass.models.SelectionFilter
import app.xpass.models.XpassSearchAutocompleteModel
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassStudioModel
import base.BaseViewModel2
import kotlinx.coroutines.launch

class FilterViewModel(
        private val backendManager: BackendManager,
        private val locationManager: XpassLocationManager,
        private val communicationBus: ResultChannel
) : BaseViewModel2(), FilterOptionListener, ItemSelectListener {

    var filterParams = XpassFilterParamsModel()
    /**
     * Only used as the comparison baseline in revertFilters; it is never assigned to filterParams.
     */
    private val defaultFilterParams = XpassFilterParamsModel()
    private var studios: List<XpassStudioModel> = mutableListOf()

    val sections = LiveEvent<List<SelectionFilter>>()
    val noChangesEvent = LiveEvent<Void>()
    val appliedFilters = LiveEvent<XpassFilterParamsModel>()
    val autocompleteQuery = LiveEvent<String>()
    val locationText = LiveEvent<String>()
    val autocompleteResults = LiveEvent<List<XpassSearchAutocompleteModel>>()
    val loadingState = LiveEvent<Boolean>()
    val clearEvent = LiveEvent<Void>()
    val selectedAutocomplete = LiveEvent<XpassSearchAutocompleteModel>()

    private fun loadAutocomplete() {
        viewModelScope.launch {
            studios = backendManager.fetchStudios()
            autocompleteResults.post(XpassSearchAutocompleteModel.buildSuggestions(studios))
        }
    }

    fun refresh() {
        loadAutocomplete()
    }

    fun refreshFilters() {
        sections.post(filterParams.toSections())
        // An empty string is posted when no location is set.
        locationText.post(filterParams.location?.cityState ?: "")
        loadAutocomplete()
    }

    fun showLoading() {
        loadingState.post(true)
    }

    fun revertFilters() {
        if (filterParams != defaultFilterParams) {
            // A fresh instance is used rather than defaultFilterParams, because option clicks
            // mutate filterParams in place (brands.add) and would otherwise alter the baseline.
            filterParams = XpassFilterParamsModel()
            sections.post(filterParams.toSections())
            locationText.post(filterParams.location?.cityState ?: "")
        } else {
            noChangesEvent.fire()
        }
    }

    fun setLocationEnabled(enabled: Boolean) {
        // The location is dropped whether enabling or disabling. loadingState mirrors the flag,
        // and onItemSelected later posts false once geolocation answers.
        filterParams.location = null
        loadingState.post(enabled)
        if (!enabled) {
            clearEvent.fire()
        }
    }

    fun applyFilters() {
        appliedFilters.post(filterParams)
        communicationBus.publish(ViewEvent.XpassFilterUpdate(filterParams))
    }

    fun onAutocompleteInput(input: String) {
        autocompleteQuery.post(input)
    }

    override fun onOptionClicked(model: FilterOptionModel) {
        AppLogger.logDebug(model.toString())
        // The flag is flipped first and then drives the update. For example, clicking an
        // unselected TimeRange sets isSelected to true and stores that range, while a second click
        // sets it back to false and stores null. Brands are added to or removed from the brands
        // collection instead, so several can be active at once.
        model.isSelected = !model.isSelected
        when (val new = model.state) {
            is TimeRange -> {
                filterParams.setTimeRange(if (model.isSelected) new else null)
            }
            is PointsRange -> {
                filterParams.setPointsRange(if (model.isSelected) new else null)
            }
            is DistanceFilter -> {
                filterParams.setDistanceFilter(if (model.isSelected) new else null)
            }
            is Brand -> {
                filterParams.brands.let {
                    if (model.isSelected) {
                        it.add(new)
                    } else {
                        it.remove(new)
                    }
                }
            }
        }

        sections.post(filterParams.toSections())
    }

    override fun onItemSelected(context: Context, model: XpassSearchAutocompleteModel) {
        viewModelScope.launch {
            val locationModel = XpassLocationModel.empty()
            locationModel.city = model.city
            locationModel.state = model.state
            locationModel.zip = null
            locationManager.geolocate(context, locationModel) { latLng, _ ->
                latLng?.let { locationModel.location = it }
                filterParams.location = locationModel
                selectedAutocomplete.post(model)
                loadingState.post(false)
            }
        }
    }
}
