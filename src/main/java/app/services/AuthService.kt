/*
 * Keeps the signed-in user's state in step with the auth API by storing session, location,
 * encrypted credentials and cached data in the preference store and local databases after each
 * successful remote call. Register and login run logout() before storing anything, so the data of
 * an earlier user is wiped first and cannot overwrite the new session. Most getters read
 * preferences straight through. The require* helpers throw when no session or studio is available.
 * An in-memory payment source sits alongside the persisted state and is cleared on logout.
 */
package app.services

import android.annotation.SuppressLint
import analytics.event.AnalyticsTracker
import analytics.event.UserProperty
import app.booking.model.StudioLocation
import app.booking2.ItemDao
import app.cache.mapping.FavoriteEntity
import app.factory.main.ResultChannel
import app.notifications.core.ReminderType
import app.preferences.PreferenceStore
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.AuthApi
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.UserSession
import com.cyvator.api.entities.UserSessionResponse
import com.cyvator.api.entities.ZypeToken
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.api.entities.request.PasswordResetRequest
import com.cyvator.api.entities.request.PushNotificationUserIdRequest
import com.cyvator.api.entities.request.RegistrationRequest
import com.cyvator.api.entities.request.UpdateBillingDetailsRequest
import com.cyvator.api.entities.request.UpdateBillingDetailsRequestData
import com.cyvator.api.entities.request.UserRegistration
import com.cyvator.api.entities.response.PaymentSourceResponse
import com.cyvator.api.entities.response.UserLogbookResponse
import com.cyvator.logic.ViewEvent
import com.cyvator.logic.cache.CacheDatabase
import com.cyvator.logic.cache.VodDatabase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import text.codec.StringTransformer

class AuthService(
    private val authApi: AuthApi,
    private val cacheDatabase: CacheDatabase,
    private val vodDatabase: VodDatabase,
    private val favoritesDao: ItemDao,
    private val preferenceStore: PreferenceStore,
    private val communicationBus: ResultChannel,
    private val keyManager: StringTransformer,
    private val eventTracker: AnalyticsTracker,
    private val revenueCatService: RevenueCatService,
    private val airshipService: UAirshipSessionManager,
    private val schedulersProvider: SchedulerProvider,
) {
    /**
     * Held only in memory. It is filled by setPaymentSource after fetches or updates and reset to
     * null by logout, so it never outlives a session.
     */
    private var cachedPaymentSource: PaymentSourceResponse? = null

    // Helpers
    private fun storeSession(session: UserSession) {
        // The analytics property is set only when clubreadyId is non-null. Otherwise the previous
        // property value is left as it was.
        preferenceStore.userSession = session
        saveSessionSummaries(session)
        session.clubreadyId?.let {
            eventTracker.setProperties(UserProperty.ClubReadyIdProperty(it))
        }
    }

    private fun saveCredentials(email: String, password: String, locationId: String) {
        val key = "${email}_$locationId"
        val encryptedPassword = keyManager.encrypt(key, password)
        // Nothing is stored when encrypt returns null.
        encryptedPassword?.let {
            preferenceStore.saveEncryptedPassword(key, it)
        }
    }

    /**
     * Flattens studios, instructors and class categories into one list, each tagged with a type
     * string, and hands the whole list to the DAO in a single save.
     */
    private fun saveSessionSummaries(session: UserSession) {
        val updatedList = mutableListOf<FavoriteEntity>()

        updatedList += session.locations.map {
            FavoriteEntity(
                id = it.id,
                name = it.name,
                type = "STUDIO"
            )
        }

        updatedList += session.favoriteInstructors.map {
            FavoriteEntity(
                id = it.id,
                name = it.name,
                type = "INSTRUCTOR"
            )
        }

        updatedList += session.favoriteClassCategories.map {
            FavoriteEntity(
                id = it.id,
                name = it.name,
                type = "CLASS_CATEGORY"
            )
        }
        favoritesDao.saveItems(updatedList)
        communicationBus.publish(
            ViewEvent.Logout
        )
    }

    // API Callers
    fun register(userRegistration: UserRegistration): Single<UserSession> {
        // After the API responds, logout() clears local data and toSingleDefault passes the
        // original response on. The new session is stored only after that clearing step, because
        // clearing afterwards would erase it.
        return authApi
            .register(RegistrationRequest(userRegistration))
            .flatMap { data -> logout().toSingleDefault(data) }
            .map { it.userSession }
            .doOnSuccess { session ->
                saveNewUserSession(
                    session,
                    userRegistration.email,
                    userRegistration.password,
                    userRegistration.locationId,
                    userRegistration.locationName
                )
            }
    }

    fun login(loginRequest: LoginRequest): Single<UserSessionResponse> {
        return authApi
            .login(loginRequest)
            .flatMap { data -> logout().toSingleDefault(data) }
            .doOnSuccess { data ->
                preferenceStore.loggedInLocation = StudioLocation(loginRequest.locationId, loginRequest.locationName)
                storeSession(data.user)
                setSignedIn(isSignedIn = false)
                saveCredentials(loginRequest.email, loginRequest.password, loginRequest.locationId)
                refreshPushUserId()
                revenueCatService
                    .logIn(false, {}, {})
                airshipService.enableSession()
            }
    }

    /**
     * Emits the cached value first when one exists, then the network result. A subscriber can
     * therefore receive two items, or one when nothing is cached. If the fetch fails with anything
     * other than 404, the error arrives after the cached item.
     */
    fun getPaymentSource(): Flowable<PaymentSourceResponse> {
        val cached = cachedPaymentSource?.let { Maybe.just(it) } ?: Maybe.empty()
        val fresh = authApi.getPaymentSource()
            .onErrorResumeNext { error ->
                // A missing payment source (404) is reported as an empty response
                if (error is HttpException && error.code() == 404) {
                    // This empty response is also cached through doOnSuccess, so later calls
                    // replay it before fetching again.
                    return@onErrorResumeNext Single.just(PaymentSourceResponse(null))
                }
                Single.error<PaymentSourceResponse>(error)
            }
            .doOnSuccess(::setPaymentSource)

        return cached.concatWith(fresh.toMaybe())
    }

    fun updatePaymentSource(requestData: UpdateBillingDetailsRequestData): Single<PaymentSourceResponse> {
        return authApi
            .updatePaymentSource(UpdateBillingDetailsRequest(requestData))
            .doOnSuccess(::setPaymentSource)
    }

    fun resetPassword(request: PasswordResetRequest): Completable {
        return authApi.resetPassword(request)
    }

    fun updateUserSession(): Single<UserSession> {
        return authApi
            .getSession()
            .map { it.user }
            .doOnSuccess(::storeSession)
    }

    fun getLogbookStatus(): Single<UserLogbookResponse> {
        return authApi.getUserLogbookStatus()
    }

    fun deleteLogbookStatus(): Single<UserLogbookResponse> {
        return authApi.deleteUserLogbookStatus()
    }

    // Public API
    fun logout(): Completable {
        // fromCallable defers the work until subscription. Inside register and login it runs on
        // whatever thread delivers the API response.
        return Completable.fromCallable {
            communicationBus.publish(ViewEvent.Dismiss)
            cachedPaymentSource = null
            cacheDatabase.clearAllTables()
            vodDatabase.clearAllTables()
            preferenceStore.clearUserData()
            eventTracker.flush()
            revenueCatService.logOut()
            airshipService.disableSession()
        }
    }

    /**
     * Unlike login, this path saves no credentials and does not call the RevenueCat or Airship
     * services. It runs the preference writes on the IO dispatcher.
     */
    suspend fun saveCurrentXpassUserSession(
        session: UserSession,
        selectedStudio: Studio,
    ) = withContext(Dispatchers.IO) {
        preferenceStore.loggedInLocation =
            StudioLocation(
                id = selectedStudio.id,
                location = selectedStudio.name
            )
        storeSession(session)
        setSignedIn(isSignedIn = false)
        refreshPushUserId()
    }

    // Cache
    fun setPaymentSource(paymentSource: PaymentSourceResponse) {
        cachedPaymentSource = paymentSource
    }

    // Accessors
    fun getStoredCount(): Int {
        return preferenceStore.userPushNotificationId
    }

    fun setFavoriteIds(value: List<String>) {
        preferenceStore.studioFilters = value.toList()
    }

    fun updateZypeToken(): Single<ZypeToken> {
        val token = getZypeToken()
        // The condition is true when no token is stored (null != false) or when the stored one is
        // stale. Only then is a new token fetched and persisted.
        return if (token?.isStale != false) {
            authApi.getZypeToken().doOnSuccess { setZypeToken(it) }
        } else {
            // Reads the preference again rather than reusing the local token.
            Single.just(getZypeToken())
        }
    }

    fun updateName(firstName: String, lastName: String) {
        // requireSession throws IllegalArgumentException when no session is stored. orEmpty stores
        // an empty list in place of null categories.
        val categories = requireSession().favoriteClassCategories.orEmpty()
        preferenceStore.userSession =
            requireSession().copy(
                firstName = firstName,
                lastName = lastName,
                favoriteClassCategories = categories,
            )
    }

    fun getSavedPassword(
        email: String,
        locationId: String,
    ): String? {
        // Rebuilds the same email_locationId key used by saveCredentials, so lookups must pass
        // exactly the email and location id given at login or registration.
        return "${email}_$locationId".let { key ->
            preferenceStore.getStringPref(key)?.let {
                // Returns null when no value is stored under the key; otherwise decrypt is called
                // with the same key that was used in saveCredentials.
                keyManager.decrypt(key, it)
            }
        }
    }

    fun setSignedIn(isSignedIn: Boolean) {
        // The parameter is written to isGuestMode as given, and hasStoredStudio reads the same
        // flag back. Callers pass false after a real login.
        preferenceStore.isGuestMode = isSignedIn
        communicationBus.publish(ViewEvent.Refresh)
    }

    fun setCachedInt(value: Int) {
        preferenceStore.userPushNotificationId = value
    }

    fun setPreferredLocale(value: String) {
        preferenceStore.classScheduleToolbarTitle = value
    }

    fun hasStoredStudio(): Boolean {
        return preferenceStore.isGuestMode
    }

    fun getSession(): UserSession? {
        return preferenceStore.userSession
    }

    fun setZypeToken(token: ZypeToken) {
        preferenceStore.zypeToken = token
    }

    fun getZypeToken(): ZypeToken? {
        return preferenceStore.zypeToken
    }

    fun getLocationName(): String {
        // A stored title from setPreferredLocale takes precedence. Without one, requireStudio
        // throws if no current studio can be resolved.
        return preferenceStore.classScheduleToolbarTitle ?: requireStudio().name
    }

    fun isSessionActive(): Boolean {
        val session = getSession()
        return session != null && !session.isAccessTokenExpired
    }

    fun getStudioIds(): List<String> {
        // Falls back to a one-element list holding the current studio id, which throws when no
        // studio resolves.
        return preferenceStore.studioFilters ?: listOf(
            getStudioId()
        )
    }

    fun isEnabled(type: ReminderType): Boolean {
        // A reminder type with no stored entry counts as enabled, because null != false.
        return preferenceStore.notificationSettings[type] != false
    }

    fun getCurrentStudioName(): String {
        return getCurrentStudio()?.name ?: ""
    }

    fun getCurrentStudio(): Studio? {
        return if (hasStoredStudio()) {
            preferenceStore.guestStudio
        } else {
            // Returns null when there is no session, or when none of its locations has the id
            // stored in loggedInLocation.
            getSession()?.let {
                it.locations.find { location -> location.id == preferenceStore.loggedInLocation?.id }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun refreshPushUserId() {
        // Does nothing without a stored Firebase token or an unexpired session. The returned user
        // id is stored with setCachedInt and can be read back through getStoredCount.
        preferenceStore.firebaseToken?.let { token ->
            if (isSessionActive()) {
                authApi.createPushNotificationUserId(PushNotificationUserIdRequest(token))
                    .subscribeOn(schedulersProvider.io2())
                    .subscribe(
                        { response -> setCachedInt(response.userId) },
                        { errorWithCause("AuthService", it, "Error creating user id push notification") }
                    )
            }
        }
    }

    fun saveNewUserSession(
        userSession: UserSession,
        email: String,
        password: String,
        locationId: String,
        locationName: String,
    ) {
        preferenceStore.loggedInLocation =
            StudioLocation(locationId, locationName)
        // Writes the session directly instead of going through storeSession, so the ClubReady
        // analytics property is not set on this path. The location must be set before setSignedIn
        // publishes Refresh.
        preferenceStore.userSession = userSession
        setSignedIn(isSignedIn = false)
        saveCredentials(email, password, locationId)
        saveSessionSummaries(userSession)
        refreshPushUserId()
        revenueCatService.logIn(false, {}, {})
        airshipService.enableSession()
    }

    fun requireSession() = requireNotNull(getSession())
    fun getStudioId() = requireStudio().id
    fun requireStudio() = requireNotNull(getCurrentStudio())
}
