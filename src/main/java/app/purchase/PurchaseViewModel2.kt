/*
 * Drives a purchase screen. It holds the current purchase model and the promo code the user typed,
 * and reports each outcome to the view through one-shot LiveEvent fields rather than return
 * values. refresh re-emits the model when a card number is already set, or fetches the card first,
 * and then loads the cached user session. Applying a promo swaps in the backend's model but keeps
 * the chosen card, and the primary tap checks the cached card's expiry before sending the
 * purchase.
 */
package app.purchase

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.factory.main.ResultChannel
import input.InputIdentifier
import inputhandling.InputViewListener
import app.json.responses.XpassCardsResponseModel
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassCacheManager
import app.ui.LiveEvent
import logging.errorWithCause
import logging.info
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassPurchaseModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class PurchaseViewModel2(
        private val communicationBus: ResultChannel,
        private val backendManager: BackendManager,
        private val cacheManager: XpassCacheManager) : BaseViewModel2(), InputViewListener {

    /**
     * Set from outside this class. Every action that needs it silently does nothing while it is
     * null.
     */
    var purchaseModel: XpassPurchaseModel? = null
    /**
     * Written only by onPromoInputChanged and stored as typed. It is trimmed only when applying a
     * promo; doTapPrimary sends it untrimmed.
     */
    var promoCode: String = ""
        private set
    val purchaseModelEvent: LiveEvent<XpassPurchaseModel> = LiveEvent()
    val cardEvent: LiveEvent<CardSession> = LiveEvent()
    val purchaseResultEvent: LiveEvent<XpassPurchaseModel> = LiveEvent()
    val errorMessage: LiveEvent<String> = LiveEvent()
    val promoClearedEvent: LiveEvent<Void> = LiveEvent()
    val backEvent: LiveEvent<Void> = LiveEvent()
    val termsLinkEvent: LiveEvent<String> = LiveEvent()
    val purchaseEnabledEvent: LiveEvent<Boolean> = LiveEvent()
    private val closeEvent: LiveEvent<Void> = LiveEvent()
    val confirmEvent: LiveEvent<Void> = LiveEvent()
    val purchaseSuccessEvent: LiveEvent<Void> = LiveEvent()
    val purchaseFailedEvent: LiveEvent<Void> = LiveEvent()
    val termsMessageEvent: LiveEvent<String> = LiveEvent()
    val reloadEvent: LiveEvent<Void> = LiveEvent()
    val loadingEvent: LiveEvent<Boolean> = LiveEvent()

    companion object {
        const private val TAG = "XpassPurchaseViewModel"
    }

    /**
     * Emits the cached session on cardEvent and then publishes ViewEvent.Clear. With no cached
     * user, neither happens.
     */
    private fun doLoadUser() {
        viewModelScope.launch {
            cacheManager.getUser()?.let {
                cardEvent.value = it
                communicationBus.publish(ViewEvent.Clear)
            }
        }
    }

    fun reload() {
        reloadEvent.call()
    }


    /**
     * loadingEvent is reset before the result is checked, so the indicator stops even on failure.
     * A failed response, a null card or a null model leaves the model unchanged. Parse errors are
     * only logged, never shown to the user.
     */
    fun doLoadCard() {

        viewModelScope.launch {
            loadingEvent.value = true
            val res = backendManager.fetchCard()
            loadingEvent.value = false
            if (res.isSuccessful()) {
                try {
                    val card = XpassCardsResponseModel.parse(res.`as`()).findCard()
                    if (card != null) {
                        purchaseModel?.let {
                            it.cardModel = card
                            purchaseModelEvent.value = it
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }


    }

    /**
     * An empty card number counts as no card yet and triggers a backend fetch. The user load runs
     * either way, even when purchaseModel is null.
     */
    fun refresh() {
        purchaseModel?.let {
            if (it.cardModel.number.length > 0) {
                purchaseModelEvent.value = it
            } else {
                doLoadCard()
            }
        }
        doLoadUser()
    }


    fun goBack() {
        backEvent.call()
    }

    /**
     * A blank or whitespace-only code, or a null model, does nothing. A failed call shows
     * res.message(), and an unparsable body shows a fixed text on errorMessage.
     */
    fun doTapApplyPromo() {
        val promo: String = promoCode.trim()
        purchaseModel?.let {
            if (promo.length > 0) {
                viewModelScope.launch {

                    loadingEvent.value = true
                    val res = backendManager.applyPromo(it.planStatus, promo)
                    loadingEvent.value = false
                    if (res.isSuccessful()) {
                        try {
                            val m = XpassPurchaseModel.fromJson(res.`as`())
                            // The parsed response replaces purchaseModel; the card chosen stays.
                            m.cardModel = it.cardModel
                            purchaseModel = m
                            purchaseResultEvent.value = purchaseModel
                        } catch (e: Exception) {
                            errorMessage.value = "Couldn't parse response!"
                        }
                    } else {
                        errorMessage.value = res.message()
                    }

                }
            }
        }
    }

    fun confirm() {
        confirmEvent.call()
    }

    /**
     * Forwards the flag only once a card number is present. Otherwise no event fires and the view
     * keeps its previous state.
     */
    fun notifyPurchaseEnabled(enabled: Boolean) {
        purchaseModel?.let {
            it.cardModel?.let {
                if (it.number.length > 0) purchaseEnabledEvent.value = enabled
            }
        }
    }


    fun doTapPrimary() {
        viewModelScope.launch {
            var cs: CardSession
            // With no cached session the coroutine ends without firing any event.
            cs = cacheManager.getUser() ?: return@launch
            try {
                cs.card?.let {

                    // A non-numeric expiry throws NumberFormatException, which is caught below and
                    // treated as a failed purchase. A session without a card skips the check.
                    val expYear = it.expYear.toInt()
                    val expMonth = it.expMonth.toInt()
                    val dateTime = DateTime.now()
                    // Example: in the card's expiry year, current month 5 against expMonth 4
                    // counts as expired, but expMonth 5 does not, so a card stays valid through
                    // its expiry month.
                    if (dateTime.year == expYear &&
                            dateTime.monthOfYear > expMonth || dateTime.year > expYear) {
                        //Credit card has expired
                        info(TAG, "Credit card expired, preventing purchase API call")
                        purchaseFailedEvent.call()
                        return@launch
                    }
                }
            } catch (e: NumberFormatException) {
                errorWithCause(TAG, e, "")
                purchaseFailedEvent.call()
                return@launch
            }

            purchaseModel?.let { m->
                loadingEvent.value = true
                val res = backendManager.purchase(m.planStatus, m.totText, promoCode)
                loadingEvent.value = false
                // Published after every purchase response, success or not. refreshPurchase runs
                // only after the success event.
                communicationBus.publish(ViewEvent.Clear)
                if (res.isSuccessful()) {
                    purchaseSuccessEvent.call()
                    backendManager.refreshPurchase()
                } else {
                    purchaseFailedEvent.call()
                }

            }
        }


    }

    /**
     * An empty terms link shows a fixed message instead of opening the link.
     */
    fun doTapTerms() {
        purchaseModel?.let {
            if (it.plan.termsLink().length > 0) {
                termsLinkEvent.value = it.plan.termsLink()
            } else {
                termsMessageEvent.value = "Please choose a different plan to see Terms & Conditions"
            }
        }
    }

    /**
     * Each change overwrites the stored code. Clearing the field also fires promoClearedEvent.
     */
    override fun onPromoInputChanged(userInput: String, enabled: Boolean, identifier: InputIdentifier) {
        promoCode = userInput
        if (userInput.length == 0) {
            promoClearedEvent.call()

        }
    }

}
