/*
 * Loads the cached card session, refreshes it from the backend and reports the outcome to the
 * screen through one-shot LiveEvents for title, loading state, card model and error. A fetched
 * card is written back into the session and the cache, and cardModel keeps it for a later 404
 * reply. The trigger methods only fire their events, and onDismissed reloads.
 */
package app.cards

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.json.responses.XpassCardsResponseModel
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassCacheManager
import app.ui.LiveEvent
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassCardModel
import kotlinx.coroutines.launch

class CardsViewModel(
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2() {

    val retryEvent = LiveEvent<Void>()
    val dismissEvent = LiveEvent<Void>()
    val closeEvent = LiveEvent<Void>()
    val titleEvent = LiveEvent<String>()
    val modelEvent = LiveEvent<XpassCardModel>()
    val errorEvent = LiveEvent<Void>()

    /**
     * Last model fetched with success; null until a fetch succeeds, and it is what a 404 reply
     * re-posts.
     */
    var cardModel: XpassCardModel? = null

    var currentCard: CardSession? = null

    val loadingState = LiveEvent<Boolean>()

    fun loadView() {
        viewModelScope.launch {
            val card = cacheManager.getUser()
            // With no cached session, modelEvent fires with no value and nothing is fetched.
            if (card == null) {
                modelEvent.fire()
                return@launch
            }
            currentCard = card

            titleEvent.setValue(card.number)
            loadingState.setValue(true)
            // The also block clears loadingState as soon as fetchCard returns, before any branch
            // below runs, so every reply ends the loading state.
            val response = backendManager.fetchCard().also {
                loadingState.setValue(false)
            }
            if (response.isSuccessful) {
                try {
                    // A body with no matching card ends like a missing session: modelEvent fires
                    // with no value.
                    val responseModel =
                        XpassCardsResponseModel.parse(response.body).findCard() ?: return@launch modelEvent.fire()
                    cardModel = responseModel
                    card.setCard(responseModel)
                    cacheManager.setUser(card)
                    // After setCard, so the title and the name and expiry line (read from currentCard)
                    // show the fresh card, not the cached one.
                    titleEvent.setValue(card.number)
                    modelEvent.setValue(responseModel)
                } catch (ex: Exception) {
                    // Exceptions in this block are only logged, so no event reaches the screen.
                    AppLogger.logException(ex)
                }
            } else if (response.code == 404) {
                // cached
                modelEvent.setValue(cardModel)
            } else {
                errorEvent.fire()
            }
        }
    }

    fun triggerRetry() {
        retryEvent.fire()
    }

    fun triggerDismiss() {
        dismissEvent.fire()
    }

    fun triggerClose() {
        closeEvent.fire()
    }

    fun onDismissed() {
        loadView()
    }
}
