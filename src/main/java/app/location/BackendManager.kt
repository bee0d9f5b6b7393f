/*
 * Wraps XpoBackendManager so that each screen-facing method is one request. call drops null
 * params, builds an XpassRequestModel from an ApiEndpoint and a URL, and returns the ApiResponse
 * as is. On success a few methods also update XpassCacheManager: fetchUser replaces the cached
 * user and publishes sign-in to AppNavigator, fetchProfile merges profile details into it, and
 * fetchStudios caches the list. clear, and syncUser without a session, empty the cache and publish
 * sign-out. Many methods are only second names for others.
 */
package app.location

import app.factory.main.SuspendingAction
import app.json.responses.XpassSearchMapResponseModel
import app.json.responses.XpassStudiosResponseModel
import app.json.responses.XpassUserResponseModel
import app.request.model.ApiResponse
import app.request.model.XpassRequestModel
import app.xpass.models.ApiEndpoint
import com.cyvator.core.AppInfoFactory
import com.cyvator.xpass.base.XpassBaseApi
import com.cyvator.xpass.models.common.XpassCardModel
import com.cyvator.xpass.models.common.XpassStudioModel
import java.util.Date
import org.json.JSONObject
import xpo.managers.XpoBackendManager

/**
 * The xpass backend as the screens use it: one method per call, each returning the parsed
 * ApiResponse. The signed-in user is kept in the cache manager; sign-in, user and profile calls
 * refresh it. As a SuspendingAction it signs the xpass user out.
 */
class BackendManager(
    private val analyticsManager: AnalyticsTracker,
    api: XpassBaseApi,
    private val cacheManager: XpassCacheManager,
    private val environments: AppInfoFactory
) : SuspendingAction {

    /**
     * Every request goes through this one client, built with the same cache manager this class
     * updates.
     */
    private val client = XpoBackendManager(api, cacheManager)

    init {
        // A replacement backend (the server_url setting) serves the xpass calls too.
        ApiEndpoint.serverUrl = environments.serverUrl
    }

    /**
     * url defaults to the endpoint's own URL. Single-resource calls append a slash and an id, so
     * getStudio("42") requests STUDIO's URL followed by /42.
     */
    private suspend fun call(endpoint: ApiEndpoint, url: String = endpoint.getUrl(), params: Map<String, Any?> = emptyMap()): ApiResponse {
        // Null values are left out: the query map and the JSON body carry only set params.
        val values = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) values[key] = value }
        return client.call(XpassRequestModel(endpoint, url, values))
    }

    //region session

    /**
     * Signs the xpass user out: the cached user and token are cleared.
     */
    override suspend fun execute() = clear()

    /**
     * The user and token are cleared before the navigator learns of the sign-out, so screens that
     * check State.isBlocked find the cache already empty.
     */
    suspend fun clear() {
        cacheManager.setUser(null)
        cacheManager.setAccessToken("")
        AppNavigator.publish(false)
    }

    /**
     * Only stores the token; the user is reloaded only when fetchUser or syncUser runs.
     */
    suspend fun loadWithToken(accessToken: String) {
        cacheManager.setAccessToken(accessToken)
    }

    /**
     * Links a studio account to the xpass user; the answer is a session like sign-in's.
     */
    suspend fun connect(identifier: Int?, email: String, studioId: String): ApiResponse =
        call(ApiEndpoint.CONNECT, params = mapOf("identifier" to identifier, "email" to email, "location_id" to studioId))

    /**
     * Reloads the user; the stored token is kept when the answer carries none.
     */
    suspend fun fetchUser(): ApiResponse {
        val response = call(ApiEndpoint.USER)
        // On success the answer's orgUser replaces the cached user. A missing token falls back to
        // the cached user's token, then the stored token, then empty; a missing card keeps the
        // cached card. A failed call leaves the cache and the sign-in flag as they were.
        if (response.isSuccessful) {
            val user = XpassUserResponseModel.parse(response.body).orgUser
            val cached = cacheManager.getUser()
            if (user.accessToken.isEmpty()) user.accessToken = cached?.accessToken ?: cacheManager.getAccessToken().orEmpty()
            user.card = user.card ?: cached?.card
            cacheManager.setUser(user)
            if (user.id.isNotEmpty()) analyticsManager.setUserId(user.id)
            // Publishing comes after setUser, so a screen that reacts to sign-in finds the user
            // already cached.
            AppNavigator.publish(true)
        }
        return response
    }

    suspend fun loadUser(): ApiResponse = fetchUser()

    /**
     * With a stored token the user is reloaded; without one the cached user is dropped.
     */
    suspend fun syncUser(): ApiResponse? {
        // A null return tells the caller that no request was made, as distinct from a failed
        // ApiResponse.
        if (cacheManager.isFlagSet()) return fetchUser()
        cacheManager.setUser(null)
        AppNavigator.publish(false)
        return null
    }

    /**
     * Loads xpass/mobile/user_details and applies wallet, card, purchases and bookings to the
     * cached user.
     */
    suspend fun fetchProfile(): ApiResponse {
        val response = call(ApiEndpoint.PROFILE)
        if (response.isSuccessful) {
            // Nothing is applied when no user is cached. A body that fails to parse is logged and
            // not stored, and the response is still returned to the caller.
            cacheManager.getUser()?.let { user ->
                try {
                    user.applyProfile(JSONObject(response.body))
                    cacheManager.setUser(user)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }
        return response
    }

    suspend fun refreshStatus(): ApiResponse = fetchProfile()

    suspend fun refreshPurchase(): ApiResponse = fetchProfile()

    //endregion

    //region email and accounts
    suspend fun sendEmail(email: String): ApiResponse = call(ApiEndpoint.SEND, params = mapOf("email" to email))

    suspend fun verifyEmail(code: String): ApiResponse = call(ApiEndpoint.VERIFY, params = mapOf("code" to code))

    suspend fun accountLookup(email: String): ApiResponse = call(ApiEndpoint.ACCOUNT_LOOKUP, params = mapOf("email" to email))

    suspend fun claimAccounts(ids: List<String>): ApiResponse = call(ApiEndpoint.CLAIM, params = mapOf("ids" to ids))

    suspend fun loadAccounts(): ApiResponse = call(ApiEndpoint.MANAGE)
    //endregion

    //region studios, classes, instructors
    /**
     * The static studio list; the last good list is cached and returned when the call fails.
     */
    suspend fun fetchStudios(): List<XpassStudioModel> {
        val response = call(ApiEndpoint.STUDIOS)
        // Both a failed call and a body that cannot be parsed fall through to the cached list, and
        // to an empty list when nothing is cached.
        if (response.isSuccessful) {
            try {
                val studios = XpassStudiosResponseModel.fromSearchMap(XpassSearchMapResponseModel.parse(response.body)).studios
                cacheManager.setStudios(studios)
                // The refresh date is stamped only after a list has parsed and been stored.
                cacheManager.setLastStudioRefreshDate(Date())
                return studios
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        return cacheManager.getStudios() ?: emptyList()
    }

    suspend fun loadStudios(): List<XpassStudioModel> = fetchStudios()

    suspend fun getStudio(studioId: String): ApiResponse = call(ApiEndpoint.STUDIO, ApiEndpoint.STUDIO.getUrl() + "/" + studioId)

    suspend fun fetchClasses(query: Map<String, Any?>): ApiResponse = call(ApiEndpoint.CLASSES, params = query)

    suspend fun fetchClass(classId: String): ApiResponse = call(ApiEndpoint.ENTRY, ApiEndpoint.ENTRY.getUrl() + "/" + classId)

    suspend fun fetchInstructor(instructorId: String): ApiResponse =
        call(ApiEndpoint.INSTRUCTOR, ApiEndpoint.INSTRUCTOR.getUrl() + "/" + instructorId)

    suspend fun getDiscover(): ApiResponse = call(ApiEndpoint.DISCOVER)

    suspend fun getBrand(brandId: String): ApiResponse = call(ApiEndpoint.BRAND, ApiEndpoint.BRAND.getUrl() + "/" + brandId)

    suspend fun fetchServices(params: Map<String, Any?>): ApiResponse = call(ApiEndpoint.SERVICE_TYPES, params = params)

    suspend fun fetchServiceAvailability(studioId: String): ApiResponse =
        call(ApiEndpoint.SERVICE_AVAILABILITY, params = mapOf("location_id" to studioId))

    suspend fun getFavorites(): ApiResponse = call(ApiEndpoint.FAVORITE_LOCATIONS)

    suspend fun fetchFavorites(): ApiResponse = getFavorites()

    /**
     * The id is appended straight after the endpoint URL, without the slash that getStudio and the
     * other single-resource calls insert.
     */
    suspend fun addFavorite(studioId: String): ApiResponse = call(ApiEndpoint.FAVORITE, ApiEndpoint.FAVORITE.getUrl() + studioId)

    suspend fun removeFavorite(studioId: String): ApiResponse = call(ApiEndpoint.UNFAVORITE, ApiEndpoint.UNFAVORITE.getUrl() + studioId)
    //endregion

    //region bookings and waivers
    suspend fun fetchBookings(): ApiResponse = call(ApiEndpoint.BOOKINGS)

    suspend fun book(params: Map<String, Any?>): ApiResponse = call(ApiEndpoint.BOOK, params = params)

    suspend fun bookService(params: Map<String, Any?>): ApiResponse = call(ApiEndpoint.SERVICE_BOOK, params = params)

    /**
     * The booking id goes into the path while params go through call like any other request.
     */
    suspend fun cancel(bookingId: String, params: Map<String, Any?>): ApiResponse =
        call(ApiEndpoint.CANCEL, ApiEndpoint.CANCEL.getUrl() + "/" + bookingId, params)

    suspend fun fetchWaivers(): ApiResponse = call(ApiEndpoint.WAIVERS)
    //endregion

    //region plans, purchases, cards
    suspend fun fetchPlans(): ApiResponse = call(ApiEndpoint.PACKAGES)

    suspend fun fetchXpassPlans(): ApiResponse = fetchPlans()

    suspend fun fetchPurchases(): ApiResponse = call(ApiEndpoint.PURCHASES)

    /**
     * Price, tax and total of a package before it is bought.
     */
    suspend fun fetchTaxInfo(planId: String): ApiResponse =
        call(ApiEndpoint.PRESALE, ApiEndpoint.PRESALE.getUrl().replace(ApiEndpoint.kPackageId, planId))

    /**
     * The PRESALE URL carries the ApiEndpoint.kPackageId token, which is replaced by the plan id.
     * fetchTaxInfo and applyPromo use the same URL and differ only by promo_code.
     */
    suspend fun applyPromo(planId: String, promoCode: String): ApiResponse =
        call(ApiEndpoint.PRESALE, ApiEndpoint.PRESALE.getUrl().replace(ApiEndpoint.kPackageId, planId), mapOf("promo_code" to promoCode))

    /**
     * An empty promoCode becomes null and is then dropped by call, so the request carries only
     * purchase_price. total is sent as the given string.
     */
    suspend fun purchase(planId: String, total: String, promoCode: String): ApiResponse =
        call(
            ApiEndpoint.PURCHASE, ApiEndpoint.PURCHASE.getUrl().replace(ApiEndpoint.kPackageId, planId),
            mapOf("purchase_price" to total, "promo_code" to promoCode.ifEmpty { null })
        )

    /**
     * A promo package is redeemed by buying it without a price.
     */
    suspend fun redeemPromo(promoId: String): ApiResponse =
        call(ApiEndpoint.PURCHASE, ApiEndpoint.PURCHASE.getUrl().replace(ApiEndpoint.kPackageId, promoId))

    suspend fun cancelPlan(purchaseId: String): ApiResponse =
        call(ApiEndpoint.CANCEL_PURCHASE, ApiEndpoint.CANCEL_PURCHASE.getUrl().replace(ApiEndpoint.kPurchaseId, purchaseId))

    suspend fun fetchCards(): ApiResponse = call(ApiEndpoint.CARDS)

    suspend fun fetchCard(): ApiResponse = fetchCards()

    /**
     * Null entries in the card's payment-source map are dropped like any other params.
     */
    suspend fun addCard(card: XpassCardModel): ApiResponse = call(ApiEndpoint.CARD, params = card.toPaymentSourceMap())

    //endregion
}
