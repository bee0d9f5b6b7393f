/*
 * Drives the plans screen through LiveEvents. refreshPlans reads the profile and plans, then posts
 * the name, email, memberships, offers and packages. onBuy needs a cached card, then loads the tax
 * info and posts a purchase. onCancel cancels the plan and then reloads. All work runs in
 * viewModelScope, each request is framed by a loading true/false pair, and failed or unparsable
 * responses end in errorMessage instead of data.
 */
package xpass.di

import androidx.lifecycle.viewModelScope
import app.json.responses.XpassPlansResponseModel
import app.location.AnalyticsTracker
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassCacheManager
import app.location.XpassLocationManager
import app.plans.ui.PlanActionListener
import app.ui.LiveEvent
import app.xpass.models.AnalyticsEvent
import base.BaseViewModel2
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Xpass plans screen: the user's memberships, the offers and the add-on packages; buying a plan
 * loads its price and tax and opens the purchase, cancelling ends the plan's purchase.
 */
class XpassViewModel(
    private val analyticsManager: AnalyticsTracker,
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager,
    locationManager: XpassLocationManager
) : BaseViewModel2(), PlanActionListener {

    /**
     * The screen observes these events; the Void events carry no value and are fired with call().
     */
    val packages = LiveEvent<List<XpassPlansListModel>>()
    val username = LiveEvent<String>()
    val memberships = LiveEvent<List<XpassPlansListModel>>()
    val offers = LiveEvent<List<XpassPlansListModel>>()
    val title = LiveEvent<String>()
    val closeEvent = LiveEvent<Void>()
    val purchaseEvent = LiveEvent<XpassPurchaseModel>()
    val addCardEvent = LiveEvent<Void>()
    val errorMessage = LiveEvent<String>()
    val loading = LiveEvent<Boolean>()

    fun refreshPlans() {
        viewModelScope.launch {
            loading.post(true)
            // The profile request runs before the cached user is read, and its result is not used
            // here.
            backendManager.fetchProfile()
            val user = cacheManager.getUser()
            val response = backendManager.fetchPlans()
            loading.post(false)
            // The name and email are posted even when the plans request then fails.
            user?.let {
                username.post(it.name)
                title.post(it.email())
            }
            if (!response.isSuccessful) {
                errorMessage.post(response.errorMessage.ifEmpty { "Could not load the plans." })
                return@launch
            }
            try {
                val plans = XpassPlansResponseModel.fromJson(response.body)
                // Without a cached user, memberships and offers are built against an empty
                // purchase list.
                val purchases = user?.purchases ?: emptyList()
                memberships.post(plans.mergeWithPurchases(purchases))
                offers.post(plans.getActivePackagesForPurchases(purchases))
                packages.post(plans.getUniquePackages())
            } catch (e: Exception) {
                AppLogger.logException(e)
                errorMessage.post("Couldn't parse response!")
            }
        }
    }

    fun trackScreenView() {
        analyticsManager.trackModel(AnalyticsEvent.PACKAGES_SCREEN_VIEW)
    }

    fun onBack() {
        closeEvent.call()
    }

    /**
     * Stops the loads still running for the screen.
     */
    fun dispose() {
        // cancelChildren stops running jobs but leaves the scope active, so refreshPlans can still
        // launch afterwards.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Without a saved card the add-card screen is asked for; otherwise the plan's price and tax
     * are loaded and the purchase opened.
     */
    override fun onBuy(model: XpassPlansListModel) {
        // A plan without an id is ignored before the tap is tracked.
        if (model.getPlanId().isEmpty()) return
        analyticsManager.trackModel(AnalyticsEvent.PACKAGES_TAP_BUY)
        viewModelScope.launch {
            val card = cacheManager.getUser()?.card
            // With no card, only addCardEvent fires: no tax request is made and loading is not
            // shown.
            if (card == null) {
                addCardEvent.call()
                return@launch
            }
            loading.post(true)
            val response = backendManager.fetchTaxInfo(model.getPlanId())
            loading.post(false)
            if (!response.isSuccessful) {
                errorMessage.post(response.errorMessage.ifEmpty { "Could not load tax information" })
                return@launch
            }
            try {
                val purchase = XpassPurchaseModel.fromJson(response.body)
                // The plan and card are attached before the purchase is cached and posted, so both
                // the cache and the observer get the complete model.
                purchase.plan = model
                purchase.cardModel = card
                cacheManager.setPurchase(purchase)
                purchaseEvent.post(purchase)
            } catch (e: Exception) {
                AppLogger.logException(e)
                errorMessage.post("Couldn't parse response!")
            }
        }
    }

    override fun onCancel(model: XpassPlansListModel) {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.cancelPlan(model.purchaseId)
            loading.post(false)
            // On success a new refreshPlans launch starts, and it shows its own loading state.
            if (response.isSuccessful) refreshPlans() else errorMessage.post(response.errorMessage.ifEmpty { "Something went wrong!" })
        }
    }
}
