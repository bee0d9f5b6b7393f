/*
 * Holds the card being entered and the screen's state. Each input change updates the card and the
 * set of valid fields. save sends the card to the backend and reports loading, success or the
 * error message as one-shot events.
 */
package app.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.location.BackendManager
import app.ui.LiveEvent
import base.BaseViewModel2
import com.cyvator.xpass.models.common.XpassCardModel
import input.InputIdentifier
import inputhandling.InputViewListener
import kotlinx.coroutines.launch

/**
 * Collects the card form's four fields; save is enabled once all four are valid, and a saved card
 * becomes the member's payment source.
 */
class AddCardViewModel(private val backendManager: BackendManager) : BaseViewModel2(), InputViewListener {

    val card = XpassCardModel()

    /**
     * It is a set, so revalidating the same field doesn't count twice, and save is enabled only
     * when all four identifiers are in it.
     */
    private val validFields = HashSet<InputIdentifier>()

    val saveEnabled = MutableLiveData(false)
    val loadingState = LiveEvent<Boolean>()
    val savedEvent = LiveEvent<Void>()
    val errorEvent = LiveEvent<String>()

    override fun onInputChanged(userInput: String, isValid: Boolean, identifier: InputIdentifier) {
        val text = userInput.trim()
        when (identifier) {
            // Spaces are stripped, so "4242 4242" is stored as "42424242".
            InputIdentifier.CARD_NUMBER -> card.number = text.replace(" ", "")
            InputIdentifier.EXPIRATION -> {
                // MM/YY, M/YY, MMYY: the last two digits are the year
                val digits = text.replace("/", "")
                // "12/25" gives the digits "1225", month "12" and year "2025"; "1/25" gives month
                // "1".
                card.expMonth = digits.dropLast(2)
                card.expYear = "20" + digits.takeLast(2)
            }
            InputIdentifier.CVC -> card.securityCode = text
            InputIdentifier.ZIP -> card.zip = text
            else -> return
        }
        // Other identifiers return early above, so they never reach the count.
        if (isValid) validFields.add(identifier) else validFields.remove(identifier)
        saveEnabled.value = validFields.size == 4
    }

    fun save() {
        viewModelScope.launch {
            loadingState.setValue(true)
            val response = backendManager.addCard(card)
            loadingState.setValue(false)
            // loadingState is cleared before the outcome event fires, and a failure carries the
            // response's error message.
            if (response.isSuccessful) savedEvent.fire() else errorEvent.setValue(response.errorMessage)
        }
    }
}
