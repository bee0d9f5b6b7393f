/*
 * Loads the discover brands from the backend and exposes them as one-shot LiveEvents. brands
 * starts as placeholders and keeps the last good result. callDiscover replaces it only when the
 * response succeeds and parses, then posts brands either way. reset fires loadViewEvent, to which
 * the fragment responds with callDiscover, and reposts the cached list straight away.
 */
package discover

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.discover.BrandClickListener
import app.json.responses.XpassDiscoverResponseModel
import app.location.BackendManager
import app.ui.LiveEvent
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import kotlinx.coroutines.launch

class DiscoverViewModel(
    private val backendManager: BackendManager
) : BaseViewModel2(), BrandClickListener {
    val loadViewEvent = LiveEvent<Void>()
    val brandsLiveData = LiveEvent<List<XpassDiscoverBrandModel>>()
    var brandClickEvent = LiveEvent<XpassDiscoverBrandModel>()
    val filteredBrandsLiveData = LiveEvent<List<XpassDiscoverBrandModel>>()
    var brands: List<XpassDiscoverBrandModel> = XpassDiscoverBrandModel.FACTORY.createPlaceholders()

    fun callDiscover() {
        viewModelScope.launch {
            val response = backendManager.getDiscover()
            if (response.isSuccessful) {
                try {
                    // If parsing throws, the exception is swallowed and the previous list stays.
                    brands = XpassDiscoverResponseModel.fromJson(response.body()).brands
                } catch (ignore: Exception) {
                }
            }
            // Placeholders are posted when the request fails or cannot be parsed
            brandsLiveData.post(brands)
        }
    }

    fun reset() {
        loadViewEvent.fire()
        // Until the request finishes, this shows the cached list, which is the placeholders on
        // first use.
        filteredBrandsLiveData.post(brands)
    }

    override fun onBrandClick(model: XpassDiscoverBrandModel) {
        brandClickEvent.post(model)
    }
}
