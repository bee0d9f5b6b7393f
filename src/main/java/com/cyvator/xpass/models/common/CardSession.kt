package com.cyvator.xpass.models.common

import app.xpass.models.PointsSummary
import com.cyvator.api.entities.MemberType
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.UserSession
import org.json.JSONObject
import xpo.models.AccountInfo

/**
 * The signed-in xpass user as cached by XpassCacheManager: the session token, the points wallet,
 * the saved card, the purchases and the booked classes.
 */
class CardSession(
    var id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String? = "",
    var accessToken: String = "",
    var accessTokenExpiresAt: Long = NO_EXPIRY,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var zip: String = "",
    var card: XpassCardModel? = null,
    var account: Account = Account(),
    var purchases: MutableList<XpassPurchaseModel> = mutableListOf(),
    @get:JvmName("classesList")
    var classes: MutableList<XpassClassModel> = mutableListOf()
) {

    /**
     * The points wallet: xpass_credits and free_classes of xpass/balances.
     */
    class Account(var credits: Int = 0, var freeClasses: Int = 0)

    val name: String
        get() = "$firstName $lastName".trim()

    val userName: String
        get() = email ?: ""

    /**
     * Last digits of the saved card, empty without one.
     */
    val number: String
        get() = card?.number ?: ""

    var cards: XpassCardModel?
        get() = card
        set(value) {
            card = value
        }

    /**
     * The points left, for the header of the class screen.
     */
    val content: XpassContentModel
        get() = XpassContentModel(title = getBanner().pointsLabel)

    fun email(): String = email ?: ""

    fun latitude(): Double = lat

    fun longitude(): Double = lng

    fun zip(): String = zip

    fun toAccountInfo(studio: Studio): AccountInfo = AccountInfo(id, name, email(), studio.id, studio.name)

    /**
     * The member session for the studio account the xpass user connected to.
     */
    fun toUserSession(studio: Studio): UserSession = UserSession(
        email, accessToken, accessTokenExpiresAt, studio.brandId, 0, false, MemberType.MEMBER, listOf(studio),
        firstName, lastName, emptyList(), emptyList(), null
    )

    @JvmName("assignCard")
    fun setCard(model: XpassCardModel) {
        card = model
    }

    fun getClasses(): List<XpassClassModel> = classes

    /**
     * True when a purchase is neither cancelled nor expired.
     */
    fun hasPlans(): Boolean = purchases.any { !it.isCancelled && !it.seemsExpired }

    fun getBanner(): PointsSummary = PointsSummary(account.credits, account.freeClasses, hasPlans())

    /**
     * Takes the wallet, card, purchases and booked classes from xpass/mobile/user_details.
     */
    fun applyProfile(json: JSONObject) {
        json.optJSONObject("users")?.let { readUser(it) }
        val wallets = json.optJSONObject("wallets")
        wallets?.optJSONObject("balances")?.optJSONObject("balances")?.let { readBalance(it) }
        wallets?.optJSONObject("purchases")?.optJSONArray("purchases")?.let { array ->
            purchases = (0 until array.length()).mapNotNull { array.optJSONObject(it) }
                .map { XpassPurchaseModel.fromJson(it.toString()) }.toMutableList()
        }
        wallets?.optJSONArray("payment_sources")?.optJSONObject(0)?.let { card = XpassCardModel.fromJson(it) }
        json.optJSONObject("bookings")?.optJSONArray("bookings")?.let { array ->
            classes = (0 until array.length()).mapNotNull { array.optJSONObject(it) }
                .map { XpassClassModel(XpassBookingModel.fromJson(it)) }.toMutableList()
        }
    }

    /**
     * Reads xpass_credits and free_classes.
     */
    fun readBalance(json: JSONObject) {
        account.credits = json.optInt("xpass_credits", account.credits)
        account.freeClasses = json.optInt("free_classes", account.freeClasses)
    }

    private fun readUser(json: JSONObject) {
        if (json.has("id")) id = json.optString("id")
        if (json.has("first_name")) firstName = json.optString("first_name")
        if (json.has("last_name")) lastName = json.optString("last_name")
        if (json.has("email")) email = json.optString("email")
        if (json.optString("access_token").isNotEmpty()) accessToken = json.optString("access_token")
        if (json.has("access_token_expires_at")) accessTokenExpiresAt = json.optLong("access_token_expires_at", NO_EXPIRY)
        if (json.has("lat")) lat = json.optDouble("lat", 0.0)
        if (json.has("lng")) lng = json.optDouble("lng", 0.0)
        if (json.has("zip")) zip = json.optString("zip")
        json.optJSONObject("balances")?.let { readBalance(it) }
    }

    companion object {
        /**
         * Expiry in epoch seconds used when the answer gives none: the token does not expire.
         */
        const val NO_EXPIRY = Long.MAX_VALUE / 1000

        /**
         * Keys of the xpass "user" object: id, first_name, last_name, email, access_token,
         * access_token_expires_at, lat, lng, zip and an optional balances{xpass_credits,
         * free_classes}.
         */
        fun fromJson(json: JSONObject): CardSession = CardSession().apply { readUser(json) }
    }
}
