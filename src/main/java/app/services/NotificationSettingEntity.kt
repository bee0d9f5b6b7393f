package app.services

import com.cyvator.api.entities.NotificationMethod

/**
 * Represents the simplified (domain) version of a NotificationSetting
 */
data class NotificationSettingEntity(
    val id: String,
    val name: String,
    val via: NotificationMethod,
    val description: String?
)
