/*
 * Loads the cached user card session, refreshes its cards from the backend, and publishes it for
 * the fragment. It also forwards settings selections from the adapter as one-shot events.
 */
package app.xpass.settings

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.json.responses.XpassCardsResponseModel
import app.location.BackendManager
import app.location.XpassCacheManager
import app.ui.LiveEvent
import app.xpass.models.SettingsItem
import app.xpass.settings.adapter.SettingSelectListener
import com.cyvator.xpass.models.common.CardSession
import kotlinx.coroutines.launch

class XpassSettingsViewModel(
        private val cacheManager: XpassCacheManager,
        private val backendManager: BackendManager
)
    : BaseViewModel2(), SettingSelectListener {

    private val contentLiveData : LiveEvent<CardSession> = LiveEvent<CardSession>()

    private val settingLiveData : LiveEvent<SettingsItem> = LiveEvent<SettingsItem>()

    /**
     * Every selection is republished, even a repeat of the same item, so the fragment navigates on
     * each tap.
     */
    override fun onSettingSelected(model: SettingsItem) {
        settingLiveData.setValue(model)
    }

    fun loadView() {

        viewModelScope.launch {

            // With no cached user the coroutine ends here and nothing is published, so the labels
            // stay unset.
            val card = cacheManager.getUser() ?: return@launch


            val cardBackResponse = backendManager.fetchCards()

            // The cache is rewritten only on a successful response. Otherwise the card is still
            // published with the cards it already held.
            if (cardBackResponse.isSuccessful()) {
                val cardsResponse = XpassCardsResponseModel.parse(cardBackResponse.body())
                card.cards = cardsResponse.findCard()
                cacheManager.setUser(card)
            }


            contentLiveData.setValue(card)

        }

    }

    fun getContentLiveData(): LiveEvent<CardSession> {
        return contentLiveData
    }

    fun getSettingLiveData(): LiveEvent<SettingsItem> {
        return settingLiveData
    }

}
