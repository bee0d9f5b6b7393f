/*
 * Loads, stores and caches the signed-in user's profile, goals, favorites, performance stats and
 * UI preference flags. It combines platform API calls with local DAOs and a preference store. Both
 * profile reads and profile updates pass through saveUserProfile, which maps the response to
 * entities, sets analytics properties, updates the session name and writes the profile and
 * notification settings locally. Notification toggles are kept in a map read from the preference
 * store when the repository is built; each change is written back and announced on the result
 * channel.
 */
package app.services

import app.booking2.CacheExpiry
import app.booking2.GoalProgressDao
import app.booking2.ItemDao
import app.booking2.UserGoalDao
import app.brand.isCycleBar
import app.brand.isRowHouseAlt
import app.brand.isBrandFeatureSupported
import app.config.BuildInfo
import app.cache.mapping.FavoriteEntity
import app.cache.mapping.UserProfileEntity
import app.cache.mapping.toUserGoal
import app.cache.mapping.toUserProfile
import app.cache.mapping.toUserProfileEntity
import app.common.CachedRequest
import app.factory.main.ResultChannel
import app.notifications.core.ReminderType
import app.preferences.PreferenceStore
import analytics.event.AnalyticsTracker
import analytics.event.UserProperty
import com.cyvator.api.BrandApi
import com.cyvator.api.StudiosApi
import com.cyvator.api.UserApi
import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.Goal
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.api.entities.request.GoalUpdateRequest
import com.cyvator.api.entities.response.GetChallengesResponse
import com.cyvator.api.entities.response.HealthCheckWaiverResponse
import com.cyvator.api.entities.response.HomePromoCardResponse
import com.cyvator.api.entities.response.MobileOffersResponse
import com.cyvator.api.entities.response.UpdateProfileRequest
import com.cyvator.api.entities.response.UserProfileResponse
import com.cyvator.core.cache.UserGoal
import com.cyvator.logic.ViewEvent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

class UserRepository(
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val userApi: UserApi,
    private val brandApi: BrandApi,
    private val userGoalDao: UserGoalDao,
    private val favoritesDao: ItemDao,
    private val studiosApi: StudiosApi,
    private val preferenceStore: PreferenceStore,
    private val userDao: GoalProgressDao,
    private val communicationBus: ResultChannel,
    private val buildInfo: BuildInfo,
    private val eventTracker: AnalyticsTracker,
) {

    /**
     * Each stats kind has its own CachedRequest wrapping one API call, and the getters below hand
     * their forceLoad flag straight to its load.
     */
    private var cyclingStatsCache = CachedRequest { userApi.getCyclingStats() }
    private var rowingStatsCache = CachedRequest { userApi.getRowingStats() }
    private var heartRateStatsCache = CachedRequest { userApi.getHeartRateStats() }

    /**
     * Read once at construction; isNotificationEnabled consults this field, and
     * setNotificationSetting writes it back to the store after each change.
     */
    private var notificationSettings = preferenceStore.notificationSettings

    /**
     * Load the goal with the given [id] and store it locally
     * @return the goal
     */
    private fun getGoal(
        id: String
    ): Single<Goal> =
        userApi.getGoal(id)
            .map { it.goal }
            .doOnSuccess { userGoalDao.saveGoal(it.toUserGoal()) }

    /**
     * Remove the class category favorite and drop it from the local store
     */
    private fun removeClassCategoryFavorite(
        classCategoryId: String,
    ): Completable = brandApi.removeClassCategoryFromFavorites(classCategoryId)
        .doOnComplete {
            // Runs only after the platform call completes, so when the request fails the local
            // favorite is kept and nothing is published.
            favoritesDao.deleteItem(classCategoryId)
            communicationBus.publish(ViewEvent.Logout)
        }

    /**
     * Remove the instructor favorite and drop it from the local store
     */
    private fun removeInstructorFavorite(
        instructorId: String,
    ): Completable =
        brandApi.removeInstructorFromFavorites(instructorId).doOnComplete {
            favoritesDao.deleteItem(instructorId)
            communicationBus.publish(ViewEvent.Logout)
        }

    /**
     * Remove the studio favorite and drop it from the local store
     */
    private fun removeStudioFavorite(
        studioId: String
    ): Completable = studiosApi.removeStudioFromFavorites(studioId).doOnComplete {
        favoritesDao.deleteItem(studioId)
        communicationBus.publish(ViewEvent.Logout)
    }

    /**
     * Whether the country of the current studio is one of the supported country codes
     */
    fun isSupportedCountry(): Boolean {
        // A code such as "ca" is uppercased to "CA" and matches; a null code becomes an empty
        // string, which matches neither listed code, so the result is false.
        return supportedCountryCodes.contains(
            authService.requireStudio().countryCode?.uppercase() ?: ""
        )
    }

    /**
     * Map the profile response to entities, track and store them
     * @return the profile entity together with its notification settings
     */
    private fun saveUserProfile(
        userProfileResponse: UserProfileResponse,
        emailAddress: String
    ): Single<Pair<UserProfileEntity, List<NotificationSettingEntity>?>> {
        // Uses the email passed by the caller, not one from the response, together with the
        // supported-country flag.
        val profileEntity = userProfileResponse.userProfile.toUserProfileEntity(emailAddress, isSupportedCountry())

        // Null when the response carries no notification settings, in which case the stored
        // settings are left untouched below.
        val settingsEntity = userProfileResponse.notificationSettings?.toEntities()

        trackUserProfile(profileEntity)

        // The name update and the tracking above happen when this method is called, before the
        // returned Single is subscribed; only the DAO writes are deferred.
        authService.updateName(profileEntity.firstName, profileEntity.lastName)
        // The writes run on subscription inside fromCallable, and toSingleDefault then emits the
        // profile and settings pair that callers unpack with first.
        return Completable.fromCallable {
            userDao.saveProgress(profileEntity)
            settingsEntity?.let {
                // clear notifications and replace with new items
                userDao.clearProgress()
                userDao.saveProgressList(it)
            }
        }
            .toSingleDefault(profileEntity to settingsEntity)
    }

    private fun trackUserProfile(profileEntity: UserProfileEntity) {
        // Only the CycleBar brand sends the opt-in property, and it is the inverse of hideMetrics,
        // so hideMetrics false reports opt-in true.
        val leaderboardOptInProperty = if (buildInfo.brand.isCycleBar)
            UserProperty.LeaderboardOptInProperty(profileEntity.hideMetrics.not())
        else null

        // listOfNotNull drops a missing birth date, a missing zip and the null leaderboard
        // property before the list is spread into the varargs call.
        eventTracker.setProperties(
            *listOfNotNull(
                UserProperty.EmailProperty(profileEntity.email),
                profileEntity.birthDate?.let { UserProperty.DobProperty(it) },
                profileEntity.zip?.let { UserProperty.ZipCodeProperty(it) },
                UserProperty.GenderProperty(profileEntity.gender),
                leaderboardOptInProperty,
                UserProperty.HomeStudioProperty(authService.requireStudio().name)
            ).toTypedArray()
        )
    }

    /**
     * Retrieve the user profile of the current session, from the cache while it is fresh
     * (unless [forceLoad] is set) and from the platform
     */
    fun getUserProfile(
        forceLoad: Boolean = false
    ): Flowable<UserProfileEntity> {

        // Without a session or email an empty string is used both as the local lookup key and as
        // the email stored with the profile.
        val emailValue = (authService.getSession()?.email ?: "")

        // forceLoad skips the local copy entirely; otherwise a null DAO result is treated as an
        // empty Maybe and null items are filtered out.
        val userProfileRequest = if (forceLoad) Maybe.empty()
        else (userDao.findProgress(emailValue) ?: Maybe.empty()).filter { it != null }.map { it!! }

        // Nothing here runs until the concatenated stream below reaches it on subscription.
        val building = userApi.getUserProfile()
            .flatMap {
                saveUserProfile(it, emailValue)
            }
            .map { it.first }
            .doOnSuccess {
                communicationBus.publish(ViewEvent.ProfileUpdated(it))
                // Keeps the booking confirmation toggle in step with the server's
                // booked-off-waitlist flag on every successful load.
                setNotificationSetting(
                    ReminderType.BOOKING_CONFIRMATION,
                    it.isBookedOffWaitlistNotificationEnabled
                )
            }

        // A cached profile is emitted first only if its lastUpdate falls within
        // CacheExpiry.EXPIRY_TIME of now; the server result always follows, so a subscriber can
        // receive two profiles, and each emitted one is tracked again.
        return userProfileRequest
            .filter { (System.currentTimeMillis() - CacheExpiry.EXPIRY_TIME) < it.lastUpdate }
            .concatWith(building.toMaybe())
            .doOnNext { trackUserProfile(it) }
    }

    /**
     * Change user profile in the platform
     * @return the new user profile
     */
    fun updateUserProfile(
        updatedProfile: UserProfileEntity
    ): Single<UserProfileEntity> {
        // Throws at call time when the session has no email, before any request is made.
        val emailAddress = authService.requireSession().email!!
        return userApi.updateUserProfile(
            UpdateProfileRequest(
                updatedProfile.toUserProfile(isSupportedCountry())
            )
        ).flatMap {
            // The saved entity takes the session email, not the email on updatedProfile.
            saveUserProfile(it, emailAddress)
        }.map {
            it.first
        }
    }

    /**
     * Retrieve the attendance goal, falling back to the stored goals when that fails
     * @return the user goals
     */
    fun getUserGoals(): Single<List<UserGoal>> = getGoal("attendance")
        .map {
            // A successful attendance request yields a one-item list.
            listOf(it.toUserGoal())
        }.onErrorResumeNext {
            // Any error from the attendance request falls back to the stored goals, and an empty
            // store becomes an IllegalStateException instead of an empty list.
            userGoalDao.getGoals().map {
                if (it.isEmpty()) error("Stale data present") else it
            }
        }

    /**
     * Whether notifications of the given [type] are enabled
     */
    fun isNotificationEnabled(type: ReminderType): Boolean {
        // The 24-hour reminder is enabled only when explicitly set true; a missing entry reads as
        // disabled.
        return if (type == ReminderType.BOOKING_REMINDER_24_HOUR) {
            notificationSettings[type] == true // default settings should be false
        } else {
            // default settings should be true
            notificationSettings[type] != false
        }
    }

    fun getFavorites(type: String): Single<List<FavoriteEntity>> = favoritesDao.findItemsFor(type)

    /**
     * Any type other than "INSTRUCTOR" or "CLASS_CATEGORY", including unknown values, is handled
     * as a studio favorite.
     */
    fun removeFavorite(
        id: String,
        type: String
    ): Completable = if (type == "INSTRUCTOR") removeInstructorFavorite(id)
    else if (type == "CLASS_CATEGORY") removeClassCategoryFavorite(id)
    else removeStudioFavorite(id)

    fun setNotificationSetting(
        type: ReminderType,
        isEnabled: Boolean,
    ) {
        // Memory is updated first, then the whole map is persisted, then the change is published
        // as a type-to-value pair.
        notificationSettings[type] = isEnabled
        preferenceStore.notificationSettings = notificationSettings
        communicationBus.publish(ViewEvent.NotificationSettingChange(type to isEnabled))
    }

    fun getCyclingStats(forceLoad: Boolean): Single<CyclingPerformanceStatsResponse> = cyclingStatsCache.load(forceLoad)
    /**
     * Unlike the other two stats getters, rowing defaults to forcing a reload.
     */
    fun getRowingStats(forceLoad: Boolean = true): Single<RowingPerformanceStatsResponse> = rowingStatsCache.load(forceLoad)
    fun getHeartRateStats(forceLoad: Boolean): Single<HeartRateStatsResponse> = heartRateStatsCache.load(forceLoad)

    /**
     * These getters read the preference store on every access and cache nothing.
     */
    val hasSeenLocationPermissionPrompt get() = preferenceStore.hasSeenLocationPermissionPrompt

    val hasSeenOnboarding get() = preferenceStore.hasSeenOnboarding

    val hasSeenRefreshHintClassSchedule get() = preferenceStore.hasSeenRefreshHintClassSchedule

    val hasSeenRefreshHintMySchedule get() = preferenceStore.hasSeenRefreshHintMySchedule

    fun setCurrentMilestoneProgress(value: Int) {
        preferenceStore.currentMilestoneProgress = value
    }

    fun setHasSeenLocationPermissionPrompt(value: Boolean) {
        preferenceStore.hasSeenLocationPermissionPrompt = value
    }

    fun setHasSeenOnboarding(value: Boolean) {
        preferenceStore.hasSeenOnboarding = value
    }

    fun setHasSeenRefreshHintClassSchedule(value: Boolean) {
        preferenceStore.hasSeenRefreshHintClassSchedule = value
    }

    fun setHasSeenRefreshHintMySchedule(value: Boolean) {
        preferenceStore.hasSeenRefreshHintMySchedule = value
    }

    fun setShowFilterTutorial(value: Boolean) {
        // Stored inverted: asking to show the tutorial records it as unseen, which lets
        // canShowBrandFeature become true.
        preferenceStore.hasSeenFilterTutorial = !value
    }

    fun setShowActivityFeatures(value: Boolean) {
        // Same inversion as above; showing the features records them as unseen for
        // canShowStudioFeature.
        preferenceStore.hasSeenActivityFeatures = !value
    }

    val currentMilestoneProgress: Int get() = preferenceStore.currentMilestoneProgress

    /**
     * True only when the filter tutorial is unseen and the current studio type supports the brand
     * feature.
     */
    val canShowBrandFeature: Boolean
        get() = !preferenceStore.hasSeenFilterTutorial && brandService.getStudioType().isBrandFeatureSupported()

    /**
     * True only when the activity features are unseen and the studio type is isRowHouseAlt.
     */
    val canShowStudioFeature: Boolean
        get() = !preferenceStore.hasSeenActivityFeatures && brandService.getStudioType().isRowHouseAlt

    /**
     * Query the platform to accept health waiver
     */
    fun acceptHealthWaiver(): Single<HealthCheckWaiverResponse> = userApi.acceptHealthWaiver()

    /**
     * Query the platform for the home promo cards
     */
    fun getHomePromoCards(): Single<HomePromoCardResponse> = userApi.getHomePromoCards()

    /**
     * Query the platform for mobile offers
     */
    fun getMobileOffers(): Single<MobileOffersResponse> = userApi.getMobileOffers()

    /**
     * Join the challenge
     * @param id the challenge id
     */
    fun joinChallenge(id: Int): Single<GetChallengesResponse> = userApi.joinChallenge(id)

    /**
     * Update the goal with the given [id] in the platform and store it locally
     * @return the updated goal
     */
    fun updateGoal(id: String, goal: Int): Single<Goal> = userApi.updateGoal(
        id, GoalUpdateRequest(goal)
    ).map { it.goal }.doOnSuccess { userGoalDao.saveGoal(it.toUserGoal()) }

    companion object {
        /**
         * Listed in uppercase because isSupportedCountry uppercases the studio code before
         * comparing.
         */
        private val supportedCountryCodes = listOf("CA", "AU")
    }
}
