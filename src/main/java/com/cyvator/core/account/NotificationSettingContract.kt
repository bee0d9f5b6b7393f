/*
 * Declares the notification-settings contract: a ViewModel base typed on the imported SettingEvent
 * and seeded with a loading ViewState, plus events for refreshing, the system push switch, and
 * single notification preferences.
 */
package com.cyvator.core.account

import app.cache.mapping.UserProfileEntity as UserDetails
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.profile.ui.SettingEvent
import app.notifications.core.ReminderType as NotificationType

interface NotificationSettingContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, SettingEvent>(
            ViewState(),
            schedulersProvider
        ) {}

    /**
     * Starts loading with no settings and pushEnabled true; settings pairs each notification type
     * with its on or off flag.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val hasError: Boolean = false,
        val settings: List<Pair<NotificationType, Boolean>> = emptyList(),
        val pushEnabled: Boolean = true,
        val userProfile: UserDetails? = null
    )

    sealed class NotificationSettingEvent {
        object Refresh : NotificationSettingEvent()
        data class SystemSettingChange(val isEnabled: Boolean) : NotificationSettingEvent()
        /**
         * Carries the notification type together with its requested enabled flag.
         */
        data class NotificationPreferenceChange(val notificationType: NotificationType, val isEnabled: Boolean) : NotificationSettingEvent()
    }
}
