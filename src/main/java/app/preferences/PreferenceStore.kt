/*
 * Keeps app settings, the user session, booking data and one-time UI flags in a SharedPreferences
 * file. Strings and primitives are stored natively and all other types as Gson JSON. When the
 * stored schema version differs from CURRENT_SCHEMA_VERSION, construction wipes the whole file
 * first. Some properties load their value once at construction and write through on set; others
 * with custom getters re-read storage on every access. Writes go through save to PreferenceWriter,
 * and clearUserData resets session-related keys either through the setters or straight to storage.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.api.entities.PromoOffer
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.UserSession
import com.cyvator.api.entities.ZypeToken
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.notifications.NotificationEntity
import app.booking.model.StudioLocation
import logging.Logger
import app.notifications.core.ReminderType
import app.factory.session.UserIdProvider
import storage.PreferenceWriter

class PreferenceStore(
    private val prefs: SharedPreferences,
    private val gson: Gson
) : UserIdProvider {

    companion object {
        private const val TAG = "PreferenceStore"
        /**
         * Raising this erases every stored key on the next construction, including build flavor,
         * server url and first-run state, not just user data.
         */
        const val CURRENT_SCHEMA_VERSION = 3

        const val KEY_CLASS_SCHEDULE_TITLE = "class_schedule_toolbar_title"
        const val KEY_CURRENT_MILESTONE_PROGRESS = "current_milestone_progress"
        const val KEY_LOGGED_IN_LOCATION = "logged_in_location"
        const val KEY_SEEN_STATS_WARNING = "seen_stats_warning"
        const val KEY_STUDIO_FILTERS = "studio_filters"
        const val KEY_PUSH_NOTIFICATION_ID = "user_push_notification_id"
        const val KEY_LOCATION_PERMISSION_SEEN = "has_seen_location_permission_prompt"
        const val KEY_OTP_CODE = "otp_code"
        const val KEY_BUILD_FLAVOR = "build_flavor"
        const val KEY_BUILD_ENVIRONMENT = "build_environment"
        const val KEY_SERVER_URL = "server_url"
        const val KEY_FIREBASE_TOKEN = "firebase_token"
        const val KEY_DISPLAYED_DENIED_NOTIFICATION = "displayed_denied_notification"
        const val KEY_HOME_PROMO_CARDS = "home_promo_cards"
        const val KEY_GUEST_STUDIO = "guest_studio"
        const val KEY_GUEST_MODE = "guest_mode"
        const val KEY_USER_SESSION = "user_session"
        const val KEY_ZYPE_TOKEN = "zype_token"
        const val KEY_SEEN_ACTIVITY_FEATURES = "has_seen_activity_features"
        const val KEY_IS_FIRST_RUN = "is_first_run"

        const val PREFIX_XPLUS_MODAL_SEEN = "activated_xplus_subscription_"
        const val KEY_REFERRAL_ID = "referral_id"
    }

    /**
     * Init blocks and property initializers run in declaration order, so this wipe finishes before
     * any cached property below reads its stored value.
     */
    init {
        if (prefs.getInt("schema_version", 0) != CURRENT_SCHEMA_VERSION) {
            prefs.edit {
                clear()
                putInt("schema_version", CURRENT_SCHEMA_VERSION)
            }
        }
    }

    /**
     * Brand slug comes before the id, joined by an underscore; brand "abc" with id "42" gives
     * "activated_xplus_subscription_abc_42".
     */
    private fun xplusActivatedKey(clubreadyId: String, brandSlug: String): String =
        "$PREFIX_XPLUS_MODAL_SEEN${brandSlug}_${clubreadyId}"

    /**
     * Joins the action's key and the studio id with a hyphen, so action key "x" for studio "7"
     * gives "x-7"; each studio and action pair has its own flag.
     */
    private fun actionDoneKey(studioId: String, action: WarningType): String =
        "${action.key}-$studioId"

    /**
     * Loaded once as JSON; changing the returned map in place is not saved, only assigning a map
     * runs the setter.
     */
    var notificationSettings: MutableMap<ReminderType, Boolean> =
        getValue<MutableMap<ReminderType, Boolean>>("notification_settings") ?: mutableMapOf()
        set(value) {
            field = value
            save("notification_settings", value)
        }

    /**
     * Read once at construction with no setter, so this class writes nothing back for it.
     */
    val bookingNotificationsInProgress: MutableMap<Pair<ReminderType, String>, Boolean> =
        getValue<MutableMap<Pair<ReminderType, String>, Boolean>>("booking_notifications_in_progress")
            ?: mutableMapOf()

    var bookingNotifications: List<NotificationEntity.BookingNotification>? =
        getValue<List<NotificationEntity.BookingNotification>>("booking_notification_list")
        set(value) {
            field = value
            save("booking_notification_list", value)
        }

    var pendingBookingConfirmation: BookingRequestParams? =
        getValue<BookingRequestParams>("pending_booking_confirmation")
        set(value) {
            field = value
            save("pending_booking_confirmation", value)
        }

    /**
     * Writes with a direct edit and apply instead of save; an absent key reads as 0.
     */
    var displayedDeniedNotification: Int = prefs.getInt(KEY_DISPLAYED_DENIED_NOTIFICATION, 0)
        set(value) {
            field = value
            prefs.edit().putInt(KEY_DISPLAYED_DENIED_NOTIFICATION, value).apply()
        }

    var loggedInLocation: StudioLocation? = getValue<StudioLocation>(KEY_LOGGED_IN_LOCATION)
        set(value) {
            field = value
            save(KEY_LOGGED_IN_LOCATION, value)
        }

    var guestStudio: Studio? = getValue<Studio>(KEY_GUEST_STUDIO)
        set(value) {
            field = value
            save(KEY_GUEST_STUDIO, value)
        }

    /**
     * Read only at construction and with no setter here, so a later write to this key shows up
     * only in a new instance.
     */
    val buildFlavor: String? = prefs.getString(KEY_BUILD_FLAVOR, null)

    val buildEnvironment: String? = prefs.getString(KEY_BUILD_ENVIRONMENT, null)

    /**
     * Root url of a backend that replaces the brand's servers (e.g. a local test server), from this
     * store or else the same-named system property; null when neither is set.
     */
    val serverUrl: String? = prefs.getString(KEY_SERVER_URL, null) ?: System.getProperty(KEY_SERVER_URL)

    var seenStatsWarning: Boolean = getValue<Boolean>(KEY_SEEN_STATS_WARNING) ?: false
        set(value) {
            field = value
            save(KEY_SEEN_STATS_WARNING, value)
        }

    /**
     * getValue<Int> turns a missing key into 0, so the contains check tells absence from a stored
     * 0: a missing key gives -1, while a stored 0 stays 0.
     */
    var currentMilestoneProgress: Int =
        getValue<Int>(KEY_CURRENT_MILESTONE_PROGRESS).takeIf { prefs.contains(KEY_CURRENT_MILESTONE_PROGRESS) } ?: -1
        set(value) {
            field = value
            save(KEY_CURRENT_MILESTONE_PROGRESS, value)
        }

    var studioFilters: List<String>? = getValue<List<String>>(KEY_STUDIO_FILTERS)
        set(value) {
            field = value
            save(KEY_STUDIO_FILTERS, value)
        }

    var classScheduleToolbarTitle: String? = getValue<String>(KEY_CLASS_SCHEDULE_TITLE)
        set(value) {
            field = value
            save(KEY_CLASS_SCHEDULE_TITLE, value)
        }

    /**
     * The getter reads storage on every call and defaults to true for a missing key; the field
     * assigned in the setter is never read.
     */
    var isFirstRun: Boolean = true
        get() = prefs.getBoolean(KEY_IS_FIRST_RUN, true)
        set(value) {
            field = value
            prefs.edit { putBoolean(KEY_IS_FIRST_RUN, value) }
        }

    /**
     * The getter reads storage on each access, so a value written by save elsewhere with this key
     * is seen at once.
     */
    var referralId: String? = null
        get() = getValue<String>(KEY_REFERRAL_ID)
        set(value) {
            field = value
            save(KEY_REFERRAL_ID, value)
        }

    var userPushNotificationId: Int = getValue<Int>(KEY_PUSH_NOTIFICATION_ID) ?: -1
        set(value) {
            field = value
            save(KEY_PUSH_NOTIFICATION_ID, value)
        }

    var otpCode: String? = null
        get() = getValue<String>(KEY_OTP_CODE)
        set(value) {
            field = value
            save(KEY_OTP_CODE, value)
        }

    var firebaseToken: String? = null
        get() = getValue<String>(KEY_FIREBASE_TOKEN)
        set(value) {
            field = value
            save(KEY_FIREBASE_TOKEN, value)
        }

    /**
     * The getter falls back to a fresh PromoOffer when nothing is stored, so reads never return
     * null despite the nullable type.
     */
    var referAFriend: PromoOffer? = null
        get() = getValue<PromoOffer>("refer_a_friend") ?: PromoOffer()
        set(value) {
            field = value
            save("refer_a_friend", value)
        }

    var homePromoCards: List<HomePromoCard>? = null
        get() = getValue<List<HomePromoCard>>(KEY_HOME_PROMO_CARDS)
        set(value) {
            field = value
            save(KEY_HOME_PROMO_CARDS, value)
        }

    var isGuestMode: Boolean = false
        get() = getValue<Boolean>(KEY_GUEST_MODE) ?: false
        set(value) {
            field = value
            save(KEY_GUEST_MODE, value)
        }

    var hasSeenActivityFeatures: Boolean = false
        get() = getValue<Boolean>(KEY_SEEN_ACTIVITY_FEATURES)
            ?: false
        set(value) {
            field = value
            save(KEY_SEEN_ACTIVITY_FEATURES, value)
        }

    var hasSeenFilterTutorial: Boolean = false
        get() = getValue<Boolean>("has_seen_filter_tutorial") ?: false
        set(value) {
            field = value
            save("has_seen_filter_tutorial", value)
        }

    var hasSeenLocationPermissionPrompt: Boolean = false
        get() = getValue<Boolean>(KEY_LOCATION_PERMISSION_SEEN) ?: false
        set(value) {
            field = value
            save(KEY_LOCATION_PERMISSION_SEEN, value)
        }

    var hasSeenOnboarding: Boolean = false
        get() = getValue<Boolean>("has_seen_onboarding") ?: false
        set(value) {
            field = value
            save("has_seen_onboarding", value)
        }

    var hasSeenRefreshHintClassSchedule: Boolean = false
        get() = getValue<Boolean>("has_seen_refresh_hint_class_schedule") ?: false
        set(value) {
            field = value
            save("has_seen_refresh_hint_class_schedule", value)
        }

    var hasSeenRefreshHintMySchedule: Boolean = false
        get() = getValue<Boolean>("has_seen_refresh_hint_my_schedule") ?: false
        set(value) {
            field = value
            save("has_seen_refresh_hint_my_schedule", value)
        }

    /**
     * Compares with true so that only a stored true enables it.
     */
    var isMobileReferralEnabled: Boolean = false
        get() = getValue<Boolean>(
            "mobile_referral_enabled",
        ) == true
        set(value) {
            field = value
            save("mobile_referral_enabled", value)
        }

    /**
     * Cached at construction; getUserId reads this cached field, not storage.
     */
    var userSession: UserSession? = getValue<UserSession>(KEY_USER_SESSION)
        set(value) {
            field = value
            save(KEY_USER_SESSION, value)
        }

    var zypeToken: ZypeToken? = getValue<ZypeToken>(KEY_ZYPE_TOKEN)
        set(value) {
            field = value
            save(KEY_ZYPE_TOKEN, value)
        }

    /**
     * Starts null in each instance instead of loading from storage; the setter writes it under
     * "location_id".
     */
    var locationId: String? = null
        set(value) {
            field = value
            save("location_id", value)
        }

    /**
     * Returns the cached session's access token, or null when no session is cached.
     */
    override fun getUserId(): String? = userSession?.accessToken

    /**
     * Raw string read with no JSON decoding, for keys written as plain strings such as those given
     * to saveEncryptedPassword.
     */
    fun getStringPref(key: String): String? = prefs.getString(key, null)

    /**
     * The caller chooses the key; the value goes through save like any other string.
     */
    fun saveEncryptedPassword(key: String, encryptedPassword: String) {
        save(key, encryptedPassword)
    }

    fun setXplusActivated(clubreadyId: String, brandSlug: String) {
        save(xplusActivatedKey(clubreadyId, brandSlug), true)
    }

    fun setActionDone(studioId: String, action: WarningType) {
        save(actionDoneKey(studioId, action), true)
    }

    /**
     * Reads false both when the flag is absent and when it was never set for this brand and id
     * pair.
     */
    fun isXplusActivated(clubreadyId: String, brandSlug: String): Boolean {
        return getValue<Boolean>(xplusActivatedKey(clubreadyId, brandSlug)) ?: false
    }

    fun isActionDone(studioId: String, action: WarningType): Boolean {
        return getValue<Boolean>(actionDoneKey(studioId, action)) ?: false
    }

    /**
     * The two branches reset different keys. Only the commit branch resets the pending booking
     * confirmation and the location-permission flag, and it writes storage directly, so cached
     * fields other than userSession keep their old values in this instance.
     */
    fun clearUserData(commit: Boolean = false) {
        Logger.d(TAG, "Clearing user data, commit is : $commit")
        // The default branch uses the setters, so each cached field and its stored key are reset
        // together.
        if (!commit) {
            currentMilestoneProgress = -1
            loggedInLocation = null
            userSession = null
            seenStatsWarning = false
            studioFilters = null
            bookingNotifications = null
            classScheduleToolbarTitle = null
            zypeToken = null
            userPushNotificationId = -1
        } else {
            // Every write in this branch passes commit as true to PreferenceWriter.
            save(KEY_CURRENT_MILESTONE_PROGRESS, -1, true)
            save(KEY_USER_SESSION, null, true)
            // Assigning the property also clears the cached session, so getUserId returns null at
            // once; the setter saves the key again without the commit flag.
            userSession = null
            save(KEY_LOGGED_IN_LOCATION, null, true)
            save(KEY_SEEN_STATS_WARNING, false, true)
            save(KEY_STUDIO_FILTERS, null, true)
            // These literals are the same keys that classScheduleToolbarTitle and
            // bookingNotifications use.
            save("class_schedule_toolbar_title", null, true)
            save("booking_notification_list", null, true)
            save("pending_booking_confirmation", null, true)
            save(KEY_ZYPE_TOKEN, null, true)
            save(KEY_PUSH_NOTIFICATION_ID, -1, true)
            save(KEY_LOCATION_PERMISSION_SEEN, false, true)
        }
    }

    /**
     * Serialization and the commit flag are handled by PreferenceWriter, which also gets the gson
     * instance to write non-primitive values as JSON.
     */
    fun <T> save(key: String, value: T, commit: Boolean = false) {
        PreferenceWriter.write(prefs, key, value, gson, commit)
    }

    // Primitives and strings are read natively; any other type is stored as JSON.
    private inline fun <reified T : Any> getValue(key: String): T? {
        // T is reified, so its class can be checked at runtime. For the primitive branches a
        // missing key gives the getter's default (0, 0L, false, 0.0f) rather than null, so a
        // caller's ?: fallback only applies to String and JSON types.
        return when (T::class) {
            String::class -> prefs.getString(key, null) as? T
            Int::class -> prefs.getInt(key, 0) as T
            Long::class -> prefs.getLong(key, 0L) as T
            Boolean::class -> prefs.getBoolean(key, false) as T
            Float::class -> prefs.getFloat(key, 0.0f) as T
            else -> {
                val json = prefs.getString(key, null)
                // An empty string is treated the same as an absent key and yields null instead of
                // being parsed.
                if (json != null && json.isNotEmpty()) {
                    // The anonymous TypeToken built with reified T keeps full generic arguments,
                    // so a List<HomePromoCard> is read back with its element type, not as raw
                    // maps.
                    gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
                } else {
                    null
                }
            }
        }
    }
}
