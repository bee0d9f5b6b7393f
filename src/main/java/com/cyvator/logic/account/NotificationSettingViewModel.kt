/*
 * Loads notification settings into view state and saves the user's toggles. The fetch pairs each
 * local reminder type with its locally stored flag and each API reminder type with a flag on the
 * fetched profile. Toggle events go through a difference check and then notificationSettingUpdate.
 * Local types are written straight away. API types first send an updated profile to the
 * repository. A successful save replaces the matching pair in state, and Retry runs the fetch
 * again.
 */
package com.cyvator.logic.account

import android.annotation.SuppressLint
import analytics.event.AnalyticsTracker
import analytics.event.EnableNotificationEvent
import analytics.event.UserProperty
import app.cache.mapping.UserProfileEntity
import app.factory.main.ResultChannel
import app.notifications.core.ReminderType
import app.notifications.core.isLocal
import app.profile.ui.SettingEvent
import app.profile.ui.SettingEvent.NotificationToggleEvent
import app.profile.ui.SettingEvent.PushNotificationsToggle
import app.profile.ui.SettingEvent.Retry
import rx.applySchedulers
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.core.account.NotificationSettingContract
import com.cyvator.logic.ViewEvent
import io.reactivex.Single

class NotificationSettingViewModel(
    schedulersProvider: SchedulerProvider,
    private val userService: UserRepository,
    private val communicationBus: ResultChannel,
    private val eventTracker: AnalyticsTracker
) :
    NotificationSettingContract.ViewModel(schedulersProvider) {

    init {
        // Loading starts as soon as the view model is constructed.
        fetchNotificationSettings()
    }

    private fun fetchNotificationSettings() {
        // Local types come first in the list, then API types; every API type reads the same
        // isBookedOffWaitlistNotificationEnabled flag.
        userService.getUserProfile(true)
            .map { userProfile ->
                val settings = ReminderType.LOCAL_SETTINGS.map { it to userService.isNotificationEnabled(it) } +
                        ReminderType.API_SETTINGS.map { it to userProfile.isBookedOffWaitlistNotificationEnabled }

                userProfile to settings
            }
            .doOnSubscribe {
                // Clearing hasError here lets a Retry remove an earlier failure state before the
                // new result arrives.
                state = state.copy(isLoading = true, hasError = false)
            }
            .applySchedulers(schedulersProvider)
            .subscribe(
                { result ->
                    state = state.copy(
                        isLoading = false,
                        settings = result.second,
                        userProfile = result.first
                    )
                },
                { t ->
                    errorWithCause("NotificationSettingViewModel", t, "Error fetching notification settings")
                    // On failure the previous settings and profile stay in state.
                    state = state.copy(
                        isLoading = false,
                        hasError = true
                    )
                }
            )
            .bindToLifecycle()
    }

    // True when the stored value for the type differs from the requested one
    private fun isNotificationEnabled(type: ReminderType, enabled: Boolean): Boolean {
        // A type missing from settings gives null, and null != enabled is true, so the save still
        // goes ahead.
        return state.settings.find { it.first == type }?.second != enabled
    }

    private fun notificationSettingUpdate(type: ReminderType, enabled: Boolean): Single<UserProfileEntity> {
        if (type.isLocal) {
            // This write happens when the method is called, before the returned Single is
            // subscribed. The Single only hands back the current profile, and requireNotNull makes
            // it fail if no profile has been loaded yet.
            userService.setNotificationSetting(type, enabled)
            return Single.fromCallable { requireNotNull(state.userProfile) }
        }else{
            // Only BOOKING_CONFIRMATION changes the profile; any other API type sends the profile
            // unchanged.
            var updatedProfile = when (type) {
                ReminderType.BOOKING_CONFIRMATION -> {
                    state.userProfile?.copy(isBookedOffWaitlistNotificationEnabled = enabled)
                }
                else -> {
                    state.userProfile
                }
            }

            // With no profile, the fallback Single fails on requireNotNull, so the doOnSuccess
            // block below never runs.
            return (updatedProfile?.let {
                userService.updateUserProfile(it).doOnSubscribe {
                    state = state.copy(isLoading = true)
                }
            } ?: Single.fromCallable { requireNotNull(updatedProfile) }).doOnSuccess {
                // For API types, the local flag and the bus event follow only a successful profile
                // update.
                userService.setNotificationSetting(type, enabled)
                communicationBus.publish(ViewEvent.NotificationSettingChange(type to enabled))
            }
        }
    }

    private fun updateNotificationState(event: NotificationToggleEvent, userProfile: UserProfileEntity) {
        // With settings [(A,true),(B,false)] and an event enabling B, the result is
        // [(A,true),(B,true)].
        val newSettings = state.settings.map {
            it.copy(second = if (it.first == event.type) event.enabled else it.second)
        }
        state =
            state.copy(isLoading = false, settings = newSettings, userProfile = userProfile)
    }

    /**
     * The disposable is not kept, so nothing cancels this save.
     */
    @SuppressLint("CheckResult")
    private fun saveNotificationSetting(event: NotificationToggleEvent) {
        notificationSettingUpdate(event.type, event.enabled)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { userProfile -> updateNotificationState(event, userProfile) },
                {
                    errorWithCause("NotificationSettingViewModel", it, "Error updating notification setting")
                    state = state.copy(isLoading = false, hasError = true)
                }
            )
    }

    override fun onViewEvent(event: SettingEvent) {
        when (event) {
            is PushNotificationsToggle -> {
                // State changes only when the value differs, but the analytics property below is
                // set on every toggle.
                if (state.pushEnabled != event.enabled) {
                    state = state.copy(pushEnabled = event.enabled)
                }
                eventTracker.setProperties(UserProperty.PushNotificationsStateProperty(event.enabled))
            }

            is NotificationToggleEvent -> {
                // Saving only when the value changes means a repeated event with the same value
                // does nothing, and no analytics event is tracked for it.
                if (isNotificationEnabled(event.type, event.enabled)) {
                    if (event.enabled) {
                        eventTracker.track(EnableNotificationEvent("class reminder"))
                    }
                    saveNotificationSetting(event)
                }
            }

            is Retry -> fetchNotificationSettings()
        }
    }

    companion object
}
