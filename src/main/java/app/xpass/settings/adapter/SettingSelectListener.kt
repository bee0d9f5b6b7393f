/*
 * SettingsAdapter calls this with the row's item on each tap.
 */
package app.xpass.settings.adapter

import app.xpass.models.SettingsItem

/**
 * Told which row of the xpass settings list was tapped.
 */
interface SettingSelectListener {
    fun onSettingSelected(model: SettingsItem)
}
