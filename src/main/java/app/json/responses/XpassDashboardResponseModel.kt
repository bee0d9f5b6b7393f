/*
 * Parses the dashboard JSON into one model that bundles five section models. Each section is read
 * from its own place ("users", "wallets.purchases", "wallets.balances", the whole "wallets"
 * object, and "bookings"), turned back into a string and passed to that section's parse function.
 * A missing or non-object section is passed as "{}", so each section parser receives an object
 * string rather than null.
 */
package app.json.responses

import org.json.JSONObject

/**
 * Response model for the XPass Dashboard API endpoint
 * Combines user profile, wallet balances, purchases, cards and bookings data
 */
class XpassDashboardResponseModel(
    val userResponseModel: XpassUserResponseModel = XpassUserResponseModel(),
    val purchasesResponseModel: XpassPurchasesResponseModel = XpassPurchasesResponseModel(),
    val balanceResponseModel: XpassBalanceResponseModel = XpassBalanceResponseModel(),
    val cardsResponseModel: XpassCardsResponseModel = XpassCardsResponseModel(),
    val bookingsResponseModel: XpassBookingsResponseModel = XpassBookingsResponseModel(),
) {
    companion object Parser {
        fun fromJson(json: String): XpassDashboardResponseModel {
            val jsonObject = JSONObject(json)
            
            // Parse user data
            val usersJsonObject = jsonObject.optJSONObject("users")
            // optJSONObject returns null both for an absent key and for a non-object value, and
            // both cases fall back to an empty object.
            val userResponseModel = XpassUserResponseModel.parse(usersJsonObject?.toString() ?: "{}")
            
            // Parse wallet data
            val walletsJsonObject = jsonObject.optJSONObject("wallets")
            
            // Parse purchases data from wallets
            val purchasesJsonObject = walletsJsonObject?.optJSONObject("purchases")
            // When "wallets" is missing, purchases and balances are both null here and each falls
            // back to "{}".
            val purchasesResponseModel = XpassPurchasesResponseModel.parse(purchasesJsonObject?.toString() ?: "{}")
            
            // Parse balance data from wallets
            val balancesJsonObject = walletsJsonObject?.optJSONObject("balances")
            val balanceResponseModel = XpassBalanceResponseModel.parse(balancesJsonObject?.toString() ?: "{}")

            // Cards are read from the whole wallets object rather than a nested key, so the cards
            // parser also receives the purchases and balances inside it.
            val cardsResponseModel = XpassCardsResponseModel.parse(walletsJsonObject?.toString() ?: "{}")
            val bookingsResponseModel = XpassBookingsResponseModel.parse(jsonObject.optJSONObject("bookings")?.toString() ?: "{}")

            // Create and return the combined response model
            return XpassDashboardResponseModel(
                userResponseModel = userResponseModel,
                purchasesResponseModel = purchasesResponseModel,
                balanceResponseModel = balanceResponseModel,
                cardsResponseModel = cardsResponseModel,
                bookingsResponseModel = bookingsResponseModel,
            )
        }
    }
}
