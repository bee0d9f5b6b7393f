/*
 * Drives the promo offer screen through LiveEvent streams that the screen observes. A promo
 * arrives either from a given plans entry or, via loadPromo, from the server's default package.
 * Tapping redeem logs an analytics event. It then either redeems the promo on the backend or only
 * publishes the lowercased brand name, chosen by the cache flag. Backend failures post the
 * server's message, and parse failures post a fixed text.
 */
package xpass.offer

import androidx.lifecycle.viewModelScope
import app.brand.Brand
import app.json.responses.XpassPlansResponseModel
import app.location.AnalyticsTracker
import app.location.BackendManager
import app.location.XpassCacheManager
import app.ui.LiveEvent
import app.xpass.models.AnalyticsEvent
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import java.util.Locale
import kotlinx.coroutines.launch
import base.BaseViewModel2

class XpassOfferPromoViewModel(
    private val analyticsManager: AnalyticsTracker,
    private val cacheManager: XpassCacheManager,
    private val backendManager: BackendManager,
    private val brand: Brand
) : BaseViewModel2() {
    val promo = LiveEvent<XpassOfferPromoModel>()
    val redeemable = LiveEvent<Boolean>()
    val refreshEvent = LiveEvent<Void>()
    val noCardEvent = LiveEvent<Void>()
    val purchase = LiveEvent<XpassPurchaseModel>()
    val errorMessage = LiveEvent<String>()
    val brandName = LiveEvent<String>()

    fun showPromo(promoPackage: XpassPlansListModel) {
        promo.post(XpassOfferPromoModel(promoPackage.id, promoPackage.title, promoPackage.name, promoPackage.description, promoPackage.footer))
    }

    /**
     * The promo of the server's default package, for a screen opened without one.
     */
    fun loadPromo() {
        viewModelScope.launch {
            val r = backendManager.fetchXpassPlans()
            if (!r.isSuccessful()) {
                errorMessage.post(r.errorMessage())
                return@launch
            }
            try {
                // If the response has no default package, nothing is posted, so the screen gets
                // neither a promo nor an error.
                XpassPlansResponseModel.fromJson(r.data()).findDefaultPackage()?.let { showPromo(it) }
            } catch (e: Exception) {
                errorMessage.post("Couldn't parse response!")
            }
        }
    }

    fun doResume() {
        viewModelScope.launch {
            // Redeemable is the inverse of the cache flag, read again on each resume.
            redeemable.post(!cacheManager.isFlagSet())
        }
    }

    fun triggerRefresh() {
        refreshEvent.trigger()
    }

    fun publishBrandName()  {
        brandName.post(brand.brand.lowercase(Locale.ROOT))
    }

    fun doTapRedeem(promoId: String) {
        analyticsManager.trackModel(AnalyticsEvent.PACKAGES_TAP_BUY)
        viewModelScope.launch {
            // Redemption only runs while the flag is set, which is the case where doResume posts
            // redeemable as false.
            if (cacheManager.isFlagSet()) handlePromo(promoId)
            else publishBrandName()
        }
    }

    private suspend fun handlePromo(promoId: String) {
        val r = backendManager.redeemPromo(promoId)
        if (!r.isSuccessful()) {
            errorMessage.post(r.errorMessage())
            return
        }
        try {
            val model = XpassPurchaseModel.fromJson(r.data())
            val card = cacheManager.getUser()?.card
            // Without a cached user or card, noCardEvent fires instead of purchase, and the promo
            // flag is left unchanged.
            if (card != null) {
                model.cardModel = card
                cacheManager.setShouldShowPromo(false)
                purchase.post(model)
            } else noCardEvent.trigger()
            // This runs in both branches, so the purchase is cached even when no card was found.
            cacheManager.setPurchase(model)
        } catch (e: Exception) {
            errorMessage.post("Couldn't parse response!")
        }
    }
}
