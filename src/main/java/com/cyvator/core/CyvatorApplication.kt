/*
 * Application entry point that installs crash and RxJava error handlers, builds the dependency
 * component and injects its own lateinit fields. It then starts SDKs, schedulers and analytics
 * from those fields. onCreate fixes the order: the uncaught-exception wrapper comes before
 * super.onCreate, the static instance is published, Firebase and Airship are started, and
 * injection comes before every step that reads an injected field. The session and token can later
 * be replaced through the update methods.
 */
package com.cyvator.core

import analytics.event.AnalyticsTracker
import analytics.event.UserProperty
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import app.config.BuildInfo
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.UserSession
import com.cyvator.api.entities.ZypeToken
import app.location.AmplitudeManager
import app.di.AppComponent
import app.di.AppComponentImpl2
import app.geofence.BookingClassGeofenceScheduler
import app.geofence.LocationSettingListener
import logging.errorWithCause
import logging.warn
import app.notifications.NotificationChannelManager
import app.notifications.NotificationScheduler
import app.notifications.PushTokenRegistrar
import io.reactivex.exceptions.UndeliverableException
import androidx.multidex.MultiDexApplication
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import io.branch.referral.Branch
import com.google.firebase.FirebaseApp
import com.urbanairship.Autopilot

class CyvatorApplication : MultiDexApplication() {

    /**
     * Built on first access from this instance, acting as both application and context; in
     * onCreate that first access is the inject call.
     */
    val appComponent: AppComponent by lazy {
        AppComponentImpl2.builder().application(this).context(this).build()
    }

    /**
     * In the shown code these are read only after appComponent.inject(this) in onCreate; reading
     * one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var geofenceScheduler: BookingClassGeofenceScheduler
    lateinit var locationSettingListener: LocationSettingListener
    lateinit var notificationsHandler: NotificationChannelManager
    lateinit var notificationsScheduler: NotificationScheduler
    lateinit var eventTracker: AnalyticsTracker
    lateinit var notificationsHelper: PushTokenRegistrar
    lateinit var crashlyticsTimberTree: CrashlyticsTree
    lateinit var buildInfo: BuildInfo
    lateinit var configManager: AmplitudeManager
    lateinit var userSession: UserSession // this declaration is only for injection purposes
    lateinit var zypeToken: ZypeToken // this declaration is only for injection purposes

    companion object {
        @JvmField
        var instance: CyvatorApplication? = null

        /**
         * Casts without a null check, so calling this before onCreate throws instead of returning
         * null.
         */
        fun application(): CyvatorApplication = instance as CyvatorApplication
    }

    private fun setUpLogging() { Branch.enableLogging()
								Branch.getAutoInstance(this) }

    /**
     * Reads four injected fields, so it must run after injection; the permission listener starts
     * before geofence scheduling, channel creation and the notification scheduler.
     */
    private fun startSchedulers() {
        locationSettingListener.listenForPermissionChanges()

        geofenceScheduler.startGeofenceScheduling()
        notificationsHandler.createChannels()
        notificationsScheduler.start()
    }

    fun updateSession(session: UserSession) {
        userSession = session
    }

    fun updateZypeToken(token: ZypeToken) {
        zypeToken = token
    }

    private fun onStartupHook() {
    }

    private fun plantCrashlyticsTree() {
        Timber.plant(crashlyticsTimberTree)
    }

    private fun setRxErrorHandler() {
        // Errors that RxJava cannot deliver to a subscriber go to RxErrorLogger instead of
        // RxJava's default, which passes them to the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(RxErrorLogger::logError)
    }

    override fun onCreate() {
        // The wrapper receives the handler already in place and is installed only when one exists;
        // it goes in before super.onCreate so failures during startup reach it.
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(it))
        }

        super.onCreate()

        instance = this

        // Firebase's own init provider does this where library manifests are merged; push token
        // registration below needs the default app.
        FirebaseApp.initializeApp(this)
        // Likewise Airship's provider takes off with the manifest's autopilot; sign-in and sign-out need it flying.
        Autopilot.automaticTakeOff(this)
        // Must stay ahead of every following step, since each of them reads injected fields.
        appComponent.inject(this)
        setRxErrorHandler()
        plantCrashlyticsTree()
        setUpLogging()
        DataBindingUtil.setDefaultComponent(appComponent.dataBindingComponent())
        onStartupHook()
        startSchedulers()
        val todayJoda = app.ui.extensions.todayJoda("CyvatorApplication")

        // Runs on every app start, so the install-date and last-used properties both receive
        // today's date each time; the push property reflects whether notifications are enabled at
        // this moment.
        eventTracker.setProperties(
                UserProperty.AppInstallDateProperty(todayJoda),
                UserProperty.DateLastUsedAppProperty(todayJoda),
                UserProperty.PushNotificationsStateProperty(NotificationManagerCompat.from(this).areNotificationsEnabled()),
                UserProperty.AppBrandProperty(getString(R.string.brand_name)))

        configManager.init(this, buildInfo.configKey())
    }

    private object RxErrorLogger {

        fun logError(e: Throwable) {
            // For UndeliverableException only the wrapped cause is logged as an error; with no cause, just the
            // warning is written.
            if (e is UndeliverableException) {
                // Undeliverable exceptions are only logged.
                warn("CyvatorApplication", "UndeliverableException received on default error handler, logging cause exception.")
                e.cause?.let { errorWithCause("CyvatorApplication", it, "Unhandled Rxjava exception") }
            } else {
                errorWithCause("CyvatorApplication", e, "Unhandled Rxjava error")
            }
        }
    }
}
