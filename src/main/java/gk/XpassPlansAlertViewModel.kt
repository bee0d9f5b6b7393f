/*
 * Backs a plans alert screen: it reads the cached user session, fetches plans and purchases from
 * the backend, and hands results to the UI through one-shot LiveEvent streams. Purchases load
 * first. They are written into the cached session, and then a plan reload is triggered, so plan
 * filtering depends on currentUser having been set earlier by doLoadUser or doLoadPurchases.
 * Cancel and buy actions arrive through PlanActionListener. A successful cancel refreshes status
 * and purchases, while buy fetches tax info for the chosen plan and emits a purchase that carries
 * the user's card. The loading event is set true before, and false after, each fetch, cancel and
 * tax call.
 */
package gk

import androidx.lifecycle.viewModelScope

import app.json.responses.XpassPurchasesResponseModel
import app.json.responses.XpassPlansResponseModel
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import app.plans.ui.PlanActionListener
import kotlinx.coroutines.launch
import base.BaseViewModel2
import app.ui.LiveEvent
import app.location.AnalyticsTracker
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassCacheManager
import app.location.XpassLocationManager
import app.xpass.models.AnalyticsEvent

class XpassPlansAlertViewModel(
    private val analyticsManager: AnalyticsTracker,
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), PlanActionListener {

    var currentUser: CardSession? = null
    var selectedPlan: XpassPlansListModel? = null
    /**
     * Keeps its previous value (initially empty) when a plan load runs with no currentUser,
     * because filtering only happens when there is a session.
     */
    var plans: List<XpassPlansListModel> = mutableListOf()

    val plansLiveData = LiveEvent<List<XpassPlansListModel>>()
    val userName = LiveEvent<String>()
    val locationText = LiveEvent<String>()
    val hasPlanData = LiveEvent<Boolean>()
    /**
     * Carries no data. retry only fires it and leaves any reload to whoever observes it.
     */
    val retryEvent = LiveEvent<Void>()
    val purchaseResult = LiveEvent<XpassPurchaseModel>()
    val cardMissingEvent = LiveEvent<Void>()
    val errorMessage = LiveEvent<String>()
    val loading = LiveEvent<Boolean>()

    fun refreshPurchases() {
        doLoadPurchases()
    }

    fun retry() {
        retryEvent.fire()
    }

    fun doLoadPlans() {
        viewModelScope.launch {
            loading.value = true

            val response = backendManager.fetchPlans()
            loading.value = false

            // On a failed response only loading=false is emitted, with no plans and no error
            // message.
            if (response.isSuccess()) {
                val parsed = XpassPlansResponseModel.fromJson(response.body())
                currentUser?.let {
                    // The filter is told whether the user already has plans. Without a session
                    // this step is skipped, and the old list is emitted as is.
                    plans = parsed.filterPackages(it.hasPlans())
                }
                // Becomes null when currentUser is null.
                hasPlanData.value = currentUser?.hasPlans()
                locationText.value = locationManager.getLocation().displayAddress
                plansLiveData.value = plans
            }
        }
    }

    fun doLoadUser() {
        viewModelScope.launch {
            val session = cacheManager.getUser()
            if (session != null) {
                currentUser = session
                userName.value = session.userName
            }
        }
    }

    private fun doLoadPurchases() {
        viewModelScope.launch {
            // With no cached session the whole refresh is skipped, including the loading flag.
            val session = cacheManager.getUser() ?: return@launch
            loading.value = true

            val response = backendManager.fetchPurchases()
            loading.value = false

            if (response.isSuccess()) {
                try {
                    session.purchases = XpassPurchasesResponseModel.parse(response.body()).purchases
                    // currentUser is replaced before doLoadPlans, so plan filtering sees the
                    // freshly parsed purchases.
                    currentUser = session
                    cacheManager.setUser(session)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                    return@launch
                }
                // doLoadPlans only launches a coroutine, so this catch covers starting it, not
                // failures inside the plan fetch.
                try {
                    doLoadPlans()
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }
    }

    override fun onCancel(model: XpassPlansListModel) {
        viewModelScope.launch {
            val session = cacheManager.getUser()
            loading.value = true

            // Look up the purchase that belongs to the plan being cancelled
            val purchaseId = currentUser?.purchases
                ?.firstOrNull { it.plan.getPlanId() == model.getPlanId() }
                ?.id

            val response = backendManager.cancelPlan(purchaseId ?: "")

            // Runs before the success check, so the body is parsed for failed responses too. The
            // result goes into the cached session, not into currentUser.
            val parsed = XpassPurchasesResponseModel.parse(response.body())
            session?.purchases = parsed.purchases
            loading.value = false

            if (response.isSuccess()) {
                backendManager.refreshStatus()
                doLoadPurchases()
            } else if (response.errorMessage().isNotEmpty()) {
                errorMessage.value = response.errorMessage()
            } else {
                errorMessage.value = "Something went wrong!"
            }
        }
    }

    override fun onBuy(model: XpassPlansListModel) {
        // A plan with an empty id is ignored, with no analytics and no feedback.
        if (model.getPlanId().length > 0) {
            analyticsManager.trackModel(AnalyticsEvent.PACKAGES_TAP_BUY)

            viewModelScope.launch {
                val session = currentUser
                // A missing session and a missing card both fire cardMissingEvent, so the UI
                // treats them the same way.
                if (session == null) { cardMissingEvent.fire(); return@launch }

                val card = session.card
                if (card == null) { cardMissingEvent.fire(); return@launch }

                loading.value = true
                val response = backendManager.fetchTaxInfo(model.getPlanId())
                loading.value = false

                if (response.isSuccess()) {
                    try {
                        val purchase = XpassPurchaseModel.fromJson(response.body())
                        // selectedPlan is taken from the tax response's plan, not from the tapped
                        // model.
                        selectedPlan = purchase.plan
                        purchase.cardModel = card
                        cacheManager.setPurchase(purchase)
                        purchaseResult.value = purchase
                    } catch (e: Exception) {
                        errorMessage.value = "Couldn't parse response!"
                    }
                } else if (response.statusCode() == 400) {
                    errorMessage.value = response.errorMessage()
                } else {
                    errorMessage.value = "Could not load tax information"
                }
            }
        }
    }
}
