/*
 * Loads one brand and the studios of that brand, then reports the results, the loading state, back
 * presses and studio taps as LiveEvents. Call loadBrand before start, or the default brand is
 * loaded. All work runs in a MainScope that lives until release cancels it.
 */
package com.cyvator.xpass.viewmodels

import app.json.responses.XpassBrandResponseModel
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassLocationManager
import app.model.Brand
import app.studio3.StudioClickListener
import app.ui.LiveEvent
import com.cyvator.core.CyvatorApplication
import com.cyvator.xpass.models.common.XpassBrandModel
import com.cyvator.xpass.models.common.XpassStudioModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.extensions.toLocation

/**
 * The xpass brand page: the brand (xpass/brands/{slug}) and its studios from the studio list.
 * Owned by XpassBrandFragment, which calls [release] when its view goes.
 */
class BrandViewModel(private val backendManager: BackendManager) : StudioClickListener {

    /**
     * After release cancels this scope, start launches nothing.
     */
    private val scope = MainScope()
    /**
     * Stays XPO until loadBrand sets another brand.
     */
    private var brandType: Brand = Brand.XPO

    val brandEvent = LiveEvent<XpassBrandModel>()
    val studiosEvent = LiveEvent<List<XpassStudioModel>>()
    val loadingEvent = LiveEvent<Boolean>()
    val navigateBackEvent = LiveEvent<Void>()
    val studioTappedEvent = LiveEvent<XpassStudioModel>()

    /**
     * Only stores the brand; start does the fetch.
     */
    fun loadBrand(brandType: Brand) {
        this.brandType = brandType
    }

    fun start() {
        scope.launch {
            loadingEvent.post(true)
            val response = backendManager.getBrand(brandType.slug)
            // When the brand request fails, or its parse throws, no brandEvent is posted, but the
            // studios are still loaded.
            if (response.isSuccessful) {
                try {
                    brandEvent.post(XpassBrandResponseModel.parse(response.body).brand)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            // Distances are measured from the session location, as on the xpass home.
            val from = XpassLocationManager(CyvatorApplication.instance!!.appComponent.authService).sessionLatLng.toLocation()
            // Keeps only studios whose brandSlug equals the brand slug, and sets locationFrom on
            // each one before posting the list.
            studiosEvent.post(backendManager.fetchStudios().filter { it.brandSlug == brandType.slug }.onEach { it.locationFrom = from })
            // Comes after studiosEvent, so the list arrives before loading ends.
            loadingEvent.post(false)
        }
    }

    fun onBrandShown() {
        AppLogger.log("brand shown: ${brandType.slug}")
    }

    fun onBackPressed() {
        navigateBackEvent.fire()
    }

    override fun onStudioClick(model: XpassStudioModel) {
        studioTappedEvent.post(model)
    }

    fun release() {
        scope.cancel()
    }
}
