/*
 * Provider functions that wire interfaces to their concrete instances and build the local storage
 * and SDK clients. Several functions only widen an instance to an interface it implements and
 * return that same object. The DAO providers depend on the database providers. Five DAOs come from
 * CacheDatabase, and NotificationDao and ReminderSettingsDao come from VodDatabase, so each
 * database must exist before its DAOs are requested.
 */
package app.di3

import analytics.event.AnalyticsTracker
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import android.app.Application
import androidx.room.Room
import app.analytics.AmplitudeEventTracker
import app.booking2.BookingsDao
import app.booking2.GoalProgressDao
import app.booking2.ItemDao
import app.booking2.NotificationDao
import app.booking2.ReminderSettingsDao
import app.booking2.SettingsDao
import app.booking2.UserGoalDao
import app.config.BuildInfo
import com.cyvator.core.ErrorHandler
import app.factory.session.UserIdProvider
import app.inject.BaseModule
import app.preferences.PreferenceStore
import app.services.ReviewPromptManager
import app.services.ZypeAuthProvider
import com.android.billingclient.api.BillingClient
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.logic.cache.CacheDatabase
import com.cyvator.logic.cache.VodDatabase
import zype.network.ZypeConfig

class AppModule : BaseModule() {

    /**
     * Returns the same ZypeAuthProvider object typed as ZypeConfig, with no wrapping or copying.
     */
    fun provideZypeConfig(zypeConfigProvider: ZypeAuthProvider): ZypeConfig {
        return zypeConfigProvider
    }

    fun provideErrorHandler(errorHandler: ErrorHandler): ErrorMessageProvider {
        return errorHandler
    }

    fun provideReviewPromptManager(): ReviewPromptManager {
        return ReviewPromptManager()
    }

    /**
     * Exposes the PreferenceStore itself under its UserIdProvider type, so user-id lookups read
     * from the preference store.
     */
    fun providePreferences(preferenceStore: PreferenceStore): UserIdProvider {
        return preferenceStore
    }

    fun provideUserGoalDao(cacheDatabase: CacheDatabase): UserGoalDao {
        return cacheDatabase.userGoalDao()
    }

    fun provideItemDao(cacheDatabase: CacheDatabase): ItemDao {
        return cacheDatabase.itemDao()
    }

    fun provideSettingsDao(cacheDatabase: CacheDatabase): SettingsDao {
        return cacheDatabase.settingsDao()
    }

    fun provideGoalProgressDao(cacheDatabase: CacheDatabase): GoalProgressDao {
        return cacheDatabase.goalProgressDao()
    }

    fun provideBookingsDao(cacheDatabase: CacheDatabase): BookingsDao {
        return cacheDatabase.bookingsDao()
    }

    fun provideNotificationDao(database: VodDatabase): NotificationDao {
        return database.notificationDao()
    }

    fun provideCacheDatabase(application: Application): CacheDatabase {
        // With destructive fallback, a schema version change that has no migration makes Room drop
        // and recreate the tables, so cached rows are lost rather than the app crashing on open.
        return Room.databaseBuilder(application, CacheDatabase::class.java, "cache-database.db").fallbackToDestructiveMigration().build()
    }

    fun provideAmplitudeTracker(amplitudeEventTracker: AmplitudeEventTracker): AnalyticsTracker {
        return amplitudeEventTracker
    }

    fun provideAnalyticsClient(application: Application, buildInfo: BuildInfo): AmplitudeClient {
        // Amplitude.getInstance returns the SDK's shared default client. The API key comes from
        // BuildInfo, and initialize runs before foreground tracking is turned on.
        val sdk = Amplitude.getInstance()
        sdk.initialize(application, buildInfo.analyticsApiKey)
        sdk.enableForegroundTracking(application)
        return sdk
    }

    fun provideReminderSettingsDao(database: VodDatabase): ReminderSettingsDao {
        return database.reminderSettingsDao()
    }

    fun provideVodDatabase(application: Application): VodDatabase {
        // Uses a separate file from the cache database and also falls back to a destructive
        // rebuild, so the two stores are versioned independently.
        return Room.databaseBuilder(application, VodDatabase::class.java, "vod-database.db").fallbackToDestructiveMigration().build()
    }

    /**
     * Hands back an unbuilt builder, so the consumer adds its own listener and options before
     * calling build.
     */
    fun provideBillingBuilder(application: Application): BillingClient.Builder {
        return BillingClient.newBuilder(application)
    }

    private companion object
}
