/*
 * Parses the payment_sources array into card models and finds the active card among them. If the
 * key is absent, the card list is empty and there is no active card.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassCardModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassCardsResponseModel(
    val cards: ArrayList<XpassCardModel> = arrayListOf()
) {

    /**
     * This is computed on each read: the first entry whose type is exactly "card", or null if
     * there is none. For example, with types [other, card, card] it returns the second entry.
     */
    val activeCard: XpassCardModel?
        get() {
            return cards.firstOrNull { it.type == "card" }
        }

    /**
     * Returns the same value as activeCard.
     */
    fun findCard(): XpassCardModel? = activeCard

    companion object {
        fun parse(json: String): XpassCardsResponseModel {
            val root = JSONObject(json)
            val result = XpassCardsResponseModel()
            if (root.has("payment_sources")) {
                val array = root.optJSONArray("payment_sources")
                for (item in array.asJsonObjectIterator()) {
                    val card = XpassCardModel.FACTORY.fromJson(item)
                    result.cards.add(card)
                }
            }
            return result
        }
    }
}
