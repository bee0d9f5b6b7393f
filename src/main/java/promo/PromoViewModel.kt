/*
 * Holds the promo screen's logic as one-shot LiveEvent streams that PromoFragment observes. Both
 * close actions fire the same tapCloseEvent. Redeeming logs an analytics event and requests tax
 * info for a fixed code in the background. It then fires taxLoadedEvent on success or posts an
 * error message.
 */
package promo

import androidx.lifecycle.viewModelScope
import app.location.AnalyticsTracker
import app.location.BackendManager
import app.ui.LiveEvent
import base.BaseViewModel2
import app.xpass.models.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassPurchaseModel
import kotlinx.coroutines.launch

class PromoViewModel(
    private val analyticsManager: AnalyticsTracker,
    private val backendManager: BackendManager
) : BaseViewModel2() {

    val tapCloseEvent = LiveEvent<Void>()
    val taxLoadedEvent = LiveEvent<Void>()
    val purchaseEvent = LiveEvent<XpassPurchaseModel>()
    val errorEvent = LiveEvent<String>()

    fun onBackTapped() {
        tapCloseEvent.fire()
    }

    fun onCloseTapped() {
        tapCloseEvent.fire()
    }
    fun doTapOffer() {
        val code = "42a91b22-9d52-4c77-98c4-dfb005e38854"
        if (code.isNotEmpty()) {
            analyticsManager.trackModel(AnalyticsEvent.PACKAGES_TAP_BUY)
            // The request runs in viewModelScope, so it is cancelled if the view model is cleared
            // before the response arrives.
            viewModelScope.launch {
                val response = backendManager.fetchTaxInfo(code)
                if (response.isSuccessful) {
                    taxLoadedEvent.fire()
                } else if (response.code() == 400) {
                    errorEvent.post(response.message())
                } else {
                    errorEvent.post("Could not load tax information")
                }
            }
        } else {
            errorEvent.post("Could not load tax information")
        }

    }
}
