/*
 * Renders one reminder type and its on/off state as a list row, and reports user changes through
 * onToggle instead of changing its own data. Tapping the row asks for the opposite of the stored
 * value. Moving the switch reports the new value only when it differs from the stored one.
 */
package app.performance.items

import android.view.View
import android.widget.CompoundButton
import app.notifications.core.ReminderType
import app.notifications.getNotificationDescription
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

class NotificationSettingItem(
    private val itemData: Pair<ReminderType, Boolean>,
    private val onToggle: (ReminderType, Boolean) -> Unit
) : AdapterItem<NotificationSettingViewHolder>(), View.OnClickListener {
    override val layoutId = R.layout.item_notification_setting

    /**
     * Used as the switch's checked-change listener. A checked state equal to the bound value is
     * dropped, so a change that lands back on the stored state triggers no callback.
     */
    private fun handleToggle(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked != itemData.second) {
            onToggle(itemData.first, isChecked)
        }
    }

    override fun isSameItem(newItem: AdapterItem<*>): Boolean {
        // Identity is the reminder type alone, so a changed enabled flag is the same row with
        // different content.
        return newItem is NotificationSettingItem && newItem.itemData.first == itemData.first
    }

    override fun isSameContent(newItem: AdapterItem<*>): Boolean {
        return isSameItem(newItem) && (newItem as NotificationSettingItem).itemData == itemData
    }

    override fun onClick(v: View?) {
        onToggle(itemData.first, !itemData.second)
    }

    override fun createViewHolder(view: View) = NotificationSettingViewHolder(view)

    override fun bindViewHolder(viewHolder: NotificationSettingViewHolder) {
        with(viewHolder.itemBinding) {
            setChecked(itemData.second)
            labelText = itemData.first.getNotificationDescription(root.context)
            toggle.setOnCheckedChangeListener(this@NotificationSettingItem::handleToggle)
            root.setOnClickListener(this@NotificationSettingItem)
        }
    }
}
