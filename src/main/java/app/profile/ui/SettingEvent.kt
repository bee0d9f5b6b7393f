/*
 * Events raised by the notification settings screen: the system switch, one reminder switch, or a
 * retry.
 */
package app.profile.ui

import app.notifications.core.ReminderType

/**
 * Actions from the notification settings screen.
 */
sealed class SettingEvent {
    /** The device-wide notification switch as the system reports it. */
    data class PushNotificationsToggle(val enabled: Boolean) : SettingEvent()
    /**
     * One reminder type turned on or off.
     */
    data class NotificationToggleEvent(val type: ReminderType, val enabled: Boolean) : SettingEvent()
    /**
     * A single shared object, since a retry carries no data.
     */
    object Retry : SettingEvent()
}
