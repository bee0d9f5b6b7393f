/*
 * Wraps one SettingType for a settings list; defaultSections returns three items in the order
 * schedule, plans, billing details.
 */
package app.xpass.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.xpass.settings.SettingType

class SettingsItem(
        val type: SettingType
    ) {

    /**
     * Both resource ids are read from type on each access rather than stored.
     */
    @get:DrawableRes val titleRes get() = type.getIconRes()
    @get:StringRes val iconRes get() = type.getTitleRes()

    companion object {
        fun defaultSections() = listOf(
            SettingsItem(SettingType.SCHEDULE),
            SettingsItem(SettingType.PLANS),
            SettingsItem(SettingType.BILLING_DETAILS)
        )
    }
}
