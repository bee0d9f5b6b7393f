/*
 * Exposes the row's generated view binding through a delegated property, for the item to bind data
 * into.
 */
package app.performance.items

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import adapter.BaseViewHolder
import app.ui.binding2.ItemNotificationSettingBinding

class NotificationSettingViewHolder(view: View) : BaseViewHolder(view) {
    val itemBinding: ItemNotificationSettingBinding by ViewHolderViewBindingProperty(view)
}
