/*
 * Declares the app-wide dependencies as read-only properties, so a holder of an AppComponent can
 * fetch repositories, services, preferences, analytics, connectivity and scheduling objects by
 * type without knowing how they are built. It has no logic of its own. Whatever implements it
 * decides whether each property returns a shared instance or a new one.
 */
package app.di3

import analytics.event.AnalyticsTracker
import app.connectivity.ConnectivityProvider
import app.preferences.PreferenceStore
import app.services.AuthService
import app.services.BillingRepository
import app.services.BookingRepository
import app.services.GeocoderService
import app.services.PackageRepository
import app.services.ReferralRepository
import app.services.RevenueCatService
import app.services.ReviewPromptManager
import app.services.ScheduleRepository
import app.services.StudioRepository
import app.services.UserRepository
import app.services.VideoRepository
import app.util2.SchedulerProvider
import com.cyvator.core.ErrorMessageProvider

interface AppComponent {

    /**
     * Exposed as the ErrorMessageProvider abstraction. AppModule binds this type to ErrorHandler,
     * so callers see only the provider interface.
     */
    val errorHandler: ErrorMessageProvider
    val geocoderService: GeocoderService
    val reviewPromptManager: ReviewPromptManager

    val packageRepository: PackageRepository

    val bookingRepository: BookingRepository
    val scheduleRepository: ScheduleRepository
    val userRepository: UserRepository

    val schedulerProvider: SchedulerProvider
    val revenueCatService: RevenueCatService
    val preferences: PreferenceStore

    val eventTracker: AnalyticsTracker
    val connectivityProvider: ConnectivityProvider

    val billingRepository: BillingRepository
    val referralRepository: ReferralRepository
    val authService: AuthService
    val videoRepository: VideoRepository
    val studioRepository: StudioRepository
}
