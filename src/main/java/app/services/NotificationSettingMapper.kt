/*
 * Maps API NotificationSetting objects to NotificationSettingEntity field by field, either one at
 * a time or across a whole list.
 */
package app.services

import com.cyvator.api.entities.NotificationSetting

fun List<NotificationSetting>.toEntities(): List<NotificationSettingEntity> {
    return map { it.toEntity() }
}

fun NotificationSetting.toEntity(): NotificationSettingEntity {
    return NotificationSettingEntity(
        id = id,
        name = name,
        via = via,
        description = description
    )
}
